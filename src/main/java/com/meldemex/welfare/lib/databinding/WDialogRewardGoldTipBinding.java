/*
 * Wraps an inflated tip layout whose only child is a coins TextView, so callers get a typed
 * reference instead of calling findViewById themselves. Callers either use inflate, which always
 * ends in bind, or call bind on a view they already hold. bind looks up the child, casts the root
 * to ConstraintLayout and builds the binding, whose fields are final. If the child is absent, it
 * throws an exception naming that id.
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
 * Binds R.layout.w_dialog_reward_gold_tip, the short "+amount 金币" tip. Every child is required.
 */
public final class WDialogRewardGoldTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoins;

  private WDialogRewardGoldTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCoins) {
    this.rootView = rootView;
    this.tvCoins = tvCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WDialogRewardGoldTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WDialogRewardGoldTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater still uses parent to build the root's
    // layout params, then attaches by hand below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.w_dialog_reward_gold_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WDialogRewardGoldTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      return new WDialogRewardGoldTipBinding((ConstraintLayout) rootView, tvCoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
