/*
 * Binds the search screen's back button, search button, text field, result list and toolbar as
 * final fields. The inflate overloads inflate without attaching, optionally add the root to the
 * parent, and delegate to bind. bind checks the five children in a fixed order. It either returns
 * a binding whose fields are all non-null or throws naming the first missing id, so a layout
 * missing any of these views fails at bind time rather than when the view is used.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

/**
 * Views of R.layout.activity_esarch: title bar, search box with its button, and the result list.
 */
public final class ActivityEsarchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final TextView clickEsearch;

  @NonNull
  public final EditText etEsarch;

  @NonNull
  public final RecyclerView recyEsarchList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEsarchBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout clickBack,
      @NonNull TextView clickEsearch, @NonNull EditText etEsarch,
      @NonNull RecyclerView recyEsarchList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clickBack = clickBack;
    this.clickEsearch = clickEsearch;
    this.etEsarch = etEsarch;
    this.recyEsarchList = recyEsarchList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsarchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsarchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the view; parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_esarch, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsarchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.clickEsearch;
      // findChildViewById searches the whole subtree under rootView, not just its direct children.
      TextView clickEsearch = ViewBindings.findChildViewById(rootView, id);
      if (clickEsearch == null) {
        break missingId;
      }

      id = R.id.etEsarch;
      // A null result breaks out with id set to R.id.etEsarch, and the earlier lookups are then
      // discarded.
      EditText etEsarch = ViewBindings.findChildViewById(rootView, id);
      if (etEsarch == null) {
        break missingId;
      }

      id = R.id.recyEsarchList;
      RecyclerView recyEsarchList = ViewBindings.findChildViewById(rootView, id);
      if (recyEsarchList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityEsarchBinding((LinearLayout) rootView, clickBack, clickEsearch, etEsarch,
          recyEsarchList, toolbar);
    }
    // Reached only through a break, so id is the missing view's; getResourceName gives its full
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
