/*
 * Holds typed references to the nine views of the w_view_reward_amount_progress layout under a
 * ConstraintLayout root. These include a CircularProgressBar from this library, a Lottie animation
 * view and an AppCompatTextView. A binding is created through either inflate overload, which leads
 * into bind, or through bind directly for a view inflated elsewhere. bind queries the children in
 * declaration order and stops with a NullPointerException at the first absent id. Every field of a
 * built binding is therefore non-null and fixed for its lifetime.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meldemex.welfare.lib.R;
import com.meldemex.welfare.lib.widget.circular_reward.CircularProgressBar;

public final class WViewRewardAmountProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backgroundTipLayout;

  @NonNull
  public final TextView btnReward;

  /**
   * The view under this id must be this library's CircularProgressBar. Any other type fails at the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ImageView ivAmountPackage;

  @NonNull
  public final ImageView ivAmountTip;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView rewardSizeView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LinearLayout wRewardAmountGoWithdrawal;

  private WViewRewardAmountProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backgroundTipLayout, @NonNull TextView btnReward,
      @NonNull CircularProgressBar circularProgressBar, @NonNull ImageView ivAmountPackage,
      @NonNull ImageView ivAmountTip, @NonNull LottieAnimationView lottieView,
      @NonNull AppCompatTextView rewardSizeView, @NonNull TextView tvTip,
      @NonNull LinearLayout wRewardAmountGoWithdrawal) {
    this.rootView = rootView;
    this.backgroundTipLayout = backgroundTipLayout;
    this.btnReward = btnReward;
    this.circularProgressBar = circularProgressBar;
    this.ivAmountPackage = ivAmountPackage;
    this.ivAmountTip = ivAmountTip;
    this.lottieView = lottieView;
    this.rewardSizeView = rewardSizeView;
    this.tvTip = tvTip;
    this.wRewardAmountGoWithdrawal = wRewardAmountGoWithdrawal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WViewRewardAmountProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with a null parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WViewRewardAmountProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself. The addView
    // below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.w_view_reward_amount_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WViewRewardAmountProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow a fixed order starting with background_tip_layout. When several ids are
    // absent, only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.background_tip_layout;
      FrameLayout backgroundTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTipLayout == null) {
        break missingId;
      }

      id = R.id.btn_reward;
      TextView btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_amount_package;
      ImageView ivAmountPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountPackage == null) {
        break missingId;
      }

      id = R.id.iv_amount_tip;
      ImageView ivAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountTip == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.reward_size_view;
      // Declared as AppCompatTextView rather than TextView, so the view under reward_size_view
      // must be that class or a subclass of it.
      AppCompatTextView rewardSizeView = ViewBindings.findChildViewById(rootView, id);
      if (rewardSizeView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.w_reward_amount_go_withdrawal;
      LinearLayout wRewardAmountGoWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (wRewardAmountGoWithdrawal == null) {
        break missingId;
      }

      // All nine lookups have passed, and only now is the binding built, with the root cast to
      // ConstraintLayout.
      return new WViewRewardAmountProgressBinding((ConstraintLayout) rootView, backgroundTipLayout,
          btnReward, circularProgressBar, ivAmountPackage, ivAmountTip, lottieView, rewardSizeView,
          tvTip, wRewardAmountGoWithdrawal);
    }
    // id still holds the failing lookup. For example, with the first six views present and
    // reward_size_view absent, the message names reward_size_view, the seventh id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
