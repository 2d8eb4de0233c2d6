/*
 * Binds the item_jinbi layout to typed view fields. The inflate overloads create the view tree and
 * hand it to bind, which finds amount, createTime, sourceTypeName and vLine by ID in that order
 * and fails fast on the first one missing. itemClick and getRoot return the same root LinearLayout
 * object.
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

public final class ItemJinbiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final LinearLayout itemClick;

  @NonNull
  public final TextView sourceTypeName;

  @NonNull
  public final View vLine;

  private ItemJinbiBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView createTime, @NonNull LinearLayout itemClick,
      @NonNull TextView sourceTypeName, @NonNull View vLine) {
    this.rootView = rootView;
    this.amount = amount;
    this.createTime = createTime;
    this.itemClick = itemClick;
    this.sourceTypeName = sourceTypeName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJinbiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJinbiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the addView call below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_jinbi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJinbiBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.amount;
      // The generic lookup casts its result to TextView, so a view of another type under this ID
      // throws ClassCastException rather than returning null.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      // The root doubles as the itemClick view, and the cast fails if the root is not a
      // LinearLayout.
      LinearLayout itemClick = (LinearLayout) rootView;

      id = R.id.sourceTypeName;
      TextView sourceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (sourceTypeName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemJinbiBinding((LinearLayout) rootView, amount, createTime, itemClick,
          sourceTypeName, vLine);
    }
    // Because id is reassigned before each lookup, a missing amount reports R.id.amount's resource
    // name and stops before createTime is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
