/*
 * Binds the activity_tx_x5_no_title_webview layout: a RelativeLayout root holding a back area, a
 * title text view, a toolbar and a TBSWebView. inflate and bind take the same path as the bindings
 * above, and bind rejects the layout if any of the four children is absent.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.rqd.view.TBSWebView;
import com.meldemex.resoullq.R;

public final class ActivityTxX5NoTitleWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickBack;

  /**
   * Filled from R.id.homt_title; the field name is the camelCase form of that ID.
   */
  @NonNull
  public final TextView homtTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * TBSWebView comes from com.app.rqd.view and is stored like any other child, with no setup of
   * its own here.
   */
  @NonNull
  public final TBSWebView x5WebView;

  private ActivityTxX5NoTitleWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickBack, @NonNull TextView homtTitle, @NonNull Toolbar toolbar,
      @NonNull TBSWebView x5WebView) {
    this.rootView = rootView;
    this.clickBack = clickBack;
    this.homtTitle = homtTitle;
    this.toolbar = toolbar;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxX5NoTitleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root keeps no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxX5NoTitleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tx_x5_no_title_webview, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxX5NoTitleWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // IDs here are snake_case (click_back, homt_title), while the other layouts in this package
      // use R.id.clickBack directly, so the same field name maps to different R.id constants
      // across bindings.
      id = R.id.click_back;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.homt_title;
      TextView homtTitle = ViewBindings.findChildViewById(rootView, id);
      if (homtTitle == null) {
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

      // Runs only after all four lookups succeed; the RelativeLayout cast fails with
      // ClassCastException for another root type.
      return new ActivityTxX5NoTitleWebviewBinding((RelativeLayout) rootView, clickBack, homtTitle,
          toolbar, x5WebView);
    }
    // id holds the first constant that failed, so a missing web view gives a message ending in
    // ":id/x5WebView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
