/*
 * Wraps the dialog_tijiaook layout so its views are reachable as final fields: the LinearLayout
 * root, an inner LinearLayout, three TextViews and an ImageView. inflate creates the tree and
 * calls bind. bind fetches five children by id and takes clickDialog from the root itself. Any
 * missing child aborts with a NullPointerException, so no binding is ever built half-filled.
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

/**
 "bj"：这是一个 LinearLayout
 "btn1"：这是一个 TextView
 "clickDialog"：这是根布局 LinearLayout
 "topImg"：这是一个 ImageView，用于显示图片
 "tv1"：这是一个 TextView，用于显示文本
 "tv2"：这是另一个 TextView，用于显示文本
 */
public final class DialogTijiaookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bj;

  @NonNull
  public final TextView btn1;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout clickDialog;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private DialogTijiaookBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bj,
      @NonNull TextView btn1, @NonNull LinearLayout clickDialog, @NonNull ImageView topImg,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.bj = bj;
    this.btn1 = btn1;
    this.clickDialog = clickDialog;
    this.topImg = topImg;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTijiaookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTijiaookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater only borrows parent for layout params; the addView below performs
    // the attach and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_tijiaook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTijiaookBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.bj;
      LinearLayout bj = ViewBindings.findChildViewById(rootView, id);
      if (bj == null) {
        break missingId;
      }

      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is rootView itself. id is left unchanged
      // here, so a later miss still reports its own id.
      LinearLayout clickDialog = (LinearLayout) rootView;

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as clickDialog.
      return new DialogTijiaookBinding((LinearLayout) rootView, bj, btn1, clickDialog, topImg, tv1,
          tv2);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
