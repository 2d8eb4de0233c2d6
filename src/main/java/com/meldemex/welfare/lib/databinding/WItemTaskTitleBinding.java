/*
 * Binds the w_item_task_title layout, whose root is a FrameLayout holding a single required
 * TextView. The inflate methods create the tree and pass it to bind, which checks for that one
 * child before constructing the object, so the binding either holds both views or is never
 * created.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;

public final class WItemTaskTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemTvTaskTitle;

  private WItemTaskTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView itemTvTaskTitle) {
    this.rootView = rootView;
    this.itemTvTaskTitle = itemTvTaskTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is always this layout's root, which
    // bind then casts to FrameLayout.
    View root = inflater.inflate(R.layout.w_item_task_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemTaskTitleBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_tv_task_title;
      TextView itemTvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTaskTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when bind is handed a root that is not a FrameLayout, even if
      // the title child exists.
      return new WItemTaskTitleBinding((FrameLayout) rootView, itemTvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
