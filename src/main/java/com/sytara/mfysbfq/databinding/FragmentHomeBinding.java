/*
 * Binds the fragment_home layout, whose root is a RelativeLayout rather than the LinearLayout used
 * by the other bindings here. bind resolves clickSearch, homeTopRecy and mATNativeAdView in that
 * order and constructs the object only when all three exist; inflate just builds the layout before
 * calling bind.
 */
package com.sytara.mfysbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.m_taku.MyATNativeView;
import com.sytara.mfysbfq.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clickSearch;

  @NonNull
  public final RecyclerView homeTopRecy;

  /**
   * Typed as MyATNativeView, so the widget with this ID must be of that class or a subclass.
   */
  @NonNull
  public final MyATNativeView mATNativeAdView;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout clickSearch,
      @NonNull RecyclerView homeTopRecy, @NonNull MyATNativeView mATNativeAdView) {
    this.rootView = rootView;
    this.clickSearch = clickSearch;
    this.homeTopRecy = homeTopRecy;
    this.mATNativeAdView = mATNativeAdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's root and can be cast to
    // RelativeLayout in bind; attaching, if asked, happens through addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.clickSearch;
      LinearLayout clickSearch = ViewBindings.findChildViewById(rootView, id);
      if (clickSearch == null) {
        break missingId;
      }

      id = R.id.homeTopRecy;
      RecyclerView homeTopRecy = ViewBindings.findChildViewById(rootView, id);
      if (homeTopRecy == null) {
        break missingId;
      }

      id = R.id.mATNativeAdView;
      MyATNativeView mATNativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (mATNativeAdView == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind is handed a root of any other
      // type.
      return new FragmentHomeBinding((RelativeLayout) rootView, clickSearch, homeTopRecy,
          mATNativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
