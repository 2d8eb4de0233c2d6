/*
 * Binds the fragment_card_video layout, a ConstraintLayout holding a frame container, a cover
 * image, a hint text and icon, an enter area with background, button and inner layout, error and
 * loading views, a pause icon and three text labels. inflate builds the tree and hands it to bind.
 * bind resolves all thirteen children by id in a fixed order and stops at the first one missing.
 * The private constructor is called only after every lookup succeeds, so each public field of a
 * returned binding is non-null.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.rqd.view.TextViewBold;
import com.bytedance.sdk.djx.core.business.view.DJXErrorView;
import com.bytedance.sdk.djx.core.business.view.loading.DJXDmtLoadingLayout;
import com.meldemex.resoullq.R;

public final class FragmentCardVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dramaContainer;

  @NonNull
  public final ImageView dramaCover;

  @NonNull
  public final TextView dramaDescHint;

  @NonNull
  public final ImageView dramaDescIcon;

  /**
   * This field is typed as plain View, so any widget carrying this id passes the lookup without a
   * type check.
   */
  @NonNull
  public final View dramaEnterBg;

  @NonNull
  public final TextView dramaEnterBtn;

  @NonNull
  public final ConstraintLayout dramaEnterLayout;

  /**
   * This is a library view type. The assignment from findChildViewById casts to it, so the layout
   * must declare this class or a ClassCastException follows.
   */
  @NonNull
  public final DJXErrorView errorLayout;

  @NonNull
  public final ImageView ivPause;

  /**
   * Like errorLayout, this field holds a library view type and gets the same cast on assignment.
   */
  @NonNull
  public final DJXDmtLoadingLayout loadingLayout;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextViewBold tvTitle;

  /**
   * Parameters follow the same order as the lookups in bind. Several share a type, such as
   * dramaDescHint, tvIcp and tvIndex, so swapped arguments would still compile.
   */
  private FragmentCardVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dramaContainer, @NonNull ImageView dramaCover,
      @NonNull TextView dramaDescHint, @NonNull ImageView dramaDescIcon,
      @NonNull View dramaEnterBg, @NonNull TextView dramaEnterBtn,
      @NonNull ConstraintLayout dramaEnterLayout, @NonNull DJXErrorView errorLayout,
      @NonNull ImageView ivPause, @NonNull DJXDmtLoadingLayout loadingLayout,
      @NonNull TextView tvIcp, @NonNull TextView tvIndex, @NonNull TextViewBold tvTitle) {
    this.rootView = rootView;
    this.dramaContainer = dramaContainer;
    this.dramaCover = dramaCover;
    this.dramaDescHint = dramaDescHint;
    this.dramaDescIcon = dramaDescIcon;
    this.dramaEnterBg = dramaEnterBg;
    this.dramaEnterBtn = dramaEnterBtn;
    this.dramaEnterLayout = dramaEnterLayout;
    this.errorLayout = errorLayout;
    this.ivPause = ivPause;
    this.loadingLayout = loadingLayout;
    this.tvIcp = tvIcp;
    this.tvIndex = tvIndex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but is not attached here. The
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardVideoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // Views later in the order are never searched.
    int id;
    missingId: {
      id = R.id.drama_container;
      FrameLayout dramaContainer = ViewBindings.findChildViewById(rootView, id);
      if (dramaContainer == null) {
        break missingId;
      }

      id = R.id.drama_cover;
      ImageView dramaCover = ViewBindings.findChildViewById(rootView, id);
      if (dramaCover == null) {
        break missingId;
      }

      id = R.id.drama_desc_hint;
      TextView dramaDescHint = ViewBindings.findChildViewById(rootView, id);
      if (dramaDescHint == null) {
        break missingId;
      }

      id = R.id.drama_desc_icon;
      ImageView dramaDescIcon = ViewBindings.findChildViewById(rootView, id);
      if (dramaDescIcon == null) {
        break missingId;
      }

      id = R.id.drama_enter_bg;
      // No cast applies here, because the target type is View.
      View dramaEnterBg = ViewBindings.findChildViewById(rootView, id);
      if (dramaEnterBg == null) {
        break missingId;
      }

      id = R.id.drama_enter_btn;
      TextView dramaEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (dramaEnterBtn == null) {
        break missingId;
      }

      id = R.id.drama_enter_layout;
      ConstraintLayout dramaEnterLayout = ViewBindings.findChildViewById(rootView, id);
      if (dramaEnterLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      DJXErrorView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      DJXDmtLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. The argument order must
      // match the constructor, since same-typed views could be swapped unnoticed.
      return new FragmentCardVideoBinding((ConstraintLayout) rootView, dramaContainer, dramaCover,
          dramaDescHint, dramaDescIcon, dramaEnterBg, dramaEnterBtn, dramaEnterLayout, errorLayout,
          ivPause, loadingLayout, tvIcp, tvIndex, tvTitle);
    }
    // For example, if only drama_cover is absent, the container lookup passes, id becomes
    // drama_cover and the break fires. The message then ends with that id's package:id/drama_cover
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
