/*
 * Binds the activity_password layout, exposing six child views under a LinearLayout root. inflate
 * inflates the layout and passes the root to bind. bind looks up each child by id, stops at the
 * first absent one, and otherwise builds the binding through the private constructor. One of the
 * children is a CodeEditText from com.app.rqd.view.codeview2, so the layout must use that exact
 * class for tvCode.
 */
package com.sytara.mfysbfq.databinding;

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
import com.sytara.mfysbfq.R;

public final class ActivityPasswordBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final TextView clickConfirm;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CodeEditText tvCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found every view; the values are stored as
   * given.
   */
  private ActivityPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clickBack, @NonNull TextView clickConfirm,
      @NonNull Toolbar toolbar, @NonNull CodeEditText tvCode, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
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
    // Leaves the new tree detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only in the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Search order is clickBack, clickConfirm, toolbar, tvCode, tvContent, then tvTitle. For
    // example, if both tvCode and tvTitle are absent, only tvCode is named in the exception.
    missingId: {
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
      // The type comes from the variable, so a plain EditText under this id throws
      // ClassCastException here instead of producing a null.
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

      // Reached only after all six lookups returned a view; the cast requires a LinearLayout root.
      return new ActivityPasswordBinding((LinearLayout) rootView, clickBack, clickConfirm,
          toolbar, tvCode, tvContent, tvTitle);
    }
    // Produces the readable name of the first missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
