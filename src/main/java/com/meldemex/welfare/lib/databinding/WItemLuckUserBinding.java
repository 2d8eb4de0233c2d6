/*
 * Wraps one avatar page of the lucky user banner and exposes its header ImageView. inflate always
 * delegates to bind. bind finds the image among the root's descendants and returns the binding
 * with final fields, or throws a NullPointerException naming item_iv_header when the image is
 * absent.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;

/**
 * Binds R.layout.w_item_luck_user, one avatar page of the lucky user banner. Every child is
 * required.
 */
public final class WItemLuckUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvHeader;

  private WItemLuckUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIvHeader) {
    this.rootView = rootView;
    this.itemIvHeader = itemIvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemLuckUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemLuckUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only shapes the root's layout params. When attachToParent is
    // true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.w_item_luck_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemLuckUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Only children and deeper descendants of the root are searched, so the root's own id cannot
      // match.
      id = R.id.item_iv_header;
      ImageView itemIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemIvHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new WItemLuckUserBinding((ConstraintLayout) rootView, itemIvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
