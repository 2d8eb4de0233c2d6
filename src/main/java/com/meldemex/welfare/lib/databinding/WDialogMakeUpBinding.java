/*
 * Wraps the views of the w_dialog_make_up layout in a typed holder made of the root
 * ConstraintLayout and six child views, including a CardView and a WelfareTextViewBold title. The
 * inflate overloads inflate the layout and hand its root to bind, and bind can also take a root
 * inflated elsewhere. bind resolves the six ids in a fixed order and stops at the first absent
 * one, throwing with that id's resource name. When all ids resolve, the private constructor stores
 * the views in final fields.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;
import com.meldemex.welfare.lib.widget.WelfareTextViewBold;

public final class WDialogMakeUpBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainerLayout;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDialogConfirm;

  /**
   * Plain View, with only View-level methods available without a cast.
   */
  @NonNull
  public final View dialogBgView;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * Typed as WelfareTextViewBold, so the layout's tv_dialog_title must be that class or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final WelfareTextViewBold tvDialogTitle;

  private WDialogMakeUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainerLayout, @NonNull ImageView btnClose,
      @NonNull TextView btnDialogConfirm, @NonNull View dialogBgView,
      @NonNull TextView tvDialogContent, @NonNull WelfareTextViewBold tvDialogTitle) {
    this.rootView = rootView;
    this.adContainerLayout = adContainerLayout;
    this.btnClose = btnClose;
    this.btnDialogConfirm = btnDialogConfirm;
    this.dialogBgView = dialogBgView;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WDialogMakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is unattached and has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WDialogMakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.w_dialog_make_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WDialogMakeUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Order follows the fields. For example, if dialog_bg_view and tv_dialog_content are both
    // absent, the block exits at dialog_bg_view and only that id is reported.
    missingId: {
      id = R.id.ad_container_layout;
      CardView adContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLayout == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_dialog_confirm;
      TextView btnDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_bg_view;
      View dialogBgView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBgView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      WelfareTextViewBold tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs a ConstraintLayout root.
      return new WDialogMakeUpBinding((ConstraintLayout) rootView, adContainerLayout, btnClose,
          btnDialogConfirm, dialogBgView, tvDialogContent, tvDialogTitle);
    }
    // id still holds the failed step's value, so the message carries that view's package:id/name
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
