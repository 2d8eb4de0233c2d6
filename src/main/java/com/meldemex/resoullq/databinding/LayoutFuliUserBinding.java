/*
 * Inflates or wraps the layout_fuli_user layout and keeps its RelativeLayout root plus six child
 * views: two RelativeLayouts, two LinearLayouts and two TextViews. The inflate overloads end in
 * bind, which finds all six by ID in declaration order. It builds the holder only if every one is
 * present, and the final fields are set once in the constructor.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class LayoutFuliUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * FuLiLogonIn and FuLiLogonOut are both required; bind fails if either is absent, so the layout
   * must contain both at once.
   */
  @NonNull
  public final RelativeLayout FuLiLogonIn;

  @NonNull
  public final RelativeLayout FuLiLogonOut;

  @NonNull
  public final LinearLayout clickJinBiList;

  @NonNull
  public final TextView clickTiXian;

  @NonNull
  public final LinearLayout clickTiXianList;

  @NonNull
  public final TextView tvAmount;

  private LayoutFuliUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout FuLiLogonIn, @NonNull RelativeLayout FuLiLogonOut,
      @NonNull LinearLayout clickJinBiList, @NonNull TextView clickTiXian,
      @NonNull LinearLayout clickTiXianList, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.FuLiLogonIn = FuLiLogonIn;
    this.FuLiLogonOut = FuLiLogonOut;
    this.clickJinBiList = clickJinBiList;
    this.clickTiXian = clickTiXian;
    this.clickTiXianList = clickTiXianList;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuliUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuliUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. Attaching happens after, and a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_fuli_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuliUserBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, at any break, it holds the ID of the view
      // just found missing.
      id = R.id.FuLiLogonIn;
      RelativeLayout FuLiLogonIn = ViewBindings.findChildViewById(rootView, id);
      if (FuLiLogonIn == null) {
        break missingId;
      }

      id = R.id.FuLiLogonOut;
      RelativeLayout FuLiLogonOut = ViewBindings.findChildViewById(rootView, id);
      if (FuLiLogonOut == null) {
        break missingId;
      }

      id = R.id.clickJinBiList;
      LinearLayout clickJinBiList = ViewBindings.findChildViewById(rootView, id);
      if (clickJinBiList == null) {
        break missingId;
      }

      id = R.id.clickTiXian;
      TextView clickTiXian = ViewBindings.findChildViewById(rootView, id);
      if (clickTiXian == null) {
        break missingId;
      }

      id = R.id.clickTiXianList;
      LinearLayout clickTiXianList = ViewBindings.findChildViewById(rootView, id);
      if (clickTiXianList == null) {
        break missingId;
      }

      // Example: a layout lacking only tvAmount passes the first five lookups and breaks here with
      // id set to R.id.tvAmount. The thrown message then ends with that ID's resource name.
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      return new LayoutFuliUserBinding((RelativeLayout) rootView, FuLiLogonIn, FuLiLogonOut,
          clickJinBiList, clickTiXian, clickTiXianList, tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
