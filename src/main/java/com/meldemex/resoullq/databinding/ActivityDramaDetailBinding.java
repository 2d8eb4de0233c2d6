/*
 * Binds the activity_drama_detail layout to typed references for six child views under a
 * ConstraintLayout root, including the custom widget types FloatingMagnetView and
 * RewardProgressBar. inflate builds the tree and passes its root to bind, which finds each child
 * by id and only then calls the private constructor. Every field of a binding is therefore
 * non-null and fixed.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;
import com.meldemex.welfare.lib.widget.FloatingMagnetView;
import com.meldemex.welfare.lib.widget.circular_reward.RewardProgressBar;

public final class ActivityDramaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RelativeLayout adContainer2;

  @NonNull
  public final ImageView clickClose;

  @NonNull
  public final FloatingMagnetView floatingView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RewardProgressBar progressBar;

  /**
   * Reached only from bind, so each argument has already been found in the tree.
   */
  private ActivityDramaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull RelativeLayout adContainer2,
      @NonNull ImageView clickClose, @NonNull FloatingMagnetView floatingView,
      @NonNull FrameLayout fragmentContainer, @NonNull RewardProgressBar progressBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainer2 = adContainer2;
    this.clickClose = clickClose;
    this.floatingView = floatingView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without layout params from
    // its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and parent is null, the call fails at addView. When it is false,
    // the root is returned unattached, with layout params already built from parent.
    View root = inflater.inflate(R.layout.activity_drama_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Ids here use the layout's names, such as ad_container, while the fields use camelCase, such
    // as adContainer. A missing child exits this block with id set to the id that failed, so only
    // the first absent view in this order is reported.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_container2;
      RelativeLayout adContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer2 == null) {
        break missingId;
      }

      id = R.id.clickClose;
      ImageView clickClose = ViewBindings.findChildViewById(rootView, id);
      if (clickClose == null) {
        break missingId;
      }

      id = R.id.floating_view;
      FloatingMagnetView floatingView = ViewBindings.findChildViewById(rootView, id);
      if (floatingView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RewardProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a root of another type passes every check and
      // then throws ClassCastException.
      return new ActivityDramaDetailBinding((ConstraintLayout) rootView, adContainer, adContainer2,
          clickClose, floatingView, fragmentContainer, progressBar);
    }
    // If getResourceName cannot resolve the id, it throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
