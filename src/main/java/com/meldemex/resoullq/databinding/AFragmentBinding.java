/*
 * Wraps the inflated layout so a fragment gets its LinearLayout root through the ViewBinding
 * interface. Both inflate overloads end in bind, which only rejects a null root and casts it,
 * because no child views are bound.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldemex.resoullq.R;

/**
 * Views of R.layout.a_fragment, the blank fragment template; only the root is bound.
 */
public final class AFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only lends its layout params here.
    View root = inflater.inflate(R.layout.a_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new AFragmentBinding((LinearLayout) rootView);
  }
}
