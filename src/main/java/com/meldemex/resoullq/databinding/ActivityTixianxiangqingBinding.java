/*
 * Binds the activity_tixianxiangqing layout, whose root is a RelativeLayout, and exposes nine
 * children as typed fields. inflate builds the tree, and bind checks each child in declaration
 * order, creating the object only when none is missing. The field RmbAmount keeps the ID's leading
 * capital, so it reads like a type name but is an instance field.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class ActivityTixianxiangqingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.RmbAmount, whose name this field matches letter for letter.
   */
  @NonNull
  public final TextView RmbAmount;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final TextView clickTiXianSave;

  @NonNull
  public final TextView clickTixian;

  /**
   * Stored as found; no adapter or other setup is applied to it here.
   */
  @NonNull
  public final RecyclerView recyTixianList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGuiZe;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only creator and all nine arguments have been null-checked before they
   * arrive.
   */
  private ActivityTixianxiangqingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView RmbAmount, @NonNull RelativeLayout clickBack,
      @NonNull TextView clickTiXianSave, @NonNull TextView clickTixian,
      @NonNull RecyclerView recyTixianList, @NonNull Toolbar toolbar, @NonNull TextView tvGuiZe,
      @NonNull TextView tvMoney, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.RmbAmount = RmbAmount;
    this.clickBack = clickBack;
    this.clickTiXianSave = clickTiXianSave;
    this.clickTixian = clickTixian;
    this.recyTixianList = recyTixianList;
    this.toolbar = toolbar;
    this.tvGuiZe = tvGuiZe;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTixianxiangqingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTixianxiangqingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the tree is added to the parent only once, by the branch below.
    View root = inflater.inflate(R.layout.activity_tixianxiangqing, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTixianxiangqingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // First check in the chain, so if RmbAmount is missing the message names it even when later
      // views are missing too.
      id = R.id.RmbAmount;
      TextView RmbAmount = ViewBindings.findChildViewById(rootView, id);
      if (RmbAmount == null) {
        break missingId;
      }

      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.clickTiXianSave;
      TextView clickTiXianSave = ViewBindings.findChildViewById(rootView, id);
      if (clickTiXianSave == null) {
        break missingId;
      }

      id = R.id.clickTixian;
      TextView clickTixian = ViewBindings.findChildViewById(rootView, id);
      if (clickTixian == null) {
        break missingId;
      }

      id = R.id.recyTixianList;
      RecyclerView recyTixianList = ViewBindings.findChildViewById(rootView, id);
      if (recyTixianList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGuiZe;
      TextView tvGuiZe = ViewBindings.findChildViewById(rootView, id);
      if (tvGuiZe == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the cast to RelativeLayout throws
      // ClassCastException if the layout's root is another type.
      return new ActivityTixianxiangqingBinding((RelativeLayout) rootView, RmbAmount, clickBack,
          clickTiXianSave, clickTixian, recyTixianList, toolbar, tvGuiZe, tvMoney, tvTitle);
    }
    // Turns the failing constant into its package:type/entry name, e.g. a missing tvGuiZe gives a
    // message ending in ":id/tvGuiZe".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
