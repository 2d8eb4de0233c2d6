/*
 * Binds the up_apk layout: a RelativeLayout root, and below it three TextViews, three ImageViews
 * and two nested RelativeLayouts, each kept in a public final field. Callers either go through an
 * inflate overload, which inflates with a false attach flag, optionally adds the root to the
 * parent and then calls bind, or call bind on a root they already hold. bind resolves the eight
 * ids one after another and throws a NullPointerException for the first one it cannot find, so the
 * object is built only when all eight exist.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class UpApkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clickNext;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgText;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final ImageView upX;

  private UpApkBinding(@NonNull RelativeLayout rootView, @NonNull TextView clickNext,
      @NonNull ImageView img, @NonNull ImageView imgText, @NonNull RelativeLayout rlContent,
      @NonNull TextView textContent, @NonNull TextView textTitle, @NonNull RelativeLayout top,
      @NonNull ImageView upX) {
    this.rootView = rootView;
    this.clickNext = clickNext;
    this.img = img;
    this.imgText = imgText;
    this.rlContent = rlContent;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.top = top;
    this.upX = upX;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value; it is
    // attached by addView only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.up_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpApkBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed; with
    // click_next present but img absent the error names img.
    missingId: {
      id = R.id.click_next;
      TextView clickNext = ViewBindings.findChildViewById(rootView, id);
      if (clickNext == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_text;
      ImageView imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.up_x;
      ImageView upX = ViewBindings.findChildViewById(rootView, id);
      if (upX == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; rlContent and top are separate RelativeLayouts found
      // below it, not the root itself.
      return new UpApkBinding((RelativeLayout) rootView, clickNext, img, imgText, rlContent,
          textContent, textTitle, top, upX);
    }
    // The message uses the full resource name, such as one ending in :id/up_x, instead of the raw
    // id value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
