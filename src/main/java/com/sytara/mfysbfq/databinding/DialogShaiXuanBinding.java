/*
 * Binds the dialog_shai_xuan layout: a LinearLayout root with two text views, an image view, two
 * RecyclerViews and one plain View. inflate produces the root and bind fills the six fields by ID
 * in a fixed order, constructing the object only when all are present. Callers then read the
 * public final fields directly.
 */
package com.sytara.mfysbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytara.mfysbfq.R;

public final class DialogShaiXuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickNext;

  @NonNull
  public final ImageView clickX;

  @NonNull
  public final RecyclerView leftListRecy;

  @NonNull
  public final TextView restart;

  @NonNull
  public final RecyclerView rightListRecy;

  @NonNull
  public final View vies;

  private DialogShaiXuanBinding(@NonNull LinearLayout rootView, @NonNull TextView clickNext,
      @NonNull ImageView clickX, @NonNull RecyclerView leftListRecy, @NonNull TextView restart,
      @NonNull RecyclerView rightListRecy, @NonNull View vies) {
    this.rootView = rootView;
    this.clickNext = clickNext;
    this.clickX = clickX;
    this.leftListRecy = leftListRecy;
    this.restart = restart;
    this.rightListRecy = rightListRecy;
    this.vies = vies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShaiXuanBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShaiXuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null since addView is called on it. False
    // leaves the root detached, though it still takes parent's layout parameters when a parent is
    // given.
    View root = inflater.inflate(R.layout.dialog_shai_xuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShaiXuanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.click_next;
      TextView clickNext = ViewBindings.findChildViewById(rootView, id);
      if (clickNext == null) {
        break missingId;
      }

      id = R.id.click_x;
      ImageView clickX = ViewBindings.findChildViewById(rootView, id);
      if (clickX == null) {
        break missingId;
      }

      id = R.id.left_list_recy;
      RecyclerView leftListRecy = ViewBindings.findChildViewById(rootView, id);
      if (leftListRecy == null) {
        break missingId;
      }

      id = R.id.restart;
      TextView restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.right_list_recy;
      RecyclerView rightListRecy = ViewBindings.findChildViewById(rootView, id);
      if (rightListRecy == null) {
        break missingId;
      }

      id = R.id.vies;
      // Declared as plain View, this field accepts whatever widget carries the ID vies; the typed
      // fields above would throw a ClassCastException if their widget had another class.
      View vies = ViewBindings.findChildViewById(rootView, id);
      if (vies == null) {
        break missingId;
      }

      return new DialogShaiXuanBinding((LinearLayout) rootView, clickNext, clickX, leftListRecy,
          restart, rightListRecy, vies);
    }
    // Reached only through a break, with id holding the ID that failed, e.g. R.id.restart when the
    // three earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
