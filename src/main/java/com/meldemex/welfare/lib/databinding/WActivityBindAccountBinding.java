/*
 * Collects the views of the w_activity_bind_account layout into one object with a typed field per
 * required child, so callers reach them without repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves each child by ID and hands them to the
 * private constructor, and it can also be called directly on a tree inflated elsewhere. The root
 * must be a ConstraintLayout and all seven children must exist, or bind throws instead of
 * returning a partly filled object.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;
import com.meldemex.welfare.lib.widget.WelfareTextViewBold;

public final class WActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final WelfareTextViewBold btnBind;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final WelfareTextViewBold title;

  @NonNull
  public final WelfareTextViewBold tvNameTitle;

  @NonNull
  public final WelfareTextViewBold tvPhoneTitle;

  /**
   * Reached only from bind, after every lookup has succeeded, so none of the public fields is ever
   * null.
   */
  private WActivityBindAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull WelfareTextViewBold btnBind, @NonNull EditText edtName, @NonNull EditText edtPhone,
      @NonNull WelfareTextViewBold title, @NonNull WelfareTextViewBold tvNameTitle,
      @NonNull WelfareTextViewBold tvPhoneTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnBind = btnBind;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.title = title;
    this.tvNameTitle = tvNameTitle;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the parent only supplies
    // layout params and the returned view is always the layout root, which is then added
    // explicitly.
    View root = inflater.inflate(R.layout.w_activity_bind_account, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WActivityBindAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block for the exception code below, while success returns from inside
    // it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_bind;
      WelfareTextViewBold btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.title;
      WelfareTextViewBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      WelfareTextViewBold tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      WelfareTextViewBold tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new WActivityBindAccountBinding((ConstraintLayout) rootView, backBtn, btnBind,
          edtName, edtPhone, title, tvNameTitle, tvPhoneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
