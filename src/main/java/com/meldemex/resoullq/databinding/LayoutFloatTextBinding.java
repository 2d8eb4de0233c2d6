/*
 * Inflates or wraps the layout_float_text layout, keeping its RelativeLayout root and one text
 * view. Both inflate overloads end in bind, which must find tv_float_text among the root's
 * descendants or throw.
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

public final class LayoutFloatTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFloatText;

  private LayoutFloatTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFloatText) {
    this.rootView = rootView;
    this.tvFloatText = tvFloatText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding to parent happens in one place below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_float_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_float_text;
      TextView tvFloatText = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatText == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a missing tv_float_text is
      // reported before a wrong root type would be.
      return new LayoutFloatTextBinding((RelativeLayout) rootView, tvFloatText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
