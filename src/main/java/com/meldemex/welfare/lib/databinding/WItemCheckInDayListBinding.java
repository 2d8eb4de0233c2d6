/*
 * Wraps one day cell of the check-in row, holding a coin icon, a day label and a coin text.
 * inflate always routes through bind. bind resolves the three children in order and returns a
 * binding whose fields are final and non-null, or throws a NullPointerException that names the
 * first absent id.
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
 * Binds R.layout.w_item_check_in_day_list, one cell of the daily check-in row. Every child is
 * required.
 */
public final class WItemCheckInDayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvCoin;

  @NonNull
  public final TextView itemTvCheckInDay;

  @NonNull
  public final TextView itemTvCoin;

  private WItemCheckInDayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIvCoin, @NonNull TextView itemTvCheckInDay,
      @NonNull TextView itemTvCoin) {
    this.rootView = rootView;
    this.itemIvCoin = itemIvCoin;
    this.itemTvCheckInDay = itemTvCheckInDay;
    this.itemTvCoin = itemTvCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemCheckInDayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemCheckInDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent only shapes its layout params. Attaching happens
    // in the next step, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.w_item_check_in_day_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemCheckInDayListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Checks run coin icon, then day label, then coin text. A cell lacking both texts reports
    // item_tv_check_in_day, the first one tried.
    missingId: {
      id = R.id.item_iv_coin;
      ImageView itemIvCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemIvCoin == null) {
        break missingId;
      }

      id = R.id.item_tv_check_in_day;
      TextView itemTvCheckInDay = ViewBindings.findChildViewById(rootView, id);
      if (itemTvCheckInDay == null) {
        break missingId;
      }

      id = R.id.item_tv_coin;
      TextView itemTvCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemTvCoin == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new WItemCheckInDayListBinding((ConstraintLayout) rootView, itemIvCoin,
          itemTvCheckInDay, itemTvCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
