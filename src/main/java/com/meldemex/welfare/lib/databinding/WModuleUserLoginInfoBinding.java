/*
 * Binds the w_module_user_login_info layout, a ConstraintLayout root holding sixteen required
 * children. These are image, text and layout views plus two FloatingRewardView, two
 * RollingTextView and a Banner. inflate creates the tree and delegates to bind, which looks up
 * every child in a fixed order and builds the object only when all are found. The first missing
 * child aborts with a NullPointerException naming its id, so a returned binding always has every
 * field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;
import com.meldemex.welfare.lib.widget.FloatingRewardView;
import com.meldemex.welfare.lib.widget.rolling_text_view.RollingTextView;
import com.youth.banner.Banner;

public final class WModuleUserLoginInfoBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the view bind received, cast to
   * ConstraintLayout, not a separately looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView btnExchangeCoin;

  @NonNull
  public final TextView btnRules;

  /**
   * Both reward views are required, so the layout must contain floating_reward_one and
   * floating_reward_two as FloatingRewardView or bind fails at that step.
   */
  @NonNull
  public final FloatingRewardView floatingRewardOne;

  @NonNull
  public final FloatingRewardView floatingRewardTwo;

  /**
   * Typed as the imported Banner class; a view with this id of another class makes the assignment
   * in bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Banner luckyUserBanner;

  @NonNull
  public final ConstraintLayout luckyUserLayout;

  @NonNull
  public final TextView luckyUserTip;

  @NonNull
  public final RollingTextView tvUserAmount;

  @NonNull
  public final RollingTextView tvUserRmbAmount;

  @NonNull
  public final ConstraintLayout userCoinAmountLayout;

  @NonNull
  public final LinearLayout userCoinTitleLayout;

  @NonNull
  public final TextView userCoinTitleTv;

  @NonNull
  public final ConstraintLayout userRmbAmountLayout;

  @NonNull
  public final LinearLayout userRmbTitleLayout;

  @NonNull
  public final LinearLayout wBtnWithdrawalEntryGuide;

  /**
   * Takes sixteen child parameters in the same order as the fields and as the lookups in bind;
   * only bind calls it.
   */
  private WModuleUserLoginInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView btnExchangeCoin, @NonNull TextView btnRules,
      @NonNull FloatingRewardView floatingRewardOne,
      @NonNull FloatingRewardView floatingRewardTwo, @NonNull Banner luckyUserBanner,
      @NonNull ConstraintLayout luckyUserLayout, @NonNull TextView luckyUserTip,
      @NonNull RollingTextView tvUserAmount, @NonNull RollingTextView tvUserRmbAmount,
      @NonNull ConstraintLayout userCoinAmountLayout, @NonNull LinearLayout userCoinTitleLayout,
      @NonNull TextView userCoinTitleTv, @NonNull ConstraintLayout userRmbAmountLayout,
      @NonNull LinearLayout userRmbTitleLayout, @NonNull LinearLayout wBtnWithdrawalEntryGuide) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnExchangeCoin = btnExchangeCoin;
    this.btnRules = btnRules;
    this.floatingRewardOne = floatingRewardOne;
    this.floatingRewardTwo = floatingRewardTwo;
    this.luckyUserBanner = luckyUserBanner;
    this.luckyUserLayout = luckyUserLayout;
    this.luckyUserTip = luckyUserTip;
    this.tvUserAmount = tvUserAmount;
    this.tvUserRmbAmount = tvUserRmbAmount;
    this.userCoinAmountLayout = userCoinAmountLayout;
    this.userCoinTitleLayout = userCoinTitleLayout;
    this.userCoinTitleTv = userCoinTitleTv;
    this.userRmbAmountLayout = userRmbAmountLayout;
    this.userRmbTitleLayout = userRmbTitleLayout;
    this.wBtnWithdrawalEntryGuide = wBtnWithdrawalEntryGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WModuleUserLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WModuleUserLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root; passing the parent still
    // lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.w_module_user_login_info, parent, false);
    // Attachment is a separate addView, which needs a non-null parent when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WModuleUserLoginInfoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Sixteen lookups run in field order, and each sets id first, so the first one that returns
    // null leaves its id for the error. Example: a layout lacking both lucky_user_tip and
    // user_rmb_title_layout stops at the eighth lookup and reports lucky_user_tip; the later ones
    // are never searched.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_exchange_coin;
      TextView btnExchangeCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnExchangeCoin == null) {
        break missingId;
      }

      id = R.id.btn_rules;
      TextView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.floating_reward_one;
      FloatingRewardView floatingRewardOne = ViewBindings.findChildViewById(rootView, id);
      if (floatingRewardOne == null) {
        break missingId;
      }

      id = R.id.floating_reward_two;
      FloatingRewardView floatingRewardTwo = ViewBindings.findChildViewById(rootView, id);
      if (floatingRewardTwo == null) {
        break missingId;
      }

      id = R.id.lucky_user_banner;
      Banner luckyUserBanner = ViewBindings.findChildViewById(rootView, id);
      if (luckyUserBanner == null) {
        break missingId;
      }

      id = R.id.lucky_user_layout;
      ConstraintLayout luckyUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (luckyUserLayout == null) {
        break missingId;
      }

      id = R.id.lucky_user_tip;
      TextView luckyUserTip = ViewBindings.findChildViewById(rootView, id);
      if (luckyUserTip == null) {
        break missingId;
      }

      id = R.id.tv_user_amount;
      RollingTextView tvUserAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAmount == null) {
        break missingId;
      }

      id = R.id.tv_user_rmb_amount;
      RollingTextView tvUserRmbAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRmbAmount == null) {
        break missingId;
      }

      // This and the other nested ConstraintLayouts (luckyUserLayout, userRmbAmountLayout) are
      // searched below rootView, like every lookup here, never at rootView itself.
      id = R.id.user_coin_amount_layout;
      ConstraintLayout userCoinAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCoinAmountLayout == null) {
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

      id = R.id.user_rmb_amount_layout;
      ConstraintLayout userRmbAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (userRmbAmountLayout == null) {
        break missingId;
      }

      id = R.id.user_rmb_title_layout;
      LinearLayout userRmbTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (userRmbTitleLayout == null) {
        break missingId;
      }

      id = R.id.w_btn_withdrawal_entry_guide;
      LinearLayout wBtnWithdrawalEntryGuide = ViewBindings.findChildViewById(rootView, id);
      if (wBtnWithdrawalEntryGuide == null) {
        break missingId;
      }

      // Arguments follow constructor order. This line is reached only after all sixteen lookups
      // succeed, and the cast requires the layout's top element to be a ConstraintLayout.
      return new WModuleUserLoginInfoBinding((ConstraintLayout) rootView, backBtn, btnExchangeCoin,
          btnRules, floatingRewardOne, floatingRewardTwo, luckyUserBanner, luckyUserLayout,
          luckyUserTip, tvUserAmount, tvUserRmbAmount, userCoinAmountLayout, userCoinTitleLayout,
          userCoinTitleTv, userRmbAmountLayout, userRmbTitleLayout, wBtnWithdrawalEntryGuide);
    }
    // Only the break path arrives here; getResourceName converts the id recorded by the failed
    // step into its full resource name, so the message points at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
