/*
 * Binds the item_tixian layout to typed view fields. The inflate overloads create the view tree
 * and pass it to bind, which finds amount, createTime, sourceTypeName and vLine by ID, in that
 * order, and throws on the first missing one. itemClick is the root LinearLayout, the same object
 * getRoot returns.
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

public final class ItemTixianBinding implements ViewBinding {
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

  private ItemTixianBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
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
  public static ItemTixianBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. addView below attaches the view, so attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_tixian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTixianBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      // The root is cast instead of searched. A root that is not a LinearLayout throws
      // ClassCastException here, after amount and createTime were found.
      LinearLayout itemClick = (LinearLayout) rootView;

      id = R.id.sourceTypeName;
      TextView sourceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (sourceTypeName == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is typed as plain View, so any view class under this ID is accepted. The text fields
      // above must be TextViews or the generic cast throws.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemTixianBinding((LinearLayout) rootView, amount, createTime, itemClick,
          sourceTypeName, vLine);
    }
    // For example, if sourceTypeName is absent, id still holds R.id.sourceTypeName, so the message
    // names it and vLine is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
