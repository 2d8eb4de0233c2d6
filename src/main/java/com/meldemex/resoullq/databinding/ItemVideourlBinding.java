/*
 * Inflates or wraps the item_videourl layout and holds typed references to its three text views
 * and its root row. Both inflate overloads end in bind, which finds each child by ID and casts the
 * root to LinearLayout. The resulting object only reads fields that are set once in the
 * constructor.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class ItemVideourlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickDelete;

  @NonNull
  public final TextView clickPlayer;

  /**
   * Refers to the same LinearLayout object as rootView, because bind assigns it from the root
   * rather than searching for it.
   */
  @NonNull
  public final LinearLayout itemClick;

  @NonNull
  public final TextView tvUrl;

  private ItemVideourlBinding(@NonNull LinearLayout rootView, @NonNull TextView clickDelete,
      @NonNull TextView clickPlayer, @NonNull LinearLayout itemClick, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.clickDelete = clickDelete;
    this.clickPlayer = clickPlayer;
    this.itemClick = itemClick;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideourlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideourlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view. Attaching is done separately below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_videourl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideourlBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.clickDelete;
      TextView clickDelete = ViewBindings.findChildViewById(rootView, id);
      if (clickDelete == null) {
        break missingId;
      }

      id = R.id.clickPlayer;
      TextView clickPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clickPlayer == null) {
        break missingId;
      }

      // No lookup is done here, so id still holds R.id.clickPlayer. A root that is not a
      // LinearLayout fails with ClassCastException instead of the missing-ID message.
      LinearLayout itemClick = (LinearLayout) rootView;

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new ItemVideourlBinding((LinearLayout) rootView, clickDelete, clickPlayer, itemClick,
          tvUrl);
    }
    // id holds the ID that failed. For example, if tvUrl is absent, the first two lookups succeed,
    // id is R.id.tvUrl, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
