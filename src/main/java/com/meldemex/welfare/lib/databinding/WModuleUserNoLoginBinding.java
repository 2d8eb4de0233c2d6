/*
 * Gives typed, non-null access to the back button, the login container, the content area and the
 * guide text of the w_module_user_no_login layout. Callers either inflate the layout through one
 * of the two inflate methods, which end in bind, or pass an already inflated root straight to
 * bind. bind resolves every child once and then either builds the instance or throws. A
 * constructed binding therefore always holds all four views and never queries the hierarchy again.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;

public final class WModuleUserNoLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout btnToLogin;

  @NonNull
  public final ConstraintLayout noLoginContent;

  @NonNull
  public final TextView tvToLoginGuide;

  private WModuleUserNoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayout btnToLogin,
      @NonNull ConstraintLayout noLoginContent, @NonNull TextView tvToLoginGuide) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnToLogin = btnToLogin;
    this.noLoginContent = noLoginContent;
    this.tvToLoginGuide = tvToLoginGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WModuleUserNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WModuleUserNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent.
    // Attaching is done by hand below, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.w_module_user_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WModuleUserNoLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_to_login;
      LinearLayout btnToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnToLogin == null) {
        break missingId;
      }

      id = R.id.no_login_content;
      ConstraintLayout noLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (noLoginContent == null) {
        break missingId;
      }

      id = R.id.tv_to_login_guide;
      TextView tvToLoginGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvToLoginGuide == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new WModuleUserNoLoginBinding((ConstraintLayout) rootView, backBtn, btnToLogin,
          noLoginContent, tvToLoginGuide);
    }
    // Reached only through a break, and id still holds the last lookup tried. For example, when
    // back_btn is found but btn_to_login is absent, the message names btn_to_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
