/*
 * Binds the activity_no_title_webview layout, a RelativeLayout root holding a back control, a
 * title TextView, a Toolbar and a WebView. inflate creates the tree and calls bind, which resolves
 * the four children in order and builds the binding only when none is missing.
 */
package com.sytara.mfysbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytara.mfysbfq.R;

public final class ActivityNoTitleWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout to fill this.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView x5WebView;

  private ActivityNoTitleWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickBack, @NonNull TextView homeTitle, @NonNull Toolbar toolbar,
      @NonNull WebView x5WebView) {
    this.rootView = rootView;
    this.clickBack = clickBack;
    this.homeTitle = homeTitle;
    this.toolbar = toolbar;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoTitleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoTitleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_no_title_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoTitleWebviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This layout's back control is looked up under click_back, so the layout must declare that
      // id even though the field is named clickBack.
      id = R.id.click_back;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The view with this id must be an android.webkit.WebView or subclass, or the assignment
      // throws ClassCastException.
      id = R.id.x5WebView;
      WebView x5WebView = ViewBindings.findChildViewById(rootView, id);
      if (x5WebView == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ActivityNoTitleWebviewBinding((RelativeLayout) rootView, clickBack, homeTitle,
          toolbar, x5WebView);
    }
    // id names the first child that was not found, and getResourceName turns it into text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
