/*
 * Wraps the dialog_homerun layout: a LinearLayout root holding two ImageView children, exposed as
 * final fields. Both inflate overloads build the view tree and pass it to bind. bind looks the
 * children up by id and calls the private constructor only once every one is found, so a returned
 * binding never holds a null view.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

/**
 "ImgImg"：
 这是一个用于显示图片的 ImageView 控件。它的 ID 是 "ImgImg"
 "imgX"：
 这是另一个用于显示图片的 ImageView 控件。它的 ID 是 "imgX"

 */
public final class DialogHomerunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImgImg;

  @NonNull
  public final ImageView imgX;

  private DialogHomerunBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImgImg,
      @NonNull ImageView imgX) {
    this.rootView = rootView;
    this.ImgImg = ImgImg;
    this.imgX = imgX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent is used to build the root's layout
   * params.
   */
  @NonNull
  public static DialogHomerunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomerunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params for that parent without
    // adding it. The add happens next, and for it parent must not be null.
    View root = inflater.inflate(R.layout.dialog_homerun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomerunBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ImgImg;
      ImageView ImgImg = ViewBindings.findChildViewById(rootView, id);
      if (ImgImg == null) {
        break missingId;
      }

      id = R.id.imgX;
      ImageView imgX = ViewBindings.findChildViewById(rootView, id);
      if (imgX == null) {
        break missingId;
      }

      return new DialogHomerunBinding((LinearLayout) rootView, ImgImg, imgX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
