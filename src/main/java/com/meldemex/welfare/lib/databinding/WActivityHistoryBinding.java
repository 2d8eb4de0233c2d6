/*
 * Gathers the thirteen required child views of the w_activity_history layout into typed fields,
 * among them a RecyclerView and a SmartRefreshLayout from the scwang smart refresh library. The
 * inflate overloads build the tree and pass its root to bind. bind resolves every child by ID in a
 * fixed order and either builds the instance through the private constructor or throws naming the
 * first absent ID. The root must be a ConstraintLayout, and the binding only holds references: it
 * sets no adapter, listener or text on any of them.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;
import com.meldemex.welfare.lib.widget.WelfareTextViewBold;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final WelfareTextViewBold btnWithdrawal;

  @NonNull
  public final LinearLayout historyTitleLayout;

  @NonNull
  public final ImageView ivUserAmountAppro;

  @NonNull
  public final WelfareTextViewBold title;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvUserAmount;

  @NonNull
  public final TextView tvUserAmountRmb;

  @NonNull
  public final LinearLayout userCoinTitleLayout;

  @NonNull
  public final TextView userCoinTitleTv;

  @NonNull
  public final RecyclerView wRecyclerView;

  /**
   * Declared with the library's own type, so the layout must place a SmartRefreshLayout or a
   * subclass under w_refresh_layout; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout wRefreshLayout;

  private WActivityHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull WelfareTextViewBold btnWithdrawal, @NonNull LinearLayout historyTitleLayout,
      @NonNull ImageView ivUserAmountAppro, @NonNull WelfareTextViewBold title,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvHistoryTitle,
      @NonNull TextView tvUserAmount, @NonNull TextView tvUserAmountRmb,
      @NonNull LinearLayout userCoinTitleLayout, @NonNull TextView userCoinTitleTv,
      @NonNull RecyclerView wRecyclerView, @NonNull SmartRefreshLayout wRefreshLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnWithdrawal = btnWithdrawal;
    this.historyTitleLayout = historyTitleLayout;
    this.ivUserAmountAppro = ivUserAmountAppro;
    this.title = title;
    this.topLayout = topLayout;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvUserAmount = tvUserAmount;
    this.tvUserAmountRmb = tvUserAmountRmb;
    this.userCoinTitleLayout = userCoinTitleLayout;
    this.userCoinTitleTv = userCoinTitleTv;
    this.wRecyclerView = wRecyclerView;
    this.wRefreshLayout = wRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params at this point; attaching
    // happens separately below so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.w_activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WActivityHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the shared error
    // path, avoiding a nested if for each of the thirteen views.
    missingId: {
      // id is assigned before each lookup so it always names the view being searched; the error
      // path reads whichever value it held when the break occurred.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal;
      // findChildViewById is generic, so a view of a different class under this ID throws
      // ClassCastException at assignment rather than taking the break.
      WelfareTextViewBold btnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.history_title_layout;
      LinearLayout historyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_user_amount_appro;
      ImageView ivUserAmountAppro = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAmountAppro == null) {
        break missingId;
      }

      id = R.id.title;
      WelfareTextViewBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_amount;
      TextView tvUserAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAmount == null) {
        break missingId;
      }

      id = R.id.tv_user_amount_rmb;
      TextView tvUserAmountRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAmountRmb == null) {
        break missingId;
      }

      id = R.id.user_coin_title_layout;
      LinearLayout userCoinTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCoinTitleLayout == null) {
        break missingId;
      }

      id = R.id.user_coin_title_tv;
      TextView userCoinTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (userCoinTitleTv == null) {
        break missingId;
      }

      id = R.id.w_recycler_view;
      RecyclerView wRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wRecyclerView == null) {
        break missingId;
      }

      // Example: a tree that holds every view except w_refresh_layout passes twelve checks, then
      // breaks here with id = R.id.w_refresh_layout, and that name goes into the message.
      id = R.id.w_refresh_layout;
      SmartRefreshLayout wRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (wRefreshLayout == null) {
        break missingId;
      }

      // Casting the root comes last, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after all thirteen children were found.
      return new WActivityHistoryBinding((ConstraintLayout) rootView, backBtn, btnWithdrawal,
          historyTitleLayout, ivUserAmountAppro, title, topLayout, tvHistoryTitle, tvUserAmount,
          tvUserAmountRmb, userCoinTitleLayout, userCoinTitleTv, wRecyclerView, wRefreshLayout);
    }
    // getResourceName turns the numeric ID into its full package:id/name form, so the message
    // names the view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
