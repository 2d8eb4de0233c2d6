/*
 * Binds the list and its pull-to-refresh layout, each looked up once. The inflate overloads
 * inflate without attaching, optionally add the root to the parent, and delegate to bind. bind
 * checks payList first and then srlFresh. It either returns a binding with both fields non-null or
 * throws naming the first missing id.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of R.layout.fragment_shortpaylist: the drama grid inside its pull-to-refresh layout.
 */
public final class FragmentShortpaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final SmartRefreshLayout srlFresh;

  private FragmentShortpaylistBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView payList,
      @NonNull SmartRefreshLayout srlFresh) {
    this.rootView = rootView;
    this.payList = payList;
    this.srlFresh = srlFresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortpaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortpaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the view; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_shortpaylist, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortpaylistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.payList;
      // Searches the descendants of rootView. If the list is missing, the lookup of srlFresh never
      // runs.
      RecyclerView payList = ViewBindings.findChildViewById(rootView, id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.srlFresh;
      SmartRefreshLayout srlFresh = ViewBindings.findChildViewById(rootView, id);
      if (srlFresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentShortpaylistBinding((LinearLayout) rootView, payList, srlFresh);
    }
    // Reached only through a break, so id is the missing view's; the message carries its full
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
