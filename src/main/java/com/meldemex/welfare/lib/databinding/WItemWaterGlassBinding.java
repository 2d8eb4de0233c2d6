/*
 * Binds the w_item_water_glass layout, a ConstraintLayout root holding a Guideline, two images, a
 * nested ConstraintLayout and two text views, all required. inflate creates the tree, optionally
 * attaches it, then delegates to bind. bind finds the children in the order of its steps and
 * builds the object only when all six are present.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;

public final class WItemWaterGlassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.barrier and typed as Guideline, so the view with that id must be a
   * Guideline or the generic lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final Guideline barrier;

  @NonNull
  public final ImageView itemCpuIv;

  @NonNull
  public final ImageView itemDoneIv;

  /**
   * A nested ConstraintLayout distinct from rootView; findChildViewById searches only below the
   * root, so this id must belong to a descendant, not to the root itself.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatTextView itemTvCoin;

  private WItemWaterGlassBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline barrier,
      @NonNull ImageView itemCpuIv, @NonNull ImageView itemDoneIv,
      @NonNull ConstraintLayout itemRoot, @NonNull AppCompatTextView itemTitle,
      @NonNull AppCompatTextView itemTvCoin) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.itemCpuIv = itemCpuIv;
    this.itemDoneIv = itemDoneIv;
    this.itemRoot = itemRoot;
    this.itemTitle = itemTitle;
    this.itemTvCoin = itemTvCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemWaterGlassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemWaterGlassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it while attachment is handled
    // separately below.
    View root = inflater.inflate(R.layout.w_item_water_glass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemWaterGlassBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run from barrier to item_tv_coin; the first one that comes back null breaks out with
    // id set to it, so only the earliest missing view appears in the error.
    missingId: {
      id = R.id.barrier;
      Guideline barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.item_cpu_iv;
      ImageView itemCpuIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCpuIv == null) {
        break missingId;
      }

      id = R.id.item_done_iv;
      ImageView itemDoneIv = ViewBindings.findChildViewById(rootView, id);
      if (itemDoneIv == null) {
        break missingId;
      }

      id = R.id.item_root;
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_tv_coin;
      AppCompatTextView itemTvCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemTvCoin == null) {
        break missingId;
      }

      return new WItemWaterGlassBinding((ConstraintLayout) rootView, barrier, itemCpuIv, itemDoneIv,
          itemRoot, itemTitle, itemTvCoin);
    }
    // The exception text ends with the resource name of that first missing id, resolved through
    // the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
