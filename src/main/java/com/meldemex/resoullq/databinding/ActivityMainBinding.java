/*
 * Wraps the activity_main layout so callers get typed references to its 23 named child views plus
 * the RelativeLayout root. Either inflate overload builds the view tree from
 * R.layout.activity_main and hands the root to bind. bind can also be called directly on a tree
 * inflated elsewhere. It looks up every child by id and passes them all to the private
 * constructor. Construction either yields a binding with every field set or throws, so code
 * holding an instance can use the fields without null checks.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttn;

  @NonNull
  public final RelativeLayout clickBaoXiang;

  /**
   * The only click-prefixed container typed as ConstraintLayout, while the others are
   * RelativeLayouts. Code that casts or replaces these views in the layout must match the types
   * declared here and in bind.
   */
  @NonNull
  public final ConstraintLayout clickFuLi;

  @NonNull
  public final RelativeLayout clickHome;

  @NonNull
  public final RelativeLayout clickMy;

  @NonNull
  public final RelativeLayout clickShortPay;

  @NonNull
  public final RelativeLayout clickVideo;

  /**
   * A ConstraintLayout Guideline positions other views but draws nothing itself. bind still
   * requires it, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline imgCenterGuide;

  @NonNull
  public final ImageView imgFuLi;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgMy;

  @NonNull
  public final ImageView imgShortPay;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final RelativeLayout mainBander;

  @NonNull
  public final ImageView mainBaoXiang;

  @NonNull
  public final TextView mainBaoXiangText;

  @NonNull
  public final FrameLayout mainFl;

  @NonNull
  public final TextView mianLingJinBi;

  @NonNull
  public final TextView tvFuLi;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvShortPay;

  @NonNull
  public final TextView tvVideo;

  /**
   * Private, so instances only come from bind after every argument has been checked for null. The
   * assignments copy the references one to one.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttn,
      @NonNull RelativeLayout clickBaoXiang, @NonNull ConstraintLayout clickFuLi,
      @NonNull RelativeLayout clickHome, @NonNull RelativeLayout clickMy,
      @NonNull RelativeLayout clickShortPay, @NonNull RelativeLayout clickVideo,
      @NonNull Guideline imgCenterGuide, @NonNull ImageView imgFuLi, @NonNull ImageView imgHome,
      @NonNull ImageView imgMy, @NonNull ImageView imgShortPay, @NonNull ImageView imgVideo,
      @NonNull RelativeLayout mainBander, @NonNull ImageView mainBaoXiang,
      @NonNull TextView mainBaoXiangText, @NonNull FrameLayout mainFl, @NonNull TextView mianLingJinBi,
      @NonNull TextView tvFuLi, @NonNull TextView tvHome, @NonNull TextView tvMy,
      @NonNull TextView tvShortPay, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.buttn = buttn;
    this.clickBaoXiang = clickBaoXiang;
    this.clickFuLi = clickFuLi;
    this.clickHome = clickHome;
    this.clickMy = clickMy;
    this.clickShortPay = clickShortPay;
    this.clickVideo = clickVideo;
    this.imgCenterGuide = imgCenterGuide;
    this.imgFuLi = imgFuLi;
    this.imgHome = imgHome;
    this.imgMy = imgMy;
    this.imgShortPay = imgShortPay;
    this.imgVideo = imgVideo;
    this.mainBander = mainBander;
    this.mainBaoXiang = mainBaoXiang;
    this.mainBaoXiangText = mainBaoXiangText;
    this.mainFl = mainFl;
    this.mianLingJinBi = mianLingJinBi;
    this.tvFuLi = tvFuLi;
    this.tvHome = tvHome;
    this.tvMy = tvMy;
    this.tvShortPay = tvShortPay;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached. The caller must put getRoot() on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when a parent is given. The parent is used only to
    // build layout params, and LayoutInflater would otherwise return the parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException. Attaching happens before bind, so a binding failure leaves the view
      // already added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // could not be found.
    missingId: {
      // Lookups run in the fixed order below, so only the first missing view is reported. If both
      // clickHome and tvVideo are absent, the message names clickHome and tvVideo is never
      // searched for.
      id = R.id.buttn;
      LinearLayout buttn = ViewBindings.findChildViewById(rootView, id);
      if (buttn == null) {
        break missingId;
      }

      id = R.id.clickBaoXiang;
      RelativeLayout clickBaoXiang = ViewBindings.findChildViewById(rootView, id);
      if (clickBaoXiang == null) {
        break missingId;
      }

      id = R.id.clickFuLi;
      ConstraintLayout clickFuLi = ViewBindings.findChildViewById(rootView, id);
      if (clickFuLi == null) {
        break missingId;
      }

      id = R.id.clickHome;
      RelativeLayout clickHome = ViewBindings.findChildViewById(rootView, id);
      if (clickHome == null) {
        break missingId;
      }

      id = R.id.clickMy;
      RelativeLayout clickMy = ViewBindings.findChildViewById(rootView, id);
      if (clickMy == null) {
        break missingId;
      }

      id = R.id.clickShortPay;
      RelativeLayout clickShortPay = ViewBindings.findChildViewById(rootView, id);
      if (clickShortPay == null) {
        break missingId;
      }

      id = R.id.clickVideo;
      RelativeLayout clickVideo = ViewBindings.findChildViewById(rootView, id);
      if (clickVideo == null) {
        break missingId;
      }

      // This id and main_fl use underscores while their fields are camelCase. An error message
      // uses the id spelling, not the field name.
      id = R.id.img_center_guide;
      Guideline imgCenterGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterGuide == null) {
        break missingId;
      }

      id = R.id.imgFuLi;
      ImageView imgFuLi = ViewBindings.findChildViewById(rootView, id);
      if (imgFuLi == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgMy;
      ImageView imgMy = ViewBindings.findChildViewById(rootView, id);
      if (imgMy == null) {
        break missingId;
      }

      id = R.id.imgShortPay;
      ImageView imgShortPay = ViewBindings.findChildViewById(rootView, id);
      if (imgShortPay == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.mainBander;
      RelativeLayout mainBander = ViewBindings.findChildViewById(rootView, id);
      if (mainBander == null) {
        break missingId;
      }

      id = R.id.mainBaoXiang;
      ImageView mainBaoXiang = ViewBindings.findChildViewById(rootView, id);
      if (mainBaoXiang == null) {
        break missingId;
      }

      id = R.id.mainBaoXiangText;
      TextView mainBaoXiangText = ViewBindings.findChildViewById(rootView, id);
      if (mainBaoXiangText == null) {
        break missingId;
      }

      id = R.id.main_fl;
      FrameLayout mainFl = ViewBindings.findChildViewById(rootView, id);
      if (mainFl == null) {
        break missingId;
      }

      id = R.id.mianLingJinBi;
      TextView mianLingJinBi = ViewBindings.findChildViewById(rootView, id);
      if (mianLingJinBi == null) {
        break missingId;
      }

      id = R.id.tvFuLi;
      TextView tvFuLi = ViewBindings.findChildViewById(rootView, id);
      if (tvFuLi == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMy;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tvShortPay;
      TextView tvShortPay = ViewBindings.findChildViewById(rootView, id);
      if (tvShortPay == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A tree with a different root type
      // throws ClassCastException here, after all child lookups have succeeded.
      return new ActivityMainBinding((RelativeLayout) rootView, buttn, clickBaoXiang, clickFuLi,
          clickHome, clickMy, clickShortPay, clickVideo, imgCenterGuide, imgFuLi, imgHome, imgMy,
          imgShortPay, imgVideo, mainBander, mainBaoXiang, mainBaoXiangText, mainFl, mianLingJinBi,
          tvFuLi, tvHome, tvMy, tvShortPay, tvVideo);
    }
    // getResourceName yields a package-qualified name of the form package:id/entry, for example
    // ending in id/tvVideo when tvVideo is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, in line with the @NonNull contract on every field. Callers
    // that catch only other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
