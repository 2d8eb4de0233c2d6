/*
 * Inflates or wraps the layout_fuli_qiandao layout and keeps its LinearLayout root, a text view
 * and two RecyclerViews. Each inflate overload ends in bind, which looks up clickSign,
 * recyHuoDongList and recySignList in that order and stops at the first absent one. The public
 * fields are final, so a holder keeps the views it was built with.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class LayoutFuliQiandaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickSign;

  @NonNull
  public final RecyclerView recyHuoDongList;

  @NonNull
  public final RecyclerView recySignList;

  private LayoutFuliQiandaoBinding(@NonNull LinearLayout rootView, @NonNull TextView clickSign,
      @NonNull RecyclerView recyHuoDongList, @NonNull RecyclerView recySignList) {
    this.rootView = rootView;
    this.clickSign = clickSign;
    this.recyHuoDongList = recyHuoDongList;
    this.recySignList = recySignList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuliQiandaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuliQiandaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs; the optional attach is done afterwards.
    View root = inflater.inflate(R.layout.layout_fuli_qiandao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuliQiandaoBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.clickSign;
      TextView clickSign = ViewBindings.findChildViewById(rootView, id);
      if (clickSign == null) {
        break missingId;
      }

      id = R.id.recyHuoDongList;
      RecyclerView recyHuoDongList = ViewBindings.findChildViewById(rootView, id);
      if (recyHuoDongList == null) {
        break missingId;
      }

      // If recySignList is missing, the block exits here with id equal to R.id.recySignList. The
      // message then names that ID even though the first two views were found.
      id = R.id.recySignList;
      RecyclerView recySignList = ViewBindings.findChildViewById(rootView, id);
      if (recySignList == null) {
        break missingId;
      }

      return new LayoutFuliQiandaoBinding((LinearLayout) rootView, clickSign, recyHuoDongList,
          recySignList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
