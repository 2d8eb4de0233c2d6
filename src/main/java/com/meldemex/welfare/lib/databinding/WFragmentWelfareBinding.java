/*
 * Binds the w_fragment_welfare layout, a ConstraintLayout holding a RecyclerView and a
 * SmartRefreshLayout. inflate produces the view tree and defers to bind, which finds both children
 * by ID and either builds the binding or throws naming the first missing ID.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The two public fields are final and set once, from views that bind has already checked.
 */
public final class WFragmentWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView wRecyclerView;

  @NonNull
  public final SmartRefreshLayout wRefreshLayout;

  private WFragmentWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView wRecyclerView, @NonNull SmartRefreshLayout wRefreshLayout) {
    this.rootView = rootView;
    this.wRecyclerView = wRecyclerView;
    this.wRefreshLayout = wRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WFragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WFragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the inflated root's layout parameters; the root joins
    // the parent only through the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.w_fragment_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WFragmentWelfareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recycler view is searched first, so when both views are absent the message names
      // w_recycler_view.
      id = R.id.w_recycler_view;
      RecyclerView wRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wRecyclerView == null) {
        break missingId;
      }

      id = R.id.w_refresh_layout;
      SmartRefreshLayout wRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (wRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WFragmentWelfareBinding((ConstraintLayout) rootView, wRecyclerView, wRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the resource name of whichever ID was assigned last before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
