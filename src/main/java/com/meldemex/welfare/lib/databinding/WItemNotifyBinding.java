/*
 * Wraps the notice row, giving typed access to its arrow image and title text. Both inflate
 * overloads end in bind. bind resolves the arrow first and the title second, then returns a
 * binding whose final fields are never null, or throws with the first missing id's resource name.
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
 * Binds R.layout.w_item_notify, the notice row above the task list. Every child is required.
 */
public final class WItemNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView wItemArrow;

  @NonNull
  public final TextView wItemTitle;

  private WItemNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView wItemArrow,
      @NonNull TextView wItemTitle) {
    this.rootView = rootView;
    this.wItemArrow = wItemArrow;
    this.wItemTitle = wItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes produce no layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent attaches here instead, and throws if parent
    // is null.
    View root = inflater.inflate(R.layout.w_item_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemNotifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Because the arrow is checked first, a row missing both views reports w_item_arrow.
    missingId: {
      id = R.id.w_item_arrow;
      ImageView wItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (wItemArrow == null) {
        break missingId;
      }

      id = R.id.w_item_title;
      TextView wItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (wItemTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new WItemNotifyBinding((ConstraintLayout) rootView, wItemArrow, wItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
