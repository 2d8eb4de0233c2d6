/*
 * Binds the dialog_buqian layout, a LinearLayout root with one ImageView and two TextViews. The
 * root is also exposed as clickDialog. inflate creates the tree and delegates to bind. bind checks
 * the three child ids in order and throws on the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class DialogBuqianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout clickDialog;

  @NonNull
  public final ImageView imgBtn2;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvNum;

  private DialogBuqianBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickDialog,
      @NonNull ImageView imgBtn2, @NonNull TextView tvBtn1, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.clickDialog = clickDialog;
    this.imgBtn2 = imgBtn2;
    this.tvBtn1 = tvBtn1;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuqianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuqianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_buqian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuqianBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // clickDialog is taken from the root itself, so it needs no lookup and can never be reported
      // missing. The cast runs before any lookup, so a non-LinearLayout root throws
      // ClassCastException before any id is checked.
      LinearLayout clickDialog = (LinearLayout) rootView;

      id = R.id.imgBtn2;
      ImageView imgBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn2 == null) {
        break missingId;
      }

      id = R.id.tvBtn1;
      TextView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // rootView and clickDialog are both passed here as the same view, so getRoot() ==
      // clickDialog holds for every binding.
      return new DialogBuqianBinding((LinearLayout) rootView, clickDialog, imgBtn2, tvBtn1, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
