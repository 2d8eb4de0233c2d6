/*
 * Binds the dialog_double layout, a RelativeLayout root that doubles as clickDialog. Its children
 * are a close ImageView, two LottieAnimationViews, a TextView and a LinearLayout. inflate creates
 * the tree and delegates to bind. bind checks five child ids in order and throws
 * NullPointerException naming the first one absent. A returned binding therefore has every field
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meldemex.resoullq.R;

public final class DialogDoubleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout clickDialog;

  @NonNull
  public final ImageView dialogX;

  @NonNull
  public final LottieAnimationView doubleBtn;

  @NonNull
  public final LottieAnimationView doubleimg;

  @NonNull
  public final TextView goldNum;

  @NonNull
  public final LinearLayout llCenter;

  private DialogDoubleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickDialog, @NonNull ImageView dialogX,
      @NonNull LottieAnimationView doubleBtn, @NonNull LottieAnimationView doubleimg,
      @NonNull TextView goldNum, @NonNull LinearLayout llCenter) {
    this.rootView = rootView;
    this.clickDialog = clickDialog;
    this.dialogX = dialogX;
    this.doubleBtn = doubleBtn;
    this.doubleimg = doubleimg;
    this.goldNum = goldNum;
    this.llCenter = llCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a non-RelativeLayout root throws
      // ClassCastException before any id is checked.
      RelativeLayout clickDialog = (RelativeLayout) rootView;

      id = R.id.dialogX;
      ImageView dialogX = ViewBindings.findChildViewById(rootView, id);
      if (dialogX == null) {
        break missingId;
      }

      // doubleBtn and doubleimg are both LottieAnimationView and are found by their distinct ids.
      // If only doubleimg is absent, the check at dialogX and doubleBtn passes and the message
      // names doubleimg.
      id = R.id.doubleBtn;
      LottieAnimationView doubleBtn = ViewBindings.findChildViewById(rootView, id);
      if (doubleBtn == null) {
        break missingId;
      }

      id = R.id.doubleimg;
      LottieAnimationView doubleimg = ViewBindings.findChildViewById(rootView, id);
      if (doubleimg == null) {
        break missingId;
      }

      id = R.id.goldNum;
      TextView goldNum = ViewBindings.findChildViewById(rootView, id);
      if (goldNum == null) {
        break missingId;
      }

      id = R.id.llCenter;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView and clickDialog are passed as the
      // same view.
      return new DialogDoubleBinding((RelativeLayout) rootView, clickDialog, dialogX, doubleBtn,
          doubleimg, goldNum, llCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
