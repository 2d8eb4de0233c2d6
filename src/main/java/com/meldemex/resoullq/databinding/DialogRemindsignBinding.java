/*
 * Exposes the dialog_remindsign layout through final fields: the LinearLayout root, the same root
 * again as clickDialog, and two TextView children. inflate turns the layout into views and passes
 * the root to bind. bind finds tvBtn1 and tvNum by id and builds the instance only when both
 * exist, throwing otherwise.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class DialogRemindsignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so listeners or changes set through it apply to the
   * whole dialog root.
   */
  @NonNull
  public final LinearLayout clickDialog;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvNum;

  private DialogRemindsignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickDialog, @NonNull TextView tvBtn1, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.clickDialog = clickDialog;
    this.tvBtn1 = tvBtn1;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindsignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_remindsign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindsignBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // clickDialog is rootView itself, so it needs no lookup or null check, though the cast still
      // requires a LinearLayout root; id stays unset until the tvBtn1 step.
      LinearLayout clickDialog = (LinearLayout) rootView;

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

      return new DialogRemindsignBinding((LinearLayout) rootView, clickDialog, tvBtn1, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
