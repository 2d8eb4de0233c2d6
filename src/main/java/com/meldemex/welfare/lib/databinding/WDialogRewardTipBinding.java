/*
 * Holds typed references to the reward tip dialog's views: the ConstraintLayout root, the centered
 * card, its content text, the confirm and close buttons, and a CardView container. Both inflate
 * overloads funnel into bind, which resolves all five children in a fixed order before building
 * the binding, so a returned instance never has a null field. All fields are final and set once in
 * the private constructor.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;

/**
 * Binds R.layout.w_dialog_reward_tip. The root is the mask; centerLayout is the dialog card. Every
 * child is required.
 */
public final class WDialogRewardTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainerLayout;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDialogConfirm;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final TextView tvDialogContent;

  private WDialogRewardTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainerLayout, @NonNull ImageView btnClose,
      @NonNull TextView btnDialogConfirm, @NonNull ConstraintLayout centerLayout,
      @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.adContainerLayout = adContainerLayout;
    this.btnClose = btnClose;
    this.btnDialogConfirm = btnDialogConfirm;
    this.centerLayout = centerLayout;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WDialogRewardTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params from the root's layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WDialogRewardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater read the root's layout_*
    // attributes against parent while leaving the attach to the next step.
    View root = inflater.inflate(R.layout.w_dialog_reward_tip, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WDialogRewardTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Lookup order decides which id the exception names. If btn_close and tv_dialog_content are
    // both absent, the message names btn_close, because the break happens there first.
    missingId: {
      id = R.id.ad_container_layout;
      CardView adContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLayout == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_dialog_confirm;
      TextView btnDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.center_layout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed one of its children.
      return new WDialogRewardTipBinding((ConstraintLayout) rootView, adContainerLayout, btnClose,
          btnDialogConfirm, centerLayout, tvDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
