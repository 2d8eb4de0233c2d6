/*
 * Binds the w_dialog_check_in layout into typed fields for its six required children, including a
 * CardView and a plain View besides text, image and WelfareTextViewBold views. Either inflate
 * overload creates the tree and passes its root to bind, which looks the children up in order and
 * builds the instance only if all are present. The root must be a ConstraintLayout, and a missing
 * child ends in a NullPointerException that names its resource ID.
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
import com.meldemex.welfare.lib.widget.WelfareTextViewBold;

public final class WDialogCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a CardView; the binding itself adds no content to it.
   */
  @NonNull
  public final CardView adContainerLayout;

  @NonNull
  public final TextView btnCheckInConfirm;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as plain View, so any view class under dialog_bg_view satisfies the lookup.
   */
  @NonNull
  public final View dialogBgView;

  @NonNull
  public final TextView tvCheckInReward;

  @NonNull
  public final WelfareTextViewBold tvCheckInTitle;

  private WDialogCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainerLayout, @NonNull TextView btnCheckInConfirm,
      @NonNull ImageView btnClose, @NonNull View dialogBgView, @NonNull TextView tvCheckInReward,
      @NonNull WelfareTextViewBold tvCheckInTitle) {
    this.rootView = rootView;
    this.adContainerLayout = adContainerLayout;
    this.btnCheckInConfirm = btnCheckInConfirm;
    this.btnClose = btnClose;
    this.dialogBgView = dialogBgView;
    this.tvCheckInReward = tvCheckInReward;
    this.tvCheckInTitle = tvCheckInTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WDialogCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WDialogCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; a true attachToParent then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.w_dialog_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WDialogCheckInBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks to the two lines after this block, which turn id into a resource name
    // and throw.
    missingId: {
      id = R.id.ad_container_layout;
      CardView adContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLayout == null) {
        break missingId;
      }

      id = R.id.btn_check_in_confirm;
      // The generic lookup casts to TextView at assignment, so a view of another class here throws
      // ClassCastException instead of breaking.
      TextView btnCheckInConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInConfirm == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialog_bg_view;
      View dialogBgView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBgView == null) {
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

      // The ConstraintLayout cast runs only after all six children are found, so a wrong root type
      // surfaces here.
      return new WDialogCheckInBinding((ConstraintLayout) rootView, adContainerLayout,
          btnCheckInConfirm, btnClose, dialogBgView, tvCheckInReward, tvCheckInTitle);
    }
    // Example: without btn_close, the lookups for ad_container_layout and btn_check_in_confirm
    // pass, the third breaks with id = R.id.btn_close, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
