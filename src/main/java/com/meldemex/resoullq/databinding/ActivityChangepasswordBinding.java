/*
 * Binds the activity_changepassword layout to typed view references: inflate builds the tree and
 * hands its root to bind, which finds seven children by id and passes them with the root to the
 * private constructor. A binding exists only once every lookup succeeds, and its fields never
 * change afterwards.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class ActivityChangepasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final TextView clickConfirmpass;

  @NonNull
  public final EditText etMewpass2;

  @NonNull
  public final EditText etNewpass;

  @NonNull
  public final EditText etOldpass;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind; it stores the references without checking them.
   */
  private ActivityChangepasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clickBack, @NonNull TextView clickConfirmpass,
      @NonNull EditText etMewpass2, @NonNull EditText etNewpass, @NonNull EditText etOldpass,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickBack = clickBack;
    this.clickConfirmpass = clickConfirmpass;
    this.etMewpass2 = etMewpass2;
    this.etNewpass = etNewpass;
    this.etOldpass = etOldpass;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params, so its layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build the root's layout params; attaching is left
    // to the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangepasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was searched for.
    // If etNewpass and tvTitle are both absent, etNewpass is reported because it is checked first.
    missingId: {
      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.clickConfirmpass;
      TextView clickConfirmpass = ViewBindings.findChildViewById(rootView, id);
      if (clickConfirmpass == null) {
        break missingId;
      }

      id = R.id.etMewpass2;
      EditText etMewpass2 = ViewBindings.findChildViewById(rootView, id);
      if (etMewpass2 == null) {
        break missingId;
      }

      id = R.id.etNewpass;
      EditText etNewpass = ViewBindings.findChildViewById(rootView, id);
      if (etNewpass == null) {
        break missingId;
      }

      id = R.id.etOldpass;
      EditText etOldpass = ViewBindings.findChildViewById(rootView, id);
      if (etOldpass == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityChangepasswordBinding((LinearLayout) rootView, clickBack,
          clickConfirmpass, etMewpass2, etNewpass, etOldpass, toolbar, tvTitle);
    }
    // The numeric id is turned into a resource name, such as package:id/tvTitle, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
