/*
 * Binds the item_tixianxiangqing layout to typed view fields. inflate builds the tree and
 * delegates to bind, which looks up TvValue, llBian and tvName by ID, in that order, and throws on
 * the first missing one. Two LinearLayout fields differ: itemClick is the root itself, while
 * llBian is a child found by ID.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class ItemTixianxiangqingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvValue;

  @NonNull
  public final LinearLayout itemClick;

  @NonNull
  public final LinearLayout llBian;

  @NonNull
  public final TextView tvName;

  private ItemTixianxiangqingBinding(@NonNull LinearLayout rootView, @NonNull TextView TvValue,
      @NonNull LinearLayout itemClick, @NonNull LinearLayout llBian, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.TvValue = TvValue;
    this.itemClick = itemClick;
    this.llBian = llBian;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTixianxiangqingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no parent layout params are applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTixianxiangqingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. The addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tixianxiangqing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTixianxiangqingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.TvValue;
      TextView TvValue = ViewBindings.findChildViewById(rootView, id);
      if (TvValue == null) {
        break missingId;
      }

      // itemClick is the root cast to LinearLayout rather than a lookup, so it always equals
      // getRoot. Any other root type throws ClassCastException.
      LinearLayout itemClick = (LinearLayout) rootView;

      id = R.id.llBian;
      // This child must itself be a LinearLayout, since the generic lookup casts to that type.
      LinearLayout llBian = ViewBindings.findChildViewById(rootView, id);
      if (llBian == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTixianxiangqingBinding((LinearLayout) rootView, TvValue, itemClick, llBian,
          tvName);
    }
    // For example, a missing llBian leaves id at R.id.llBian, and tvName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
