/*
 * Wraps the views of the w_dialog_check_in_remind layout in a typed holder made of the root
 * ConstraintLayout and five child views. Callers either use one of the inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * id in a fixed order and either builds the holder or throws, naming the first id it could not
 * find. All fields are final and set once in the private constructor, so a holder keeps the same
 * views for its whole life.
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

public final class WDialogCheckInRemindBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCheckInConfirm;

  @NonNull
  public final View dialogBgView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCheckInReward;

  @NonNull
  public final WelfareTextViewBold tvCheckInTitle;

  private WDialogCheckInRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCheckInConfirm, @NonNull View dialogBgView, @NonNull ImageView ivCoin,
      @NonNull TextView tvCheckInReward, @NonNull WelfareTextViewBold tvCheckInTitle) {
    this.rootView = rootView;
    this.btnCheckInConfirm = btnCheckInConfirm;
    this.dialogBgView = dialogBgView;
    this.ivCoin = ivCoin;
    this.tvCheckInReward = tvCheckInReward;
    this.tvCheckInTitle = tvCheckInTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WDialogCheckInRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is added nowhere, so placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WDialogCheckInRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes inflate return the inflated root rather than
    // parent, which is what bind needs, while parent still supplies the root's layout params. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.w_dialog_check_in_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WDialogCheckInRemindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_check_in_confirm;
      // findChildViewById searches only the root's children, never the root itself. Its generic
      // result is cast on assignment, so a view with this id but another class fails with
      // ClassCastException instead of reaching the break.
      TextView btnCheckInConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_bg_view;
      View dialogBgView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBgView == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_check_in_reward;
      TextView tvCheckInReward = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInReward == null) {
        break missingId;
      }

      id = R.id.tv_check_in_title;
      WelfareTextViewBold tvCheckInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout's root element to
      // be a ConstraintLayout.
      return new WDialogCheckInRemindBinding((ConstraintLayout) rootView, btnCheckInConfirm,
          dialogBgView, ivCoin, tvCheckInReward, tvCheckInTitle);
    }
    // Example: if iv_coin is absent, id still equals R.id.iv_coin here, so the message ends with
    // that id's full resource name, package:id/iv_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
