/*
 * Binds the w_fragment_cash_v1 layout to typed references so callers reach its seventeen child
 * views without looking each one up again. A caller gets an instance from inflate, which inflates
 * the layout and passes the root to bind, or calls bind directly on a root it already holds. bind
 * finds every child by its resource ID and calls the private constructor only when all are found.
 * The first absent child ends the search with an exception that names its ID. An instance holds
 * nothing beyond these final references, and getRoot hands back the root for the caller to place
 * in its own view hierarchy.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;
import com.meldemex.welfare.lib.widget.WelfareTextViewBold;

/**
 * Holds final references into one inflated copy of the layout and never reassigns them, so each
 * separately inflated tree needs its own binding.
 */
public final class WFragmentCashV1Binding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type is narrowed to ConstraintLayout; bind
   * makes that type hold by casting the root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null because bind calls the constructor only after each
   * lookup has returned a view, so callers can use the fields without null checks.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView btnAmountHistory;

  @NonNull
  public final TextView btnRmbAmountHistory;

  @NonNull
  public final WelfareTextViewBold btnWithdrawal;

  @NonNull
  public final ConstraintLayout coinsInfoLayout;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivUserAmountAppro;

  @NonNull
  public final LinearLayoutCompat llWithdrawalWayWechat;

  @NonNull
  public final LinearLayoutCompat llWithdrawalWayZfb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WelfareTextViewBold title;

  @NonNull
  public final TextView tvCoinUserBalanceTitle;

  @NonNull
  public final TextView tvUserAmount;

  @NonNull
  public final TextView tvUserAmountRmb;

  @NonNull
  public final TextView tvWithdrawalTitle;

  @NonNull
  public final WelfareTextViewBold tvWithdrawalWay;

  @NonNull
  public final LinearLayout wLlHistory;

  /**
   * Private so that instances come only from bind, which is what keeps the non-null promise of the
   * field annotations; the constructor itself only stores its arguments.
   */
  private WFragmentCashV1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView btnAmountHistory, @NonNull TextView btnRmbAmountHistory,
      @NonNull WelfareTextViewBold btnWithdrawal, @NonNull ConstraintLayout coinsInfoLayout,
      @NonNull ImageView ivCoin, @NonNull ImageView ivUserAmountAppro,
      @NonNull LinearLayoutCompat llWithdrawalWayWechat,
      @NonNull LinearLayoutCompat llWithdrawalWayZfb, @NonNull RecyclerView recyclerView,
      @NonNull WelfareTextViewBold title, @NonNull TextView tvCoinUserBalanceTitle,
      @NonNull TextView tvUserAmount, @NonNull TextView tvUserAmountRmb,
      @NonNull TextView tvWithdrawalTitle, @NonNull WelfareTextViewBold tvWithdrawalWay,
      @NonNull LinearLayout wLlHistory) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnAmountHistory = btnAmountHistory;
    this.btnRmbAmountHistory = btnRmbAmountHistory;
    this.btnWithdrawal = btnWithdrawal;
    this.coinsInfoLayout = coinsInfoLayout;
    this.ivCoin = ivCoin;
    this.ivUserAmountAppro = ivUserAmountAppro;
    this.llWithdrawalWayWechat = llWithdrawalWayWechat;
    this.llWithdrawalWayZfb = llWithdrawalWayZfb;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvCoinUserBalanceTitle = tvCoinUserBalanceTitle;
    this.tvUserAmount = tvUserAmount;
    this.tvUserAmountRmb = tvUserAmountRmb;
    this.tvWithdrawalTitle = tvWithdrawalTitle;
    this.tvWithdrawalWay = tvWithdrawalWay;
    this.wLlHistory = wLlHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was bound: the one inflate created, or the one passed to bind.
    return rootView;
  }

  @NonNull
  public static WFragmentCashV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters against,
    // and the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WFragmentCashV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters
    // that suit that parent without adding the view yet; adding happens on the next lines, and
    // only on request.
    View root = inflater.inflate(R.layout.w_fragment_cash_v1, parent, false);
    // If attachToParent is true, parent must be non-null, or addView is called on null and throws
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so an attached root whose children are
    // incomplete still throws, after it has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static WFragmentCashV1Binding bind(@NonNull View rootView) {
    // Each lookup assigns its ID here first, so when a lookup fails and control leaves the
    // labelled block, this variable names the view that was missing.
    int id;
    // Breaking out of this labelled block is the only failure path: any lookup that returns null
    // skips the return and falls through to the exception.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById yields null when no view under rootView has the ID. Its generic result
      // is cast to the declared type at this assignment, so a view of another class with the same
      // ID throws ClassCastException instead of returning null.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. If back_btn is found but
      // btn_amount_history is not, id still holds R.id.btn_amount_history when the block is left,
      // and the fifteen later views are never searched.
      id = R.id.btn_amount_history;
      TextView btnAmountHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnAmountHistory == null) {
        break missingId;
      }

      id = R.id.btn_rmbAmount_history;
      TextView btnRmbAmountHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnRmbAmountHistory == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal;
      WelfareTextViewBold btnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.coins_info_layout;
      ConstraintLayout coinsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinsInfoLayout == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_user_amount_appro;
      ImageView ivUserAmountAppro = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAmountAppro == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal_way_wechat;
      LinearLayoutCompat llWithdrawalWayWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawalWayWechat == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal_way_zfb;
      LinearLayoutCompat llWithdrawalWayZfb = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawalWayZfb == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      WelfareTextViewBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_coin_user_balance_title;
      TextView tvCoinUserBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinUserBalanceTitle == null) {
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

      id = R.id.tv_withdrawal_title;
      TextView tvWithdrawalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_way;
      WelfareTextViewBold tvWithdrawalWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalWay == null) {
        break missingId;
      }

      id = R.id.w_ll_history;
      LinearLayout wLlHistory = ViewBindings.findChildViewById(rootView, id);
      if (wLlHistory == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException for any other root passed to bind.
      return new WFragmentCashV1Binding((ConstraintLayout) rootView, backBtn, btnAmountHistory,
          btnRmbAmountHistory, btnWithdrawal, coinsInfoLayout, ivCoin, ivUserAmountAppro,
          llWithdrawalWayWechat, llWithdrawalWayZfb, recyclerView, title, tvCoinUserBalanceTitle,
          tvUserAmount, tvUserAmountRmb, tvWithdrawalTitle, tvWithdrawalWay, wLlHistory);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the layout ID readably, for example ending in id/iv_coin.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null so that its @NonNull result holds. Callers that
    // may pass a root from some other layout must catch the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
