/*
 * Binds the activity_kefu layout to typed references for seven children under a LinearLayout root:
 * a Toolbar, a RelativeLayout, an ImageView and four TextViews. inflate forwards the inflated root
 * to bind, which resolves each child by id and then builds the binding through the private
 * constructor. A binding with any missing child is never created.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class ActivityKefuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final ImageView ivKefuimg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvKfEmail;

  @NonNull
  public final TextView tvKfTime;

  @NonNull
  public final TextView tvKfWx;

  @NonNull
  public final TextView tvTitle;

  /**
   * All eight references are final and set once, so a binding always points at the view tree it
   * was built from.
   */
  private ActivityKefuBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout clickBack,
      @NonNull ImageView ivKefuimg, @NonNull Toolbar toolbar, @NonNull TextView tvKfEmail,
      @NonNull TextView tvKfTime, @NonNull TextView tvKfWx, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickBack = clickBack;
    this.ivKefuimg = ivKefuimg;
    this.toolbar = toolbar;
    this.tvKfEmail = tvKfEmail;
    this.tvKfTime = tvKfTime;
    this.tvKfWx = tvKfWx;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build the root's layout params, but the view is added only through addView
    // below. That call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKefuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Several ids, such as iv_kefuimg and tv_kf_email, are snake_case in the layout and camelCase
    // in the fields. A break leaves id at the failing lookup, and the later lookups are skipped.
    missingId: {
      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.iv_kefuimg;
      ImageView ivKefuimg = ViewBindings.findChildViewById(rootView, id);
      if (ivKefuimg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_kf_email;
      TextView tvKfEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvKfEmail == null) {
        break missingId;
      }

      id = R.id.tv_kf_time;
      TextView tvKfTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKfTime == null) {
        break missingId;
      }

      id = R.id.tv_kf_wx;
      TextView tvKfWx = ViewBindings.findChildViewById(rootView, id);
      if (tvKfWx == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all seven children are found, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new ActivityKefuBinding((LinearLayout) rootView, clickBack, ivKefuimg, toolbar,
          tvKfEmail, tvKfTime, tvKfWx, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
