/*
 * Binds the item_news2 layout to typed view fields. It holds an ATNativeAdView, a clickClose
 * ImageView and the root LinearLayout, which is exposed both as itemClick and through getRoot. The
 * inflate methods create the tree and call bind, which requires atNative and clickClose to be
 * present.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.meldemex.resoullq.R;

public final class ItemNews2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ATNativeAdView atNative;

  @NonNull
  public final ImageView clickClose;

  @NonNull
  public final LinearLayout itemClick;

  private ItemNews2Binding(@NonNull LinearLayout rootView, @NonNull ATNativeAdView atNative,
      @NonNull ImageView clickClose, @NonNull LinearLayout itemClick) {
    this.rootView = rootView;
    this.atNative = atNative;
    this.clickClose = clickClose;
    this.itemClick = itemClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNews2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNews2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching happens in addView below. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNews2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.atNative;
      // The generic lookup casts to ATNativeAdView, so a view of another type with this ID throws
      // ClassCastException.
      ATNativeAdView atNative = ViewBindings.findChildViewById(rootView, id);
      if (atNative == null) {
        break missingId;
      }

      id = R.id.clickClose;
      ImageView clickClose = ViewBindings.findChildViewById(rootView, id);
      if (clickClose == null) {
        break missingId;
      }

      // The root cast runs last. A missing atNative or clickClose is therefore reported by name
      // before a non-LinearLayout root throws ClassCastException.
      LinearLayout itemClick = (LinearLayout) rootView;

      return new ItemNews2Binding((LinearLayout) rootView, atNative, clickClose, itemClick);
    }
    // For example, a missing clickClose leaves id at R.id.clickClose, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
