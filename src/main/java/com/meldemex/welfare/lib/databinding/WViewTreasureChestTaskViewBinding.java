/*
 * Wraps the w_view_treasure_chest_task_view layout and exposes two image views plus the root
 * ConstraintLayout, which is also published as floatingView. bind searches for the two images and
 * throws on the first one that is absent. The inflate overloads only create the hierarchy and
 * delegate to bind.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;

public final class WViewTreasureChestTaskViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout floatingView;

  @NonNull
  public final ImageView ivBoxFloating;

  @NonNull
  public final ImageView ivBoxTip;

  private WViewTreasureChestTaskViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout floatingView, @NonNull ImageView ivBoxFloating,
      @NonNull ImageView ivBoxTip) {
    this.rootView = rootView;
    this.floatingView = floatingView;
    this.ivBoxFloating = ivBoxFloating;
    this.ivBoxTip = ivBoxTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WViewTreasureChestTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WViewTreasureChestTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. Attaching is done explicitly below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.w_view_treasure_chest_task_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WViewTreasureChestTaskViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root itself serves as floatingView and is cast rather than looked up, because the
      // child search never examines the root's own id. A root that is not a ConstraintLayout fails
      // this cast before any lookup runs.
      ConstraintLayout floatingView = (ConstraintLayout) rootView;

      id = R.id.iv_box_floating;
      ImageView ivBoxFloating = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxFloating == null) {
        break missingId;
      }

      id = R.id.iv_box_tip;
      ImageView ivBoxTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxTip == null) {
        break missingId;
      }

      return new WViewTreasureChestTaskViewBinding((ConstraintLayout) rootView, floatingView,
          ivBoxFloating, ivBoxTip);
    }
    // If iv_box_floating is present but iv_box_tip is not, id is R.id.iv_box_tip and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
