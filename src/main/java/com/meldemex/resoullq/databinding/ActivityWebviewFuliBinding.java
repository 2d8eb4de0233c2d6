/*
 * Binds the activity_webview_fuli layout, rooted in a RelativeLayout, to its two Buttons, a
 * clickable RelativeLayout and a TBSWebView. inflate builds the tree and delegates to bind. bind
 * looks up the four children by id and throws on the first absent one, so a returned binding
 * always has every field set.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.rqd.view.TBSWebView;
import com.meldemex.resoullq.R;

public final class ActivityWebviewFuliBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clickAdClose;

  @NonNull
  public final Button clickAdError;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final TBSWebView x5WebView;

  private ActivityWebviewFuliBinding(@NonNull RelativeLayout rootView,
      @NonNull Button clickAdClose, @NonNull Button clickAdError,
      @NonNull RelativeLayout clickBack, @NonNull TBSWebView x5WebView) {
    this.rootView = rootView;
    this.clickAdClose = clickAdClose;
    this.clickAdError = clickAdError;
    this.clickBack = clickBack;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewFuliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a null parent is accepted only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.activity_webview_fuli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewFuliBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // Lookup order is clickAdClose, clickAdError, clickBack, x5WebView. If both Buttons are
      // missing, only clickAdClose is reported, because the block is left at the first failure.
      id = R.id.clickAdClose;
      Button clickAdClose = ViewBindings.findChildViewById(rootView, id);
      if (clickAdClose == null) {
        break missingId;
      }

      id = R.id.clickAdError;
      Button clickAdError = ViewBindings.findChildViewById(rootView, id);
      if (clickAdError == null) {
        break missingId;
      }

      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.x5WebView;
      TBSWebView x5WebView = ViewBindings.findChildViewById(rootView, id);
      if (x5WebView == null) {
        break missingId;
      }

      // Casting the root happens last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all four children were found.
      return new ActivityWebviewFuliBinding((RelativeLayout) rootView, clickAdClose, clickAdError,
          clickBack, x5WebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
