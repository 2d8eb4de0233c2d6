/*
 * Binds the activity_password layout, whose root is a LinearLayout, to six typed child views,
 * including a CodeEditText from com.app.rqd.view.codeview2. The inflate overloads create the tree
 * and pass its root to bind. bind finds each child by id in a fixed order and throws on the first
 * missing one. Otherwise it builds the binding through the private constructor.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.rqd.view.codeview2.CodeEditText;
import com.meldemex.resoullq.R;

public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final TextView clickConfirm;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as CodeEditText, so the layout must use that class or a subclass for tvCode. Any
   * other view type there fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CodeEditText tvCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clickBack, @NonNull TextView clickConfirm, @NonNull Toolbar toolbar,
      @NonNull CodeEditText tvCode, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickBack = clickBack;
    this.clickConfirm = clickConfirm;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, so the caller is responsible for placing getRoot() on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The order clickBack, clickConfirm, toolbar, tvCode, tvContent, tvTitle decides which id
      // the error names when several views are missing.
      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.clickConfirm;
      TextView clickConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clickConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCode;
      CodeEditText tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type. Any other root type
      // throws ClassCastException.
      return new ActivityPasswordBinding((LinearLayout) rootView, clickBack, clickConfirm, toolbar,
          tvCode, tvContent, tvTitle);
    }
    // id still holds the id of the failed lookup, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
