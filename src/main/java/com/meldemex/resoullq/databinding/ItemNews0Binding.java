/*
 * Binds the item_news0 layout to typed view fields. The inflate overloads create the tree and
 * delegate to bind. bind finds imagSrc, source and title in that order and throws on the first
 * absent one. itemClick is the root LinearLayout itself, the same object getRoot returns.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class ItemNews0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagSrc;

  @NonNull
  public final LinearLayout itemClick;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  private ItemNews0Binding(@NonNull LinearLayout rootView, @NonNull ImageView imagSrc,
      @NonNull LinearLayout itemClick, @NonNull TextView source, @NonNull TextView title) {
    this.rootView = rootView;
    this.imagSrc = imagSrc;
    this.itemClick = itemClick;
    this.source = source;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNews0Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNews0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView below, which throws when attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.item_news0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNews0Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.imagSrc;
      // The generic lookup casts to ImageView, so a view of another type with this ID throws
      // ClassCastException.
      ImageView imagSrc = ViewBindings.findChildViewById(rootView, id);
      if (imagSrc == null) {
        break missingId;
      }

      // itemClick needs no lookup because it is the root, cast to LinearLayout. The cast fails for
      // any other root type.
      LinearLayout itemClick = (LinearLayout) rootView;

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNews0Binding((LinearLayout) rootView, imagSrc, itemClick, source, title);
    }
    // For example, a missing source leaves id at R.id.source, so the message names it and title is
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
