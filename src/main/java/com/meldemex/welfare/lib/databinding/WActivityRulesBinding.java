/*
 * Binds the w_activity_rules layout: a ConstraintLayout root with three required children,
 * back_btn, title and tv_rules_content, each exposed as a public final field. Either inflate
 * overload ends in bind, which finds the children in that order and throws on the first absent
 * one.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;
import com.meldemex.welfare.lib.widget.WelfareTextViewBold;

public final class WActivityRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final WelfareTextViewBold title;

  /**
   * A plain TextView, unlike title, which uses the module's WelfareTextViewBold widget.
   */
  @NonNull
  public final TextView tvRulesContent;

  private WActivityRulesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull WelfareTextViewBold title, @NonNull TextView tvRulesContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.title = title;
    this.tvRulesContent = tvRulesContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WActivityRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root can be returned directly; it joins the parent below only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.w_activity_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WActivityRulesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Leaving the block by break skips the return, so the two lines after it form the error path.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.title;
      WelfareTextViewBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_rules_content;
      TextView tvRulesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesContent == null) {
        break missingId;
      }

      // All three lookups succeeded; the root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout root has another type.
      return new WActivityRulesBinding((ConstraintLayout) rootView, backBtn, title,
          tvRulesContent);
    }
    // Example: a tree lacking tv_rules_content breaks with id = R.id.tv_rules_content, and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
