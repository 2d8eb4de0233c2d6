/*
 * Maps the dialog_shai_xuan layout onto final fields: a LinearLayout root holding two TextViews,
 * an ImageView, two RecyclerViews and one plain View. Both inflate overloads produce the view tree
 * and call bind. bind resolves the six children by id in a fixed order, stops and throws at the
 * first one that is absent, and otherwise passes all six to the private constructor. The
 * RecyclerViews are only located here; nothing in this class sets their adapters or layout
 * managers.
 */
package com.meldemex.resoullq.databinding;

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

import com.meldemex.resoullq.R;

/**
 "leftListRecy"：这是一个 RecyclerView，用于显示左侧的列表
 "restart"：这是一个 TextView，用于显示文本
 "rightListRecy"：这是另一个 RecyclerView，用于显示右侧的列表
 "vies"：这是一个 View 对象

 */
public final class DialogShaiXuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextView found under id click_next.
   */
  @NonNull
  public final TextView clickNext;

  /**
   * Holds the ImageView found under id click_x.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShaiXuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still gives the root layout params suited to parent;
    // a true attachToParent then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_shai_xuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShaiXuanBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order. If right_list_recy and vies are both missing, the exception
    // names right_list_recy because its break comes first.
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
      View vies = ViewBindings.findChildViewById(rootView, id);
      if (vies == null) {
        break missingId;
      }

      // All six children are non-null at this point; the cast of rootView requires the layout's
      // root to be a LinearLayout.
      return new DialogShaiXuanBinding((LinearLayout) rootView, clickNext, clickX, leftListRecy,
          restart, rightListRecy, vies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
