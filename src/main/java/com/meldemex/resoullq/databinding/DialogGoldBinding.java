/*
 * Binds the dialog_gold layout, a RelativeLayout root that is also exposed as clickDialog, plus a
 * TextView, an ImageView and a LinearLayout. inflate creates the tree and delegates to bind. bind
 * checks the three child ids in order and throws on the first missing one, so a returned binding
 * never holds null.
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

import com.meldemex.resoullq.R;

public final class DialogGoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout clickDialog;

  @NonNull
  public final TextView goldNum;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llCenter;

  private DialogGoldBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clickDialog,
      @NonNull TextView goldNum, @NonNull ImageView image, @NonNull LinearLayout llCenter) {
    this.rootView = rootView;
    this.clickDialog = clickDialog;
    this.goldNum = goldNum;
    this.image = image;
    this.llCenter = llCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; with attachToParent true it must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before goldNum is checked. clickDialog needs no id lookup and cannot be
      // reported missing.
      RelativeLayout clickDialog = (RelativeLayout) rootView;

      id = R.id.goldNum;
      TextView goldNum = ViewBindings.findChildViewById(rootView, id);
      if (goldNum == null) {
        break missingId;
      }

      // If goldNum exists but image does not, the block is left here and llCenter is never looked
      // up.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llCenter;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; rootView and clickDialog are passed as the
      // same view.
      return new DialogGoldBinding((RelativeLayout) rootView, clickDialog, goldNum, image,
          llCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
