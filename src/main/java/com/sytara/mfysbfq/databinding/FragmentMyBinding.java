/*
 * Gives typed access to the eight views of the fragment_my layout: five LinearLayouts, two
 * TextViews and an ImageView under a LinearLayout root. inflate builds the layout and bind
 * resolves each ID in declaration order, returning a binding only when all eight are present.
 * Because the constructor is private, bind is the only path to an instance.
 */
package com.sytara.mfysbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytara.mfysbfq.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickAbout;

  @NonNull
  public final LinearLayout clickKeFu;

  @NonNull
  public final LinearLayout clickLiShi;

  @NonNull
  public final LinearLayout clickSet;

  @NonNull
  public final LinearLayout clickToLogin;

  @NonNull
  public final TextView userID;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  /**
   * Takes views already found by bind; it does no checks of its own and only stores each
   * reference.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickAbout,
      @NonNull LinearLayout clickKeFu, @NonNull LinearLayout clickLiShi,
      @NonNull LinearLayout clickSet, @NonNull LinearLayout clickToLogin,
      @NonNull TextView userID, @NonNull ImageView userImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.clickAbout = clickAbout;
    this.clickKeFu = clickKeFu;
    this.clickLiShi = clickLiShi;
    this.clickSet = clickSet;
    this.clickToLogin = clickToLogin;
    this.userID = userID;
    this.userImg = userImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout parameters until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root; with
    // attachToParent true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each lookup first updates id, so the throw below reports the first absent view in this
      // order; if clickSet and userImg are both absent, the message names clickSet.
      id = R.id.clickAbout;
      LinearLayout clickAbout = ViewBindings.findChildViewById(rootView, id);
      if (clickAbout == null) {
        break missingId;
      }

      id = R.id.clickKeFu;
      LinearLayout clickKeFu = ViewBindings.findChildViewById(rootView, id);
      if (clickKeFu == null) {
        break missingId;
      }

      id = R.id.clickLiShi;
      LinearLayout clickLiShi = ViewBindings.findChildViewById(rootView, id);
      if (clickLiShi == null) {
        break missingId;
      }

      id = R.id.clickSet;
      LinearLayout clickSet = ViewBindings.findChildViewById(rootView, id);
      if (clickSet == null) {
        break missingId;
      }

      id = R.id.clickToLogin;
      LinearLayout clickToLogin = ViewBindings.findChildViewById(rootView, id);
      if (clickToLogin == null) {
        break missingId;
      }

      id = R.id.userID;
      TextView userID = ViewBindings.findChildViewById(rootView, id);
      if (userID == null) {
        break missingId;
      }

      id = R.id.userImg;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only once all eight lookups returned non-null views.
      return new FragmentMyBinding((LinearLayout) rootView, clickAbout, clickKeFu, clickLiShi,
          clickSet, clickToLogin, userID, userImg, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
