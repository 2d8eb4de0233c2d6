/*
 * Binds the dialog_lookad_ok layout, whose LinearLayout root holds one ImageView and two TextView
 * children, to a class whose fields point at those views. Callers either inflate it or pass an
 * already inflated root to bind. bind resolves imgBtn2, tvBtn1 and tvNum by id, and only when all
 * three resolve does it build the instance.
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

public final class DialogLookadOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBtn2;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvNum;

  private DialogLookadOkBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBtn2,
      @NonNull TextView tvBtn1, @NonNull TextView tvNum) {
    this.rootView = rootView;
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
  public static DialogLookadOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLookadOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below rather than to the inflater, so parent still sets the
    // root's layout params even when the root is not attached.
    View root = inflater.inflate(R.layout.dialog_lookad_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLookadOkBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.imgBtn2;
      // The found view is cast to the local's type, so a view of another class under this id fails
      // with ClassCastException instead of coming back null.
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

      return new DialogLookadOkBinding((LinearLayout) rootView, imgBtn2, tvBtn1, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
