/*
 * Binds the activity_tixianlist layout: a LinearLayout root with a back area, a toolbar, a title
 * and a RecyclerView. Both inflate overloads feed the inflated root to bind, which finds the four
 * children in order and builds the binding only when all exist; otherwise it throws with the first
 * absent ID.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class ActivityTixianlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickBack;

  /**
   * Only the view reference is stored; no adapter or other setup is applied to it here.
   */
  @NonNull
  public final RecyclerView recyTixianList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, so each argument is already known to be non-null.
   */
  private ActivityTixianlistBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clickBack, @NonNull RecyclerView recyTixianList,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickBack = clickBack;
    this.recyTixianList = recyTixianList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTixianlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root keeps no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTixianlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding to the parent happens once, in the branch below.
    View root = inflater.inflate(R.layout.activity_tixianlist, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTixianlistBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.recyTixianList;
      RecyclerView recyTixianList = ViewBindings.findChildViewById(rootView, id);
      if (recyTixianList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the root cast to LinearLayout throws
      // ClassCastException if the layout's top element is another type.
      return new ActivityTixianlistBinding((LinearLayout) rootView, clickBack, recyTixianList,
          toolbar, tvTitle);
    }
    // id holds the first failed constant, e.g. a missing RecyclerView yields a name ending in
    // ":id/recyTixianList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
