/*
 * Binds the view_drama_detail layout, a ConstraintLayout root, to typed fields for five views
 * below it: a nested ConstraintLayout, three TextViews and an ImageView. The inflate overloads
 * create the tree, attach it only on request and pass the root to bind; bind can also be called on
 * a root built elsewhere. Lookups run in field order and the first absent id ends the binding with
 * a NullPointerException naming it, so a returned instance has no null field.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class ViewDramaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final TextView djxDramaDesc;

  @NonNull
  public final ImageView djxDramaIv;

  @NonNull
  public final TextView djxDramaTitle;

  @NonNull
  public final TextView tvIcpNumber;

  private ViewDramaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout descLayout, @NonNull TextView djxDramaDesc,
      @NonNull ImageView djxDramaIv, @NonNull TextView djxDramaTitle,
      @NonNull TextView tvIcpNumber) {
    this.rootView = rootView;
    this.descLayout = descLayout;
    this.djxDramaDesc = djxDramaDesc;
    this.djxDramaIv = djxDramaIv;
    this.djxDramaTitle = djxDramaTitle;
    this.tvIcpNumber = tvIcpNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_drama_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDramaDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.desc_layout;
      // descLayout is a ConstraintLayout found below the root, separate from rootView, which is
      // also a ConstraintLayout.
      ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.djx_drama_desc;
      TextView djxDramaDesc = ViewBindings.findChildViewById(rootView, id);
      if (djxDramaDesc == null) {
        break missingId;
      }

      id = R.id.djx_drama_iv;
      ImageView djxDramaIv = ViewBindings.findChildViewById(rootView, id);
      if (djxDramaIv == null) {
        break missingId;
      }

      id = R.id.djx_drama_title;
      TextView djxDramaTitle = ViewBindings.findChildViewById(rootView, id);
      if (djxDramaTitle == null) {
        break missingId;
      }

      // The id tv_icp_number fills the field tvIcpNumber; a layout that lacks it fails here even
      // if the four views before it are present.
      id = R.id.tv_icp_number;
      TextView tvIcpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIcpNumber == null) {
        break missingId;
      }

      return new ViewDramaDetailBinding((ConstraintLayout) rootView, descLayout, djxDramaDesc,
          djxDramaIv, djxDramaTitle, tvIcpNumber);
    }
    // id holds the last id tried, which after a break is the one that failed, so getResourceName
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
