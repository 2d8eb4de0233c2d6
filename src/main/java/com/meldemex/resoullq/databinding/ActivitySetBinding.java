/*
 * Wraps the views of the activity_set layout so callers reach them as typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree from R.layout.activity_set and pass
 * its root to bind. bind resolves nine required children by ID and calls the private constructor
 * only once all nine are found, so an instance never exists with a field left unfilled. A caller
 * keeps the binding and uses getRoot as the content view; every field belongs to that one tree.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;
import com.suke.widget.SwitchButton;

public final class ActivitySetBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to LinearLayout, so a layout whose top element
   * is another type fails with ClassCastException, and only after all children were found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final TextView clickOutLogin;

  @NonNull
  public final LinearLayout clickQing;

  @NonNull
  public final LinearLayout clickYinSi;

  @NonNull
  public final LinearLayout clickYonghu;

  @NonNull
  public final LinearLayout clickZhuXiao;

  /**
   * If the view carrying this ID is not a SwitchButton, the typed assignment in bind throws
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed its
   * null check there.
   */
  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout clickBack,
      @NonNull TextView clickOutLogin, @NonNull LinearLayout clickQing,
      @NonNull LinearLayout clickYinSi, @NonNull LinearLayout clickYonghu,
      @NonNull LinearLayout clickZhuXiao, @NonNull SwitchButton switchButton,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickBack = clickBack;
    this.clickOutLogin = clickOutLogin;
    this.clickQing = clickQing;
    this.clickYinSi = clickYinSi;
    this.clickYonghu = clickYonghu;
    this.clickZhuXiao = clickZhuXiao;
    this.switchButton = switchButton;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container,
    // and the returned tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters are built for it; attaching stays
    // false here and is done below, so the tree is added to the parent at most once.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // attachToParent true with a null parent makes parent.addView throw NullPointerException, so a
    // parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.clickOutLogin;
      TextView clickOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (clickOutLogin == null) {
        break missingId;
      }

      id = R.id.clickQing;
      LinearLayout clickQing = ViewBindings.findChildViewById(rootView, id);
      if (clickQing == null) {
        break missingId;
      }

      id = R.id.clickYinSi;
      LinearLayout clickYinSi = ViewBindings.findChildViewById(rootView, id);
      if (clickYinSi == null) {
        break missingId;
      }

      id = R.id.clickYonghu;
      LinearLayout clickYonghu = ViewBindings.findChildViewById(rootView, id);
      if (clickYonghu == null) {
        break missingId;
      }

      id = R.id.clickZhuXiao;
      LinearLayout clickZhuXiao = ViewBindings.findChildViewById(rootView, id);
      if (clickZhuXiao == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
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

      // Reached only when all nine lookups returned a view; the order of the checks above decides
      // which ID is reported, e.g. a layout lacking both toolbar and tvTitle reports toolbar.
      return new ActivitySetBinding((LinearLayout) rootView, clickBack, clickOutLogin, clickQing,
          clickYinSi, clickYonghu, clickZhuXiao, switchButton, toolbar, tvTitle);
    }
    // id still holds the constant that failed, and getResourceName turns it into the
    // package:type/entry form, so a missing switchButton gives a message ending in
    // ":id/switchButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
