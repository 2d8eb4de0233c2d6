/*
 * Exposes the views of the activity_teenager layout, whose root is a ConstraintLayout, as typed
 * fields. inflate builds the tree and calls bind, which looks up nine children in a fixed order
 * and either hands them all to the private constructor or throws naming the first absent ID.
 * Several field types come from com.app.rqd.view, so the layout must declare those exact classes
 * for the typed assignments in bind to succeed.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.rqd.view.ActionBarLayout;
import com.app.rqd.view.SplitEditText;
import com.app.rqd.view.TextViewBold;
import com.meldemex.resoullq.R;

public final class ActivityTeenagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarLayout actionBar;

  @NonNull
  public final SplitEditText edtPassword;

  /**
   * Group is a ConstraintLayout helper that sets the visibility of the views it references; it is
   * still a View with an ID, so bind finds it like any other child.
   */
  @NonNull
  public final Group groupPassword;

  @NonNull
  public final Group groupTip;

  @NonNull
  public final ImageView ivTeenagerTip;

  @NonNull
  public final TextViewBold tvModeBtn;

  @NonNull
  public final TextView tvOpenModeTitle;

  @NonNull
  public final TextView tvTeenagerTip;

  @NonNull
  public final TextView tvTeenagerTipTitle;

  private ActivityTeenagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarLayout actionBar, @NonNull SplitEditText edtPassword,
      @NonNull Group groupPassword, @NonNull Group groupTip, @NonNull ImageView ivTeenagerTip,
      @NonNull TextViewBold tvModeBtn, @NonNull TextView tvOpenModeTitle,
      @NonNull TextView tvTeenagerTip, @NonNull TextView tvTeenagerTipTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.edtPassword = edtPassword;
    this.groupPassword = groupPassword;
    this.groupTip = groupTip;
    this.ivTeenagerTip = ivTeenagerTip;
    this.tvModeBtn = tvModeBtn;
    this.tvOpenModeTitle = tvOpenModeTitle;
    this.tvTeenagerTip = tvTeenagerTip;
    this.tvTeenagerTipTitle = tvTeenagerTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no parent-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false builds layout parameters for that
    // container without adding the view yet.
    View root = inflater.inflate(R.layout.activity_teenager, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Layout IDs here are snake_case while fields are camelCase: R.id.edt_password fills
      // edtPassword and R.id.tv_mode_btn fills tvModeBtn, so renaming an ID in the layout changes
      // the constant these lines reference.
      id = R.id.action_bar;
      ActionBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.edt_password;
      SplitEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.group_password;
      Group groupPassword = ViewBindings.findChildViewById(rootView, id);
      if (groupPassword == null) {
        break missingId;
      }

      id = R.id.group_tip;
      Group groupTip = ViewBindings.findChildViewById(rootView, id);
      if (groupTip == null) {
        break missingId;
      }

      id = R.id.iv_teenager_tip;
      ImageView ivTeenagerTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTeenagerTip == null) {
        break missingId;
      }

      id = R.id.tv_mode_btn;
      TextViewBold tvModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvModeBtn == null) {
        break missingId;
      }

      id = R.id.tv_open_mode_title;
      TextView tvOpenModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_teenager_tip;
      TextView tvTeenagerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerTip == null) {
        break missingId;
      }

      id = R.id.tv_teenager_tip_title;
      TextView tvTeenagerTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerTipTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child was found, so a root of another
      // type surfaces as ClassCastException rather than as the missing-view message.
      return new ActivityTeenagerBinding((ConstraintLayout) rootView, actionBar, edtPassword,
          groupPassword, groupTip, ivTeenagerTip, tvModeBtn, tvOpenModeTitle, tvTeenagerTip,
          tvTeenagerTipTitle);
    }
    // If edt_password and tv_mode_btn are both absent, id still holds edt_password's value when
    // the block exits, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
