/*
 * Binds the fragment_card_flow layout, whose root view is itself a ViewPager2, so bind needs no
 * child lookup. inflate builds the tree and bind only checks and casts the root. The same object
 * is stored both as the root and as the viewPager field.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meldemex.resoullq.R;

/**
 * 卡片流容器 布局
 */
public final class FragmentCardFlowBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCardFlowBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardFlowBinding bind(@NonNull View rootView) {
    // Nothing touches rootView before the casts, so this explicit check is what reports a null
    // argument by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException when the root is not a ViewPager2. On success, viewPager and
    // rootView refer to one object.
    ViewPager2 viewPager = (ViewPager2) rootView;

    return new FragmentCardFlowBinding((ViewPager2) rootView, viewPager);
  }
}
