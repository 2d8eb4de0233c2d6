/*
 * Wraps one withdrawal amount card, exposing a mark icon, the amount, its unit and a description
 * as typed fields. Callers either inflate a new card or call bind on an existing card view. Both
 * paths run the same ordered lookups and fail fast if the layout lacks a child, so every field of
 * a returned binding is non-null.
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

/**
 * Binds R.layout.w_item_cash_money_v2, one withdrawal amount card. The root carries
 * R.id.w_view_cash_item_guide. Every child is required.
 */
public final class WItemCashMoneyV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvMark;

  @NonNull
  public final TextView itemTvCash;

  @NonNull
  public final TextView itemTvCashDesc;

  @NonNull
  public final TextView itemTvCashUnit;

  private WItemCashMoneyV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIvMark,
      @NonNull TextView itemTvCash, @NonNull TextView itemTvCashDesc,
      @NonNull TextView itemTvCashUnit) {
    this.rootView = rootView;
    this.itemIvMark = itemIvMark;
    this.itemTvCash = itemTvCash;
    this.itemTvCashDesc = itemTvCashDesc;
    this.itemTvCashUnit = itemTvCashUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemCashMoneyV2Binding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the card root gets no layout params from its layout_* attributes at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemCashMoneyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise the addView call below throws.
    View root = inflater.inflate(R.layout.w_item_cash_money_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemCashMoneyV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Four lookups run in field order. A card missing both item_tv_cash and item_tv_cash_unit
    // reports item_tv_cash.
    missingId: {
      // The root's own id is never searched, because findChildViewById looks only among the root's
      // children and their descendants.
      id = R.id.item_iv_mark;
      ImageView itemIvMark = ViewBindings.findChildViewById(rootView, id);
      if (itemIvMark == null) {
        break missingId;
      }

      id = R.id.item_tv_cash;
      TextView itemTvCash = ViewBindings.findChildViewById(rootView, id);
      if (itemTvCash == null) {
        break missingId;
      }

      id = R.id.item_tv_cash_desc;
      TextView itemTvCashDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemTvCashDesc == null) {
        break missingId;
      }

      id = R.id.item_tv_cash_unit;
      TextView itemTvCashUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemTvCashUnit == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new WItemCashMoneyV2Binding((ConstraintLayout) rootView, itemIvMark, itemTvCash,
          itemTvCashDesc, itemTvCashUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
