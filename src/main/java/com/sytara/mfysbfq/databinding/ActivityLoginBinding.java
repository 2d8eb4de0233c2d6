/*
 * Binds the activity_login layout to fourteen typed view fields plus its LinearLayout root.
 * Control runs from inflate, which inflates the layout, to bind, which resolves every child by id
 * and builds the object through the private constructor. Nothing is created unless every lookup
 * succeeds, so a caller holding an instance can use any field without null checks. The fields are
 * final and set once, so the binding keeps the same view references for its whole lifetime.
 */
package com.sytara.mfysbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytara.mfysbfq.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final TextView clickLogin;

  @NonNull
  public final LinearLayout etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerCode;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView ivSelectedTv;

  @NonNull
  public final LinearLayout loginWX;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNlWxdl;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYinsi;

  @NonNull
  public final TextView tvYongHu;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * found. Its arguments are assigned unchanged.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout clickBack,
      @NonNull TextView clickLogin, @NonNull LinearLayout etCode, @NonNull EditText etPhone,
      @NonNull EditText etVerCode, @NonNull ImageView ivSelected, @NonNull TextView ivSelectedTv,
      @NonNull LinearLayout loginWX, @NonNull Toolbar toolbar, @NonNull TextView tvNlWxdl,
      @NonNull TextView tvSendSms, @NonNull TextView tvTitle, @NonNull TextView tvYinsi,
      @NonNull TextView tvYongHu) {
    this.rootView = rootView;
    this.clickBack = clickBack;
    this.clickLogin = clickLogin;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etVerCode = etVerCode;
    this.ivSelected = ivSelected;
    this.ivSelectedTv = ivSelectedTv;
    this.loginWX = loginWX;
    this.toolbar = toolbar;
    this.tvNlWxdl = tvNlWxdl;
    this.tvSendSms = tvSendSms;
    this.tvTitle = tvTitle;
    this.tvYinsi = tvYinsi;
    this.tvYongHu = tvYongHu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the new tree detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater. A true attachToParent
    // therefore requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups follow the order listed, from clickBack to tvYongHu, and the first null ends the
    // search. For example, if et_ver_code and tvYinsi are both absent, only et_ver_code is
    // reported.
    missingId: {
      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.clickLogin;
      TextView clickLogin = ViewBindings.findChildViewById(rootView, id);
      if (clickLogin == null) {
        break missingId;
      }

      // findChildViewById is generic and takes its type from the variable, so etCode must be a
      // LinearLayout in the layout. The next two ids must be EditText views, and a view of another
      // class throws ClassCastException at the assignment.
      id = R.id.etCode;
      LinearLayout etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_ver_code;
      EditText etVerCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerCode == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivSelectedTv;
      TextView ivSelectedTv = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTv == null) {
        break missingId;
      }

      id = R.id.loginWX;
      LinearLayout loginWX = ViewBindings.findChildViewById(rootView, id);
      if (loginWX == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_nl_wxdl;
      TextView tvNlWxdl = ViewBindings.findChildViewById(rootView, id);
      if (tvNlWxdl == null) {
        break missingId;
      }

      id = R.id.tvSendSms;
      TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYinsi;
      TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      id = R.id.tvYongHu;
      TextView tvYongHu = ViewBindings.findChildViewById(rootView, id);
      if (tvYongHu == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found; the cast requires the root passed to
      // bind to be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, clickBack, clickLogin, etCode,
          etPhone, etVerCode, ivSelected, ivSelectedTv, loginWX, toolbar, tvNlWxdl, tvSendSms,
          tvTitle, tvYinsi, tvYongHu);
    }
    // id still holds the failed lookup here, and getResourceName gives its readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
