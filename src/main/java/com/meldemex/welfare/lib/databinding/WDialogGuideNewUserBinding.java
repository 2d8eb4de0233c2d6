/*
 * Wraps the views of the w_dialog_guide_new_user layout in a typed holder made of the root
 * ConstraintLayout and five child views, including a LottieAnimationView. Both inflate overloads
 * inflate the layout and pass its root to bind, which may also be called directly on an existing
 * root. bind looks up each id in declaration order and returns the holder only if all five are
 * found. Otherwise it throws with the resource name of the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.meldemex.welfare.lib.R;

public final class WDialogGuideNewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In this layout btn_close is a TextView, while other bindings in the package type the same id
   * as ImageView; the type depends on the layout, not on the id.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView btnCloseBottom;

  /**
   * Plain View, so it offers only View-level methods without a cast.
   */
  @NonNull
  public final View btnOpen;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvRewardSize;

  private WDialogGuideNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull ImageView btnCloseBottom, @NonNull View btnOpen,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvRewardSize) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCloseBottom = btnCloseBottom;
    this.btnOpen = btnOpen;
    this.lottieView = lottieView;
    this.tvRewardSize = tvRewardSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WDialogGuideNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WDialogGuideNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false, and parent is added to only
    // on request. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.w_dialog_guide_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WDialogGuideNewUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Lookups run in field order. If btn_close_bottom and tv_reward_size are both missing, the
    // message names btn_close_bottom, because the block is left before tv_reward_size is tried.
    missingId: {
      id = R.id.btn_close;
      // A btn_close view that is not a TextView throws ClassCastException on this assignment
      // instead of the missing-view error.
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close_bottom;
      ImageView btnCloseBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBottom == null) {
        break missingId;
      }

      id = R.id.btn_open;
      View btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_reward_size;
      TextView tvRewardSize = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardSize == null) {
        break missingId;
      }

      // All five views are present at this point; the root must be a ConstraintLayout or the cast
      // throws.
      return new WDialogGuideNewUserBinding((ConstraintLayout) rootView, btnClose, btnCloseBottom,
          btnOpen, lottieView, tvRewardSize);
    }
    // Uses the id left by the failed step to build the package:id/name text of the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
