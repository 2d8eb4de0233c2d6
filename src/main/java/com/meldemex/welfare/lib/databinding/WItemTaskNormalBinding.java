/*
 * Holds direct, non-null references to every child view of the w_item_task_normal layout so
 * callers can reach them without repeated lookups. The inflate methods build the view tree and
 * pass its root to bind. bind looks up each child in a fixed order and only then calls the private
 * constructor. A missing child ends the lookup with a NullPointerException naming that id, so a
 * partly filled binding is never returned.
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

public final class WItemTaskNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBtnTaskAction;

  @NonNull
  public final View itemDividingLine;

  @NonNull
  public final ImageView itemIvCoin;

  @NonNull
  public final ImageView itemIvHeader;

  @NonNull
  public final TextView itemRewardSize;

  @NonNull
  public final TextView itemTipCountdown;

  @NonNull
  public final TextView itemTvTaskDescribe;

  @NonNull
  public final TextView itemTvTaskName;

  private WItemTaskNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBtnTaskAction, @NonNull View itemDividingLine,
      @NonNull ImageView itemIvCoin, @NonNull ImageView itemIvHeader,
      @NonNull TextView itemRewardSize, @NonNull TextView itemTipCountdown,
      @NonNull TextView itemTvTaskDescribe, @NonNull TextView itemTvTaskName) {
    this.rootView = rootView;
    this.itemBtnTaskAction = itemBtnTaskAction;
    this.itemDividingLine = itemDividingLine;
    this.itemIvCoin = itemIvCoin;
    this.itemIvHeader = itemIvHeader;
    this.itemRewardSize = itemRewardSize;
    this.itemTipCountdown = itemTipCountdown;
    this.itemTvTaskDescribe = itemTvTaskDescribe;
    this.itemTvTaskName = itemTvTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemTaskNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemTaskNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. Attachment stays
    // false here and is done below, because an attaching inflate returns the parent, while bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.w_item_task_normal, parent, false);
    // A caller asking for attachment must pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemTaskNormalBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step records its id before searching, so the first null result breaks out with that id
    // still set and skips the later lookups. Example: if item_iv_coin and item_tv_task_name are
    // both absent, the search stops at item_iv_coin and only that name is reported.
    missingId: {
      id = R.id.item_btn_task_action;
      TextView itemBtnTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnTaskAction == null) {
        break missingId;
      }

      id = R.id.item_dividing_line;
      View itemDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (itemDividingLine == null) {
        break missingId;
      }

      id = R.id.item_iv_coin;
      ImageView itemIvCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemIvCoin == null) {
        break missingId;
      }

      id = R.id.item_iv_header;
      ImageView itemIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemIvHeader == null) {
        break missingId;
      }

      id = R.id.item_reward_size;
      TextView itemRewardSize = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardSize == null) {
        break missingId;
      }

      id = R.id.item_tip_countdown;
      TextView itemTipCountdown = ViewBindings.findChildViewById(rootView, id);
      if (itemTipCountdown == null) {
        break missingId;
      }

      id = R.id.item_tv_task_describe;
      TextView itemTvTaskDescribe = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTaskDescribe == null) {
        break missingId;
      }

      id = R.id.item_tv_task_name;
      TextView itemTvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTaskName == null) {
        break missingId;
      }

      return new WItemTaskNormalBinding((ConstraintLayout) rootView, itemBtnTaskAction,
          itemDividingLine, itemIvCoin, itemIvHeader, itemRewardSize, itemTipCountdown,
          itemTvTaskDescribe, itemTvTaskName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
