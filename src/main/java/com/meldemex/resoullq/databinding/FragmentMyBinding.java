/*
 * Binds the fragment_my layout, a LinearLayout root with six clickable LinearLayout rows, four
 * ImageViews and three TextViews. inflate builds the tree and hands it to bind. bind finds the
 * thirteen children by id in field order, breaks out on the first null and throws with that id's
 * resource name. Otherwise it passes them all to the private constructor. Callers read the views
 * through the public final fields, which are set once and never reassigned.
 */
package com.meldemex.resoullq.databinding;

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

import com.meldemex.resoullq.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickAbout;

  /**
   * Unlike the other click fields, this one is an ImageView. The lookup casts to that type, so the
   * layout element must be an image view.
   */
  @NonNull
  public final ImageView clickJumpFuli;

  @NonNull
  public final LinearLayout clickKeFu;

  @NonNull
  public final LinearLayout clickLiShi;

  @NonNull
  public final LinearLayout clickQing;

  @NonNull
  public final LinearLayout clickSet;

  @NonNull
  public final LinearLayout clickToLogin;

  @NonNull
  public final ImageView imgLv;

  @NonNull
  public final TextView inviter;

  /**
   * This field is held as an ImageView. The layout element with id tvLv must therefore be an image
   * view, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvLv;

  @NonNull
  public final TextView userID;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  /**
   * The parameter order matches the lookups in bind. Six LinearLayouts, four ImageViews and three
   * TextViews share types, so swapped arguments compile silently and bind the wrong view.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickAbout,
      @NonNull ImageView clickJumpFuli, @NonNull LinearLayout clickKeFu,
      @NonNull LinearLayout clickLiShi, @NonNull LinearLayout clickQing,
      @NonNull LinearLayout clickSet, @NonNull LinearLayout clickToLogin,
      @NonNull ImageView imgLv, @NonNull TextView inviter, @NonNull ImageView tvLv,
      @NonNull TextView userID, @NonNull ImageView userImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.clickAbout = clickAbout;
    this.clickJumpFuli = clickJumpFuli;
    this.clickKeFu = clickKeFu;
    this.clickLiShi = clickLiShi;
    this.clickQing = clickQing;
    this.clickSet = clickSet;
    this.clickToLogin = clickToLogin;
    this.imgLv = imgLv;
    this.inviter = inviter;
    this.tvLv = tvLv;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but is not attached.
    // attachToParent set to true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup. After a break it therefore still identifies the first
    // view found missing.
    int id;
    missingId: {
      id = R.id.clickAbout;
      LinearLayout clickAbout = ViewBindings.findChildViewById(rootView, id);
      if (clickAbout == null) {
        break missingId;
      }

      id = R.id.clickJumpFuli;
      ImageView clickJumpFuli = ViewBindings.findChildViewById(rootView, id);
      if (clickJumpFuli == null) {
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

      id = R.id.clickQing;
      LinearLayout clickQing = ViewBindings.findChildViewById(rootView, id);
      if (clickQing == null) {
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

      id = R.id.imgLv;
      ImageView imgLv = ViewBindings.findChildViewById(rootView, id);
      if (imgLv == null) {
        break missingId;
      }

      id = R.id.inviter;
      TextView inviter = ViewBindings.findChildViewById(rootView, id);
      if (inviter == null) {
        break missingId;
      }

      // The generic result is cast to ImageView here, matching the field's type.
      id = R.id.tvLv;
      ImageView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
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

      // This cast requires the layout's top element to be a LinearLayout. The argument sequence
      // must stay aligned with the constructor.
      return new FragmentMyBinding((LinearLayout) rootView, clickAbout, clickJumpFuli, clickKeFu,
          clickLiShi, clickQing, clickSet, clickToLogin, imgLv, inviter, tvLv, userID, userImg,
          userName);
    }
    // For example, if clickQing is missing, the four earlier lookups pass, id is left at
    // clickQing, and the later views are never searched. The message then names
    // package:id/clickQing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
