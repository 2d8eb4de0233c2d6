/*
 * Binds the item_listpay0 layout, whose root is a ConstraintLayout, to typed view fields. inflate
 * creates the tree and delegates to bind. bind checks five children in a fixed order:
 * item_card_view, item_iv_cover, item_name, item_tv_drama_corner_mark, item_type. It builds the
 * binding only when all five are found. itemClick is not looked up; it is the root
 * ConstraintLayout, so it equals getRoot.
 */
package com.meldemex.resoullq.databinding;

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

import com.meldemex.resoullq.R;

public final class ItemListpay0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView itemCardView;

  @NonNull
  public final ConstraintLayout itemClick;

  @NonNull
  public final ImageView itemIvCover;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTvDramaCornerMark;

  @NonNull
  public final TextView itemType;

  private ItemListpay0Binding(@NonNull ConstraintLayout rootView, @NonNull CardView itemCardView,
      @NonNull ConstraintLayout itemClick, @NonNull ImageView itemIvCover,
      @NonNull TextView itemName, @NonNull TextView itemTvDramaCornerMark,
      @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemCardView = itemCardView;
    this.itemClick = itemClick;
    this.itemIvCover = itemIvCover;
    this.itemName = itemName;
    this.itemTvDramaCornerMark = itemTvDramaCornerMark;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListpay0Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not applied, and the caller
    // must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListpay0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the binding be built from
    // the root view in both cases. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_listpay0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListpay0Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.item_card_view;
      // The found view is cast to CardView by the generic lookup, so an item_card_view of another
      // type throws ClassCastException.
      CardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      // Cast, not lookup: if the root is not a ConstraintLayout, this throws ClassCastException
      // after item_card_view was already found.
      ConstraintLayout itemClick = (ConstraintLayout) rootView;

      id = R.id.item_iv_cover;
      ImageView itemIvCover = ViewBindings.findChildViewById(rootView, id);
      if (itemIvCover == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_tv_drama_corner_mark;
      TextView itemTvDramaCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (itemTvDramaCornerMark == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      return new ItemListpay0Binding((ConstraintLayout) rootView, itemCardView, itemClick,
          itemIvCover, itemName, itemTvDramaCornerMark, itemType);
    }
    // For example, if item_name is absent, id still equals R.id.item_name at the break, and the
    // two later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
