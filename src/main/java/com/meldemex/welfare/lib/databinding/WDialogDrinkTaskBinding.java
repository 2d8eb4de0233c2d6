/*
 * Wraps the views of the w_dialog_drink_task layout in a typed holder made of the root
 * ConstraintLayout plus a CardView, an ImageView, a TextView, a LinearLayout and a GridLayout.
 * Both inflate overloads inflate the layout and hand the root to bind, and bind can also be called
 * on a root inflated elsewhere. bind resolves the five ids one after another and only constructs
 * the holder once every lookup has returned a view. If any lookup fails, it throws a
 * NullPointerException carrying the resource name of that id.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;

public final class WDialogDrinkTaskBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot, and always the exact view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainerLayout;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDialogConfirm;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GridLayout cupContainerLayout;

  private WDialogDrinkTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainerLayout, @NonNull ImageView btnClose,
      @NonNull TextView btnDialogConfirm, @NonNull LinearLayout contentLayout,
      @NonNull GridLayout cupContainerLayout) {
    this.rootView = rootView;
    this.adContainerLayout = adContainerLayout;
    this.btnClose = btnClose;
    this.btnDialogConfirm = btnDialogConfirm;
    this.contentLayout = contentLayout;
    this.cupContainerLayout = cupContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WDialogDrinkTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WDialogDrinkTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.w_dialog_drink_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WDialogDrinkTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The lookup order follows the field order, and only the first gap is reported. For example,
    // if both btn_close and content_layout are absent, the loop breaks at btn_close and the
    // message names that id alone.
    missingId: {
      id = R.id.ad_container_layout;
      // A view found under this id but of a class other than CardView raises ClassCastException
      // here rather than the missing-view error.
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

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cup_container_layout;
      GridLayout cupContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cupContainerLayout == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a ConstraintLayout; any other
      // root type throws ClassCastException.
      return new WDialogDrinkTaskBinding((ConstraintLayout) rootView, adContainerLayout, btnClose,
          btnDialogConfirm, contentLayout, cupContainerLayout);
    }
    // id still holds the failed lookup's value, so getResourceName turns it into the
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
