/*
 * Binds the view_action_bar layout, a ConstraintLayout root with an ImageView, a TextView and a
 * TextViewBold under it, into one object with public final fields. The inflate overloads inflate
 * and optionally attach the root before calling bind. bind looks the three ids up in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.rqd.view.TextViewBold;
import com.meldemex.resoullq.R;

public final class ViewActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView footTv;

  @NonNull
  public final TextViewBold title;

  private ViewActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView footTv, @NonNull TextViewBold title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.footTv = footTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false in the inflater call so the inflated root, not the parent, is
    // returned to bind; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionBarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.foot_tv;
      TextView footTv = ViewBindings.findChildViewById(rootView, id);
      if (footTv == null) {
        break missingId;
      }

      id = R.id.title;
      // The view with id title must be a TextViewBold, since the lookup result is assigned to that
      // type.
      TextViewBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewActionBarBinding((ConstraintLayout) rootView, backBtn, footTv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
