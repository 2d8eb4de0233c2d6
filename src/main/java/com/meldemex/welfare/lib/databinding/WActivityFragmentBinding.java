/*
 * Wraps the w_activity_fragment layout, whose root view is a FragmentContainerView; bind checks
 * the given root for null and casts it, with no child lookups needed.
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

public final class WActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView, since the root itself is the bound view.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private WActivityFragmentBinding(@NonNull FragmentContainerView rootView,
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
  public static WActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the result is the layout root even when a parent is given; it
    // joins the parent on the next lines only if attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.w_activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WActivityFragmentBinding bind(@NonNull View rootView) {
    // Throws NullPointerException naming the argument, since @NonNull is only an annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new WActivityFragmentBinding((FragmentContainerView) rootView, fragmentContainerView);
  }
}
