/*
 * Binds the activity_tx_x5webview layout, whose root is a RelativeLayout, to typed references for
 * eight required child views. The inflate methods build the view tree from the layout resource and
 * pass its root to bind. bind looks up each child by id in a fixed order. It either returns a
 * binding that holds all of them or throws on the first one that is absent. Every reference is
 * final, so one binding describes one inflated tree for its whole life.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.rqd.view.TBSWebView;
import com.meldemex.resoullq.R;
import com.meldemex.welfare.lib.widget.FloatingMagnetView;
import com.meldemex.welfare.lib.widget.circular_reward.RewardProgressBar;

public final class ActivityTxX5webviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final ImageView clickClose;

  @NonNull
  public final FloatingMagnetView floatingView;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final FrameLayout mainBander;

  @NonNull
  public final RewardProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TBSWebView x5WebView;

  private ActivityTxX5webviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickBack, @NonNull ImageView clickClose,
      @NonNull FloatingMagnetView floatingView, @NonNull TextView homeTitle,
      @NonNull FrameLayout mainBander, @NonNull RewardProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull TBSWebView x5WebView) {
    this.rootView = rootView;
    this.clickBack = clickBack;
    this.clickClose = clickClose;
    this.floatingView = floatingView;
    this.homeTitle = homeTitle;
    this.mainBander = mainBander;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxX5webviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the inflated root gets no layout params generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxX5webviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the next step. With attachToParent true and a null parent, addView fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_tx_x5webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout that lacks a required id throws only after its root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTxX5webviewBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // Ids are checked in field order. If clickBack is present but clickClose is absent, the block
    // is left after the second lookup and the message names the clickClose resource (its
    // getResourceName form ends in id/clickClose). The remaining six views are never looked up.
    missingId: {
      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.clickClose;
      ImageView clickClose = ViewBindings.findChildViewById(rootView, id);
      if (clickClose == null) {
        break missingId;
      }

      id = R.id.floating_view;
      FloatingMagnetView floatingView = ViewBindings.findChildViewById(rootView, id);
      if (floatingView == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.mainBander;
      FrameLayout mainBander = ViewBindings.findChildViewById(rootView, id);
      if (mainBander == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RewardProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.x5WebView;
      TBSWebView x5WebView = ViewBindings.findChildViewById(rootView, id);
      if (x5WebView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast still throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new ActivityTxX5webviewBinding((RelativeLayout) rootView, clickBack, clickClose,
          floatingView, homeTitle, mainBander, progressBar, toolbar, x5WebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails loudly instead of yielding a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
