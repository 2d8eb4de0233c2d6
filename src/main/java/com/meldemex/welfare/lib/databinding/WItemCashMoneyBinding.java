/*
 * Binds the w_item_cash_money layout, which holds an ImageView, a TextView and a nested
 * ConstraintLayout. inflate creates the tree and passes it to bind. bind resolves the three
 * children in order, builds the binding only when all exist, and otherwise throws naming the first
 * ID not found.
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
 * Instances are read-only holders for one inflated tree; a new binding is needed for each
 * inflation of the layout.
 */
public final class WItemCashMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemChoiceView;

  @NonNull
  public final TextView itemMoenySize;

  /**
   * Looked up by its own ID like the other children and kept separate from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemRootLayout;

  private WItemCashMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemChoiceView, @NonNull TextView itemMoenySize,
      @NonNull ConstraintLayout itemRootLayout) {
    this.rootView = rootView;
    this.itemChoiceView = itemChoiceView;
    this.itemMoenySize = itemMoenySize;
    this.itemRootLayout = itemRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemCashMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemCashMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching, when requested, is done by the explicit addView
    // call that follows.
    View root = inflater.inflate(R.layout.w_item_cash_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemCashMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is item_choice_view, then item_moeny_size, then item_root_layout; if the first
      // is missing, the later two are not searched and the message names item_choice_view.
      id = R.id.item_choice_view;
      ImageView itemChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceView == null) {
        break missingId;
      }

      id = R.id.item_moeny_size;
      TextView itemMoenySize = ViewBindings.findChildViewById(rootView, id);
      if (itemMoenySize == null) {
        break missingId;
      }

      id = R.id.item_root_layout;
      ConstraintLayout itemRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRootLayout == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout for this cast to succeed.
      return new WItemCashMoneyBinding((ConstraintLayout) rootView, itemChoiceView, itemMoenySize,
          itemRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
