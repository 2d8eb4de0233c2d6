/*
 * Wraps the w_activity_cash layout, whose root is itself a FragmentContainerView, so bind does no
 * child lookups and only checks and casts the view it is given.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.meldemex.welfare.lib.R;

public final class WActivityCashBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Points at the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private WActivityCashBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WActivityCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; it is added to the parent only when
    // attachToParent is true, then bound.
    View root = inflater.inflate(R.layout.w_activity_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WActivityCashBinding bind(@NonNull View rootView) {
    // Checked by hand because @NonNull is not enforced when the code runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new WActivityCashBinding((FragmentContainerView) rootView, fragmentContainerView);
  }
}
