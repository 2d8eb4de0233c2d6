/*
 * Exposes the coin image, coin count, coin hint and halo image of the w_view_floating_reward
 * layout as non-null fields over a ConstraintLayout root. Both inflate overloads lead into bind,
 * which fetches the four children in turn. bind throws on the first child it cannot find, so no
 * binding is ever built with a view missing.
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

public final class WViewFloatingRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewCoin;

  @NonNull
  public final TextView viewCoinCount;

  @NonNull
  public final TextView viewCoinHint;

  @NonNull
  public final ImageView viewHalo;

  private WViewFloatingRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewCoin, @NonNull TextView viewCoinCount, @NonNull TextView viewCoinHint,
      @NonNull ImageView viewHalo) {
    this.rootView = rootView;
    this.viewCoin = viewCoin;
    this.viewCoinCount = viewCoinCount;
    this.viewCoinHint = viewCoinHint;
    this.viewHalo = viewHalo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WViewFloatingRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WViewFloatingRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment happens in the next step.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.w_view_floating_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WViewFloatingRewardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.view_coin;
      ImageView viewCoin = ViewBindings.findChildViewById(rootView, id);
      if (viewCoin == null) {
        break missingId;
      }

      id = R.id.view_coin_count;
      TextView viewCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCoinCount == null) {
        break missingId;
      }

      id = R.id.view_coin_hint;
      TextView viewCoinHint = ViewBindings.findChildViewById(rootView, id);
      if (viewCoinHint == null) {
        break missingId;
      }

      id = R.id.view_halo;
      ImageView viewHalo = ViewBindings.findChildViewById(rootView, id);
      if (viewHalo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, and the cast requires a ConstraintLayout
      // root.
      return new WViewFloatingRewardBinding((ConstraintLayout) rootView, viewCoin, viewCoinCount,
          viewCoinHint, viewHalo);
    }
    // If view_coin and view_coin_count are present but view_coin_hint is not, id is
    // R.id.view_coin_hint. Its package-qualified name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
