/*
 * Binds the activity_login layout to typed references for nine children under a RelativeLayout
 * root, among them a Toolbar, a LinearLayout, two ImageViews and four TextViews. inflate builds
 * the tree from the layout and passes its root to bind. bind looks up each child in a fixed order
 * and calls the private constructor only when all nine were found. The fields are final, so a
 * binding never changes which views it points to.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the layout's top element to it; getRoot returns it
   * with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bj2;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final LinearLayout clickLoginWX;

  @NonNull
  public final ImageView ivSelected;

  /**
   * A TextView, as bind declares it. If the view with this id is of another type, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivSelectedTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYinsi;

  @NonNull
  public final TextView tvYongHu;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bj2,
      @NonNull RelativeLayout clickBack, @NonNull LinearLayout clickLoginWX,
      @NonNull ImageView ivSelected, @NonNull TextView ivSelectedTv, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull TextView tvYinsi, @NonNull TextView tvYongHu) {
    this.rootView = rootView;
    this.bj2 = bj2;
    this.clickBack = clickBack;
    this.clickLoginWX = clickLoginWX;
    this.ivSelected = ivSelected;
    this.ivSelectedTv = ivSelectedTv;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvYinsi = tvYinsi;
    this.tvYongHu = tvYongHu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are dropped and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws; false returns the root
    // unattached.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // With nine lookups, the order matters for diagnosis: if bj2 is missing, bind stops at once
    // and reports bj2 even when other views are missing too.
    missingId: {
      id = R.id.bj2;
      ImageView bj2 = ViewBindings.findChildViewById(rootView, id);
      if (bj2 == null) {
        break missingId;
      }

      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.clickLoginWX;
      LinearLayout clickLoginWX = ViewBindings.findChildViewById(rootView, id);
      if (clickLoginWX == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivSelectedTv;
      TextView ivSelectedTv = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYinsi;
      TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      id = R.id.tvYongHu;
      TextView tvYongHu = ViewBindings.findChildViewById(rootView, id);
      if (tvYongHu == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order exactly; swapping two of the same type,
      // such as tvYinsi and tvYongHu, would still compile.
      return new ActivityLoginBinding((RelativeLayout) rootView, bj2, clickBack, clickLoginWX,
          ivSelected, ivSelectedTv, toolbar, tvTitle, tvYinsi, tvYongHu);
    }
    // For an absent tvYongHu, the message ends with a name of the form package:id/tvYongHu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
