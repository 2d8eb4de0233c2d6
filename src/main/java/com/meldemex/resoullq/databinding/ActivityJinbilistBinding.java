/*
 * Binds the activity_jinbilist layout to typed references for four children under a LinearLayout
 * root, among them a RecyclerView and a Toolbar. inflate builds the tree and forwards its root to
 * bind, which must find every child before the private constructor runs. Each field is therefore
 * non-null and never reassigned.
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

public final class ActivityJinbilistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final RecyclerView recyJinBiList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given; it is private, so callers never reach it directly.
   */
  private ActivityJinbilistBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout clickBack,
      @NonNull RecyclerView recyJinBiList, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickBack = clickBack;
    this.recyJinBiList = recyJinBiList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJinbilistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJinbilistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here leaves attaching to the branch below, so parent only supplies layout params. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_jinbilist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJinbilistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is updated before each lookup so that, after a break, it names exactly the view that was
    // absent. With recyJinBiList missing, clickBack passes and the message names recyJinBiList.
    missingId: {
      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.recyJinBiList;
      RecyclerView recyJinBiList = ViewBindings.findChildViewById(rootView, id);
      if (recyJinBiList == null) {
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

      return new ActivityJinbilistBinding((LinearLayout) rootView, clickBack, recyJinBiList,
          toolbar, tvTitle);
    }
    // The thrown NullPointerException carries the resource name, so a layout missing one of these
    // ids fails at bind time rather than on later use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
