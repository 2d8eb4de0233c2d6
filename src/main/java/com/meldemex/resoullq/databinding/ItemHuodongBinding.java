/*
 * Binds the item_huodong layout to typed view fields. Either inflate method builds the view tree
 * and passes it to bind, which looks up each required child by ID and throws if one is absent. The
 * root LinearLayout is held twice: as the private rootView returned by getRoot, and as the public
 * itemClick field.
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

public final class ItemHuodongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickGO;

  @NonNull
  public final LinearLayout itemClick;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private ItemHuodongBinding(@NonNull LinearLayout rootView, @NonNull TextView clickGO,
      @NonNull LinearLayout itemClick, @NonNull TextView tvIntroduction, @NonNull TextView tvName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clickGO = clickGO;
    this.itemClick = itemClick;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHuodongBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent, and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHuodongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. The addView below does the
    // attaching, so passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_huodong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHuodongBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.clickGO;
      TextView clickGO = ViewBindings.findChildViewById(rootView, id);
      if (clickGO == null) {
        break missingId;
      }

      // No lookup is needed because itemClick is the root itself. The cast throws
      // ClassCastException if bind receives a root that is not a LinearLayout.
      LinearLayout itemClick = (LinearLayout) rootView;

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemHuodongBinding((LinearLayout) rootView, clickGO, itemClick, tvIntroduction,
          tvName, vLine);
    }
    // id still holds the ID whose lookup failed. For example, a missing tvName leaves R.id.tvName
    // in id, so the message names that view and vLine is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
