/*
 * Gives typed access to the views of the activity_main layout, whose root is a RelativeLayout
 * rather than the LinearLayout roots used by the other bindings. inflate produces the tree and
 * delegates to bind, which collects twelve required children by id and constructs the binding only
 * when all exist. A missing child aborts with a NullPointerException naming its id. Field names
 * are camelCase forms of the ids, as main_fl becomes mainFl.
 */
package com.sytara.mfysbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytara.mfysbfq.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same view that bind received, narrowed to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttn;

  @NonNull
  public final RelativeLayout clickHome;

  @NonNull
  public final RelativeLayout clickMy;

  @NonNull
  public final RelativeLayout clickVideo;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgMy;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final FrameLayout mainBander;

  @NonNull
  public final FrameLayout mainFl;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvVideo;

  /**
   * Private so that every instance comes from bind with all twelve views already resolved; the
   * assignments below never change afterward.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttn,
      @NonNull RelativeLayout clickHome, @NonNull RelativeLayout clickMy,
      @NonNull RelativeLayout clickVideo, @NonNull ImageView imgHome, @NonNull ImageView imgMy,
      @NonNull ImageView imgVideo, @NonNull FrameLayout mainBander, @NonNull FrameLayout mainFl,
      @NonNull TextView tvHome, @NonNull TextView tvMy, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.buttn = buttn;
    this.clickHome = clickHome;
    this.clickMy = clickMy;
    this.clickVideo = clickVideo;
    this.imgHome = imgHome;
    this.imgMy = imgMy;
    this.imgVideo = imgVideo;
    this.mainBander = mainBander;
    this.mainFl = mainFl;
    this.tvHome = tvHome;
    this.tvMy = tvMy;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and a non-null parent only supplies layout params for the new
    // root. Attaching happens in the addView below, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The search order is buttn, then the three click views, the three img views, mainBander,
    // main_fl and the three tv views. Because the block exits at the first null, only one missing
    // id is ever reported per call.
    missingId: {
      id = R.id.buttn;
      // The element type comes from the variable, so the view with id buttn must be a LinearLayout
      // or this assignment throws ClassCastException.
      LinearLayout buttn = ViewBindings.findChildViewById(rootView, id);
      if (buttn == null) {
        break missingId;
      }

      id = R.id.clickHome;
      RelativeLayout clickHome = ViewBindings.findChildViewById(rootView, id);
      if (clickHome == null) {
        break missingId;
      }

      id = R.id.clickMy;
      RelativeLayout clickMy = ViewBindings.findChildViewById(rootView, id);
      if (clickMy == null) {
        break missingId;
      }

      id = R.id.clickVideo;
      RelativeLayout clickVideo = ViewBindings.findChildViewById(rootView, id);
      if (clickVideo == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgMy;
      ImageView imgMy = ViewBindings.findChildViewById(rootView, id);
      if (imgMy == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.mainBander;
      // Both mainBander and main_fl are expected to be FrameLayout views in the layout.
      FrameLayout mainBander = ViewBindings.findChildViewById(rootView, id);
      if (mainBander == null) {
        break missingId;
      }

      id = R.id.main_fl;
      FrameLayout mainFl = ViewBindings.findChildViewById(rootView, id);
      if (mainFl == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMy;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root view that is not a RelativeLayout throws
      // ClassCastException in this cast.
      return new ActivityMainBinding((RelativeLayout) rootView, buttn, clickHome, clickMy,
          clickVideo, imgHome, imgMy, imgVideo, mainBander, mainFl, tvHome, tvMy, tvVideo);
    }
    // Resolves the last attempted id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
