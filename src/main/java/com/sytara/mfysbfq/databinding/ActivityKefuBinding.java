/*
 * Wraps the activity_kefu layout so callers reach its views through typed fields instead of
 * repeated id lookups. inflate builds the view tree and passes its root to bind. bind finds each
 * required child by id in a fixed order and hands them all to the private constructor. bind can
 * also be called on a tree inflated elsewhere, and getRoot returns the top LinearLayout that a
 * caller installs as its content.
 */
package com.sytara.mfysbfq.databinding;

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

import com.sytara.mfysbfq.R;

public final class ActivityKefuBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it receives to LinearLayout, so a root of another
   * class fails there with ClassCastException.
   */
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
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, yet a non-null parent still lets it build layout
    // params for the root. Attaching is done by the addView below, so attachToParent true with a
    // null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKefuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing view and later
    // views go unchecked. For example, a layout lacking both toolbar and tv_kf_wx reports only
    // toolbar.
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

      // Reached only when all seven lookups returned a view.
      return new ActivityKefuBinding((LinearLayout) rootView, clickBack, ivKefuimg, toolbar,
          tvKfEmail, tvKfTime, tvKfWx, tvTitle);
    }
    // Turns the numeric id into its resource name so the message names the layout id that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
