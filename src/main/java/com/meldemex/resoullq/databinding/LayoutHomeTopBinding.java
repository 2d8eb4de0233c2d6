/*
 * Inflates or wraps the layout_home_top layout, keeping its RelativeLayout root and a single
 * RecyclerView. Both inflate overloads pass the inflated root to bind, which requires homeTopRecy
 * among its descendants.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class LayoutHomeTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView homeTopRecy;

  private LayoutHomeTopBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView homeTopRecy) {
    this.rootView = rootView;
    this.homeTopRecy = homeTopRecy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent, which bind
    // expects. attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.homeTopRecy;
      // Only the root's descendants are searched, so the RecyclerView cannot be the root itself.
      RecyclerView homeTopRecy = ViewBindings.findChildViewById(rootView, id);
      if (homeTopRecy == null) {
        break missingId;
      }

      return new LayoutHomeTopBinding((RelativeLayout) rootView, homeTopRecy);
    }
    // Reached only when homeTopRecy is missing, since it is the one lookup; the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
