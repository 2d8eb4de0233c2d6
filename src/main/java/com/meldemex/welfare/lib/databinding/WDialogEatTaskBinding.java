/*
 * Wraps the views of the w_dialog_eat_task layout in a typed holder made of the root
 * ConstraintLayout and nine child views, three of them WEatTaskCard widgets. The inflate overloads
 * inflate that layout and pass the root to bind, and bind may also be given a root inflated
 * elsewhere. bind resolves all nine ids in a fixed sequence, stops at the first one it cannot
 * find, and throws with that id's resource name. When every id is found, the private constructor
 * stores the views in final fields that never change afterwards.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;
import com.meldemex.welfare.lib.widget.WEatTaskCard;

public final class WDialogEatTaskBinding implements ViewBinding {
  /**
   * Private and read through getRoot; it is the view bind was called with.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainerLayout;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDialogConfirm;

  /**
   * A second ConstraintLayout distinct from rootView. findChildViewById searches only the root's
   * children, so center_layout can never resolve to the root itself.
   */
  @NonNull
  public final ConstraintLayout centerLayout;

  /**
   * The three WEatTaskCard fields are filled from eat_breakfast, eat_dinner and eat_lunch, each
   * checked separately in bind.
   */
  @NonNull
  public final WEatTaskCard eatBreakfast;

  @NonNull
  public final WEatTaskCard eatDinner;

  @NonNull
  public final WEatTaskCard eatLunch;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView tvDialogTitle;

  private WDialogEatTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainerLayout, @NonNull ImageView btnClose,
      @NonNull TextView btnDialogConfirm, @NonNull ConstraintLayout centerLayout,
      @NonNull WEatTaskCard eatBreakfast, @NonNull WEatTaskCard eatDinner,
      @NonNull WEatTaskCard eatLunch, @NonNull ImageView topImg, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.adContainerLayout = adContainerLayout;
    this.btnClose = btnClose;
    this.btnDialogConfirm = btnDialogConfirm;
    this.centerLayout = centerLayout;
    this.eatBreakfast = eatBreakfast;
    this.eatDinner = eatDinner;
    this.eatLunch = eatLunch;
    this.topImg = topImg;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WDialogEatTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WDialogEatTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root for bind. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.w_dialog_eat_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WDialogEatTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Ids are checked in field order, which puts eat_dinner before eat_lunch. If both the lunch
    // and dinner cards are missing, the message names eat_dinner.
    missingId: {
      id = R.id.ad_container_layout;
      CardView adContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLayout == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_dialog_confirm;
      TextView btnDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.center_layout;
      // The assignment casts to ConstraintLayout, so a center_layout of another class throws
      // ClassCastException instead of breaking out.
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.eat_breakfast;
      WEatTaskCard eatBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (eatBreakfast == null) {
        break missingId;
      }

      id = R.id.eat_dinner;
      WEatTaskCard eatDinner = ViewBindings.findChildViewById(rootView, id);
      if (eatDinner == null) {
        break missingId;
      }

      id = R.id.eat_lunch;
      WEatTaskCard eatLunch = ViewBindings.findChildViewById(rootView, id);
      if (eatLunch == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Only reached once all nine views were found; the root cast demands a ConstraintLayout at
      // the top of the layout.
      return new WDialogEatTaskBinding((ConstraintLayout) rootView, adContainerLayout, btnClose,
          btnDialogConfirm, centerLayout, eatBreakfast, eatDinner, eatLunch, topImg, tvDialogTitle);
    }
    // Example: with top_img missing but the first six ids present, id equals R.id.top_img here and
    // the message ends with its package:id/top_img name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
