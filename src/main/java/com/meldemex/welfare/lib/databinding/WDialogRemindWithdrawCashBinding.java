/*
 * Looks up the dialog's two buttons and its amount text once and keeps them in final fields for
 * the caller. The inflate overloads inflate without attaching, optionally add the root to the
 * parent, and delegate to bind. bind checks btn_not_remind, btn_withdrawal and tv_user_amount in
 * that order. It either returns a binding whose fields are all non-null or throws naming the first
 * id it could not find.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;

/**
 * Binds R.layout.w_dialog_remind_withdraw_cash, the DialogX reminder that shows the withdrawable
 * amount. Every child is required.
 */
public final class WDialogRemindWithdrawCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNotRemind;

  @NonNull
  public final TextView btnWithdrawal;

  @NonNull
  public final TextView tvUserAmount;

  private WDialogRemindWithdrawCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNotRemind, @NonNull TextView btnWithdrawal,
      @NonNull TextView tvUserAmount) {
    this.rootView = rootView;
    this.btnNotRemind = btnNotRemind;
    this.btnWithdrawal = btnWithdrawal;
    this.tvUserAmount = tvUserAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WDialogRemindWithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WDialogRemindWithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the view; parent only supplies layout params.
    View root = inflater.inflate(R.layout.w_dialog_remind_withdraw_cash, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WDialogRemindWithdrawCashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_not_remind;
      // Searches the whole subtree under rootView; a null result breaks out of the labelled block
      // immediately.
      TextView btnNotRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnNotRemind == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal;
      TextView btnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_user_amount;
      TextView tvUserAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new WDialogRemindWithdrawCashBinding((ConstraintLayout) rootView, btnNotRemind,
          btnWithdrawal, tvUserAmount);
    }
    // Reached only through a break; getResourceName turns the remembered id into its
    // package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
