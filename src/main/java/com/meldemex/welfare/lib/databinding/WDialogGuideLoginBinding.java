/*
 * Wraps the views of the w_dialog_guide_login layout in a typed holder made of the root
 * ConstraintLayout, an ImageView, a plain View and a LottieAnimationView. The inflate overloads
 * inflate the layout and delegate to bind, and bind checks the three ids in order. bind throws
 * with the first missing id's resource name, or otherwise builds the immutable holder.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meldemex.welfare.lib.R;

public final class WDialogGuideLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as plain View, so only View methods such as click listeners are available on it without
   * a cast.
   */
  @NonNull
  public final View btnToLogin;

  /**
   * Lottie's animation view; bind only finds it, and starting or configuring the animation is left
   * to whoever holds the binding.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  private WDialogGuideLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull View btnToLogin, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnToLogin = btnToLogin;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WDialogGuideLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WDialogGuideLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view manually, rather than passing attachToParent to inflate, keeps the returned
    // view the root that bind expects. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.w_dialog_guide_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WDialogGuideLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Checks btn_close, then btn_to_login, then lottie_view. If only lottie_view is absent, the
    // first two lookups succeed and the error names lottie_view.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_to_login;
      View btnToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnToLogin == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new WDialogGuideLoginBinding((ConstraintLayout) rootView, btnClose, btnToLogin,
          lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
