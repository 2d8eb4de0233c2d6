/*
 * Binds the activity_search layout, rooted in a LinearLayout, to eight typed children. Among them
 * are an EditText, a RecyclerView, a SmartRefreshLayout and an AnimationNestedScrollView.
 * Inflating passes the new root to bind, which resolves every child by id. bind either returns a
 * fully populated binding or throws NullPointerException naming the first missing id. Fields are
 * final and assigned once, so a binding keeps referring to the same view objects for its whole
 * life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.rqd.view.AnimationNestedScrollView;
import com.meldemex.resoullq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom view type. bind requires the view with this id to be an AnimationNestedScrollView or
   * a subclass, otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final AnimationNestedScrollView animationNestedScrollView;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final TextView clickSearch;

  @NonNull
  public final LinearLayout clickSouSuo;

  @NonNull
  public final EditText etTiele;

  @NonNull
  public final RecyclerView homeXinWenRecy;

  /**
   * Typed as the SmartRefreshLayout class from the scwang library, so the layout must declare that
   * class or a subclass for srlFresh.
   */
  @NonNull
  public final SmartRefreshLayout srlFresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind builds instances, after checking each of the eight child arguments for
   * null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull AnimationNestedScrollView animationNestedScrollView,
      @NonNull RelativeLayout clickBack, @NonNull TextView clickSearch,
      @NonNull LinearLayout clickSouSuo, @NonNull EditText etTiele,
      @NonNull RecyclerView homeXinWenRecy, @NonNull SmartRefreshLayout srlFresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animationNestedScrollView = animationNestedScrollView;
    this.clickBack = clickBack;
    this.clickSearch = clickSearch;
    this.clickSouSuo = clickSouSuo;
    this.etTiele = etTiele;
    this.homeXinWenRecy = homeXinWenRecy;
    this.srlFresh = srlFresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. bind then receives the layout root,
    // never the parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Checked first, so a missing scroll view is reported even if every other child is also
      // absent.
      id = R.id.animationNestedScrollView;
      AnimationNestedScrollView animationNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (animationNestedScrollView == null) {
        break missingId;
      }

      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.clickSearch;
      TextView clickSearch = ViewBindings.findChildViewById(rootView, id);
      if (clickSearch == null) {
        break missingId;
      }

      id = R.id.clickSouSuo;
      LinearLayout clickSouSuo = ViewBindings.findChildViewById(rootView, id);
      if (clickSouSuo == null) {
        break missingId;
      }

      id = R.id.etTiele;
      EditText etTiele = ViewBindings.findChildViewById(rootView, id);
      if (etTiele == null) {
        break missingId;
      }

      id = R.id.homeXinWenRecy;
      RecyclerView homeXinWenRecy = ViewBindings.findChildViewById(rootView, id);
      if (homeXinWenRecy == null) {
        break missingId;
      }

      id = R.id.srlFresh;
      SmartRefreshLayout srlFresh = ViewBindings.findChildViewById(rootView, id);
      if (srlFresh == null) {
        break missingId;
      }

      // The same R.id.toolbar constant is used by the password and webview bindings. The lookup
      // here only searches under this rootView, so those layouts do not interfere.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, animationNestedScrollView, clickBack,
          clickSearch, clickSouSuo, etTiele, homeXinWenRecy, srlFresh, toolbar);
    }
    // Converts the id left by the last lookup into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
