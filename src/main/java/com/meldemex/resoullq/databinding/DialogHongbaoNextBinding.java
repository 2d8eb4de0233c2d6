/*
 * Gives typed access to the dialog_hongbao_next layout: a LinearLayout root and three TextView
 * children, held in final fields that the private constructor sets once. Instances come only from
 * inflate or bind. inflate builds the tree from the layout and defers to bind, which searches for
 * click_btn1, dialog_title1 and dialog_title2 in that order and throws on the first one it cannot
 * find.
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

/**
 "clickBtn1"：
 这是一个 TextView 控件。它的 ID 是 "click_btn1"
 "dialogTitle1"：
 这是一个 TextView 控件。它的 ID 是 "dialog_title1"
 "dialogTitle2"：
 这是另一个 TextView 控件。它的 ID 是 "dialog_title2"
 */
public final class DialogHongbaoNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickBtn1;

  @NonNull
  public final TextView dialogTitle1;

  @NonNull
  public final TextView dialogTitle2;

  private DialogHongbaoNextBinding(@NonNull LinearLayout rootView, @NonNull TextView clickBtn1,
      @NonNull TextView dialogTitle1, @NonNull TextView dialogTitle2) {
    this.rootView = rootView;
    this.clickBtn1 = clickBtn1;
    this.dialogTitle1 = dialogTitle1;
    this.dialogTitle2 = dialogTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHongbaoNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHongbaoNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params here. When attachToParent is
    // true the root is added by hand below, which fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_hongbao_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHongbaoNextBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // If several children are missing, only the first in lookup order is reported; with both
    // titles absent the message names dialog_title1.
    missingId: {
      id = R.id.click_btn1;
      TextView clickBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (clickBtn1 == null) {
        break missingId;
      }

      id = R.id.dialog_title1;
      TextView dialogTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle1 == null) {
        break missingId;
      }

      id = R.id.dialog_title2;
      TextView dialogTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogHongbaoNextBinding((LinearLayout) rootView, clickBtn1, dialogTitle1,
          dialogTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
