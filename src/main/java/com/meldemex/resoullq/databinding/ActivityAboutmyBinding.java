/*
 * Looks up the about screen's five views once and keeps them in final fields, so callers reach
 * them without findViewById. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent, and hand it to bind. bind checks the children in a fixed order. It either
 * returns a binding whose fields are all non-null or throws an error that names the first id it
 * could not find. A binding holds nothing beyond these view references.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

/**
 * Views of R.layout.activity_aboutmy: title bar, version line and the ICP filing link.
 */
public final class ActivityAboutmyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final TextView clickUrl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutmyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout clickBack,
      @NonNull TextView clickUrl, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clickBack = clickBack;
    this.clickUrl = clickUrl;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutmyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the view, while parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_aboutmy, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutmyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.clickBack;
      // Searches the descendants of rootView. A null result breaks out of the labelled block with
      // id still holding this view's id.
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.clickUrl;
      TextView clickUrl = ViewBindings.findChildViewById(rootView, id);
      if (clickUrl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAboutmyBinding((LinearLayout) rootView, clickBack, clickUrl, toolbar,
          tvTitle, tvVersion);
    }
    // Reached only through a break, so id belongs to the missing view. getResourceName returns its
    // full name in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
