/*
 * Binds the item_main layout to typed view fields. The inflate methods create the view tree and
 * call bind, which requires item_log and item_time under the root. The root LinearLayout is
 * exposed both through getRoot and as atItemclick.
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

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout atItemclick;

  @NonNull
  public final TextView itemLog;

  @NonNull
  public final TextView itemTime;

  private ItemMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout atItemclick,
      @NonNull TextView itemLog, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.atItemclick = atItemclick;
    this.itemLog = itemLog;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without parent-supplied layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. addView below attaches the view, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // This cast runs before id is first set. That is fine because id is only read after a break,
      // and every break follows an assignment. A root that is not a LinearLayout throws
      // ClassCastException here, before any lookup.
      LinearLayout atItemclick = (LinearLayout) rootView;

      id = R.id.item_log;
      TextView itemLog = ViewBindings.findChildViewById(rootView, id);
      if (itemLog == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      return new ItemMainBinding((LinearLayout) rootView, atItemclick, itemLog, itemTime);
    }
    // If item_log is missing, id is R.id.item_log and item_time is never looked up. If only
    // item_time is missing, id is R.id.item_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
