/*
 * Ties the w_fragment_cash_v2 layout to typed fields for its fifteen children, including a
 * SmartRefreshLayout from the scwang refresh library and a RecyclerView. Both inflate overloads
 * funnel into bind. bind checks each ID in turn and builds the binding only when nothing is
 * missing, otherwise it throws with the resource name of the first absent ID. After construction
 * the object is read-only; getRoot exposes the ConstraintLayout it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;
import com.meldemex.welfare.lib.widget.WelfareTextViewBold;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Immutable after bind returns it; the fields point into one inflated tree and are not refreshed
 * if views are later replaced in that tree.
 */
public final class WFragmentCashV2Binding implements ViewBinding {
  /**
   * Narrowed to ConstraintLayout so that getRoot can return that type without a cast at the call
   * site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * IDs such as back_btn, btn_rmbAmount_history, btn_withdrawal and title are also looked up by
   * the binding for w_fragment_cash_v1. R.id constants are module-wide, and each binding searches
   * only the tree it is given.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView btnRmbAmountHistory;

  @NonNull
  public final TextView btnRules;

  @NonNull
  public final WelfareTextViewBold btnWithdrawal;

  @NonNull
  public final TextView cashActiveTip;

  @NonNull
  public final TextView cashAmount;

  @NonNull
  public final TextView cashAmountBubble;

  @NonNull
  public final TextView cashAmountUnit;

  @NonNull
  public final RecyclerView cashRecyclerView;

  @NonNull
  public final TextView cashRewardAmount;

  @NonNull
  public final TextView cashRewardAmountBubble;

  @NonNull
  public final TextView cashRewardAmountUnit;

  @NonNull
  public final TextView cashTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WelfareTextViewBold title;

  /**
   * Only bind reaches this constructor, after every argument has been checked for null.
   */
  private WFragmentCashV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView btnRmbAmountHistory, @NonNull TextView btnRules,
      @NonNull WelfareTextViewBold btnWithdrawal, @NonNull TextView cashActiveTip,
      @NonNull TextView cashAmount, @NonNull TextView cashAmountBubble,
      @NonNull TextView cashAmountUnit, @NonNull RecyclerView cashRecyclerView,
      @NonNull TextView cashRewardAmount, @NonNull TextView cashRewardAmountBubble,
      @NonNull TextView cashRewardAmountUnit, @NonNull TextView cashTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull WelfareTextViewBold title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnRmbAmountHistory = btnRmbAmountHistory;
    this.btnRules = btnRules;
    this.btnWithdrawal = btnWithdrawal;
    this.cashActiveTip = cashActiveTip;
    this.cashAmount = cashAmount;
    this.cashAmountBubble = cashAmountBubble;
    this.cashAmountUnit = cashAmountUnit;
    this.cashRecyclerView = cashRecyclerView;
    this.cashRewardAmount = cashRewardAmount;
    this.cashRewardAmountBubble = cashRewardAmountBubble;
    this.cashRewardAmountUnit = cashRewardAmountUnit;
    this.cashTitle = cashTitle;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WFragmentCashV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WFragmentCashV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand on the next lines, so the
    // inflated root, not the parent, is what goes to bind.
    View root = inflater.inflate(R.layout.w_fragment_cash_v2, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WFragmentCashV2Binding bind(@NonNull View rootView) {
    // Declared outside the block so the exception path after it can still read the last ID that
    // was tried.
    int id;
    missingId: {
      id = R.id.back_btn;
      // A null result means no view under rootView carries this ID. A view with the ID but of
      // another class fails the implicit cast here with ClassCastException.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The same pattern repeats for each field in declaration order, and the first null ends the
      // search. For example, if cash_amount is absent, cash_amount_bubble and every later ID are
      // never looked up.
      id = R.id.btn_rmbAmount_history;
      TextView btnRmbAmountHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnRmbAmountHistory == null) {
        break missingId;
      }

      id = R.id.btn_rules;
      TextView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal;
      WelfareTextViewBold btnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.cash_active_tip;
      TextView cashActiveTip = ViewBindings.findChildViewById(rootView, id);
      if (cashActiveTip == null) {
        break missingId;
      }

      id = R.id.cash_amount;
      TextView cashAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashAmount == null) {
        break missingId;
      }

      id = R.id.cash_amount_bubble;
      TextView cashAmountBubble = ViewBindings.findChildViewById(rootView, id);
      if (cashAmountBubble == null) {
        break missingId;
      }

      id = R.id.cash_amount_unit;
      TextView cashAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (cashAmountUnit == null) {
        break missingId;
      }

      id = R.id.cash_recycler_view;
      RecyclerView cashRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cashRecyclerView == null) {
        break missingId;
      }

      id = R.id.cash_reward_amount;
      TextView cashRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashRewardAmount == null) {
        break missingId;
      }

      id = R.id.cash_reward_amount_bubble;
      TextView cashRewardAmountBubble = ViewBindings.findChildViewById(rootView, id);
      if (cashRewardAmountBubble == null) {
        break missingId;
      }

      id = R.id.cash_reward_amount_unit;
      TextView cashRewardAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (cashRewardAmountUnit == null) {
        break missingId;
      }

      id = R.id.cash_title;
      TextView cashTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashTitle == null) {
        break missingId;
      }

      // The refresh layout is checked like the plain views; a layout variant without it fails here
      // with its ID in the message.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      WelfareTextViewBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. The cast to ConstraintLayout fails for a root
      // of any other type.
      return new WFragmentCashV2Binding((ConstraintLayout) rootView, backBtn, btnRmbAmountHistory,
          btnRules, btnWithdrawal, cashActiveTip, cashAmount, cashAmountBubble, cashAmountUnit,
          cashRecyclerView, cashRewardAmount, cashRewardAmountBubble, cashRewardAmountUnit,
          cashTitle, refreshLayout, title);
    }
    // Converts the int ID back to its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads let this exception propagate, so it surfaces at inflation time
    // instead of as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
