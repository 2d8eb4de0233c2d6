/*
 * Lets callers reach the views of the dialog_two_title_two_btn layout, a LinearLayout root with
 * four TextView children, through final fields. inflate builds the tree and hands it to bind. bind
 * checks click_btn1, click_btn2, dialog_title1 and dialog_title2 in that order. The private
 * constructor runs only once all four are found, so every field is non-null in any binding
 * returned.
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
 "clickBtn1"：这是一个 TextView
 "clickBtn2"：这是另一个 TextView
 "dialogTitle1"：这是一个 TextView
 "dialogTitle2"：这是另一个 TextView
 */
public final class DialogTwoTitleTwoBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickBtn1;

  @NonNull
  public final TextView clickBtn2;

  @NonNull
  public final TextView dialogTitle1;

  @NonNull
  public final TextView dialogTitle2;

  private DialogTwoTitleTwoBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clickBtn1, @NonNull TextView clickBtn2, @NonNull TextView dialogTitle1,
      @NonNull TextView dialogTitle2) {
    this.rootView = rootView;
    this.clickBtn1 = clickBtn1;
    this.clickBtn2 = clickBtn2;
    this.dialogTitle1 = dialogTitle1;
    this.dialogTitle2 = dialogTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoTitleTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached and unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoTitleTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but false keeps attachment under this method's control while
    // still producing layout params that fit parent.
    View root = inflater.inflate(R.layout.dialog_two_title_two_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoTitleTwoBtnBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Example: with click_btn2 alone missing, click_btn1 is found, id becomes click_btn2, the
    // break fires and the message names click_btn2.
    missingId: {
      id = R.id.click_btn1;
      TextView clickBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (clickBtn1 == null) {
        break missingId;
      }

      id = R.id.click_btn2;
      TextView clickBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (clickBtn2 == null) {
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

      return new DialogTwoTitleTwoBtnBinding((LinearLayout) rootView, clickBtn1, clickBtn2,
          dialogTitle1, dialogTitle2);
    }
    // getResourceName expands the int id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
