/*
 * Provides typed access to the w_view_eat layout: two image views and three text views under a
 * ConstraintLayout root. Inflation goes through the three-argument inflate, which always ends in
 * bind. bind looks up the children in a fixed order and stops at the first one that is absent, so
 * a returned binding never holds a null field.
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

public final class WViewEatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvCoin;

  @NonNull
  public final ImageView itemIvMakeup;

  @NonNull
  public final TextView itemState;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTvCoin;

  private WViewEatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIvCoin,
      @NonNull ImageView itemIvMakeup, @NonNull TextView itemState, @NonNull TextView itemTitle,
      @NonNull TextView itemTvCoin) {
    this.rootView = rootView;
    this.itemIvCoin = itemIvCoin;
    this.itemIvMakeup = itemIvMakeup;
    this.itemState = itemState;
    this.itemTitle = itemTitle;
    this.itemTvCoin = itemTvCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WViewEatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for detached inflation, with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WViewEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the result is always the layout root. When attachToParent is
    // true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.w_view_eat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WViewEatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below and skips
    // construction. A run in which every lookup succeeds returns from inside the block.
    missingId: {
      id = R.id.item_iv_coin;
      ImageView itemIvCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemIvCoin == null) {
        break missingId;
      }

      id = R.id.item_iv_makeup;
      ImageView itemIvMakeup = ViewBindings.findChildViewById(rootView, id);
      if (itemIvMakeup == null) {
        break missingId;
      }

      id = R.id.item_state;
      TextView itemState = ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_tv_coin;
      TextView itemTvCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemTvCoin == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new WViewEatBinding((ConstraintLayout) rootView, itemIvCoin, itemIvMakeup, itemState,
          itemTitle, itemTvCoin);
    }
    // With item_iv_coin and item_iv_makeup found but item_state absent, id equals R.id.item_state
    // here. The message then ends with the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
