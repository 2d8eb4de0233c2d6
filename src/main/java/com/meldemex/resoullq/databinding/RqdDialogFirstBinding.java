/*
 * Binds the rqd_dialog_first layout, a RelativeLayout root holding five TextViews, to an object
 * whose public fields expose them. Either inflate overload inflates the layout and passes the root
 * to bind. bind looks each child up by id in the order the fields are declared, stops at the first
 * absent one and reports its resource name in a NullPointerException, so a returned instance never
 * has a null field.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class RqdDialogFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final TextView TvWelcome;

  @NonNull
  public final TextView clikcNext;

  @NonNull
  public final TextView clikcOff;

  @NonNull
  public final TextView textContent;

  private RqdDialogFirstBinding(@NonNull RelativeLayout rootView, @NonNull TextView TvTitle,
      @NonNull TextView TvWelcome, @NonNull TextView clikcNext, @NonNull TextView clikcOff,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.TvTitle = TvTitle;
    this.TvWelcome = TvWelcome;
    this.clikcNext = clikcNext;
    this.clikcOff = clikcOff;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RqdDialogFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RqdDialogFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the root is added with
    // addView afterwards; LayoutInflater would otherwise return the parent instead of the inflated
    // root.
    View root = inflater.inflate(R.layout.rqd_dialog_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RqdDialogFirstBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.TvTitle;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id.TvWelcome;
      TextView TvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (TvWelcome == null) {
        break missingId;
      }

      // Layout ids use underscores while fields use camel case, so the id clikc_next fills the
      // field clikcNext; renaming the layout id means changing this line too.
      id = R.id.clikc_next;
      TextView clikcNext = ViewBindings.findChildViewById(rootView, id);
      if (clikcNext == null) {
        break missingId;
      }

      id = R.id.clikc_off;
      TextView clikcOff = ViewBindings.findChildViewById(rootView, id);
      if (clikcOff == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast.
      return new RqdDialogFirstBinding((RelativeLayout) rootView, TvTitle, TvWelcome, clikcNext,
          clikcOff, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
