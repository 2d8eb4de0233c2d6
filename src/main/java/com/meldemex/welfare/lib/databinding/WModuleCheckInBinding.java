/*
 * Binds the w_module_check_in layout, a ConstraintLayout root holding a RecyclerView, title and
 * subtitle text views and a guide TextView. inflate builds the tree and hands the root to bind,
 * which must find all four children before it calls the private constructor; otherwise it throws
 * and no binding exists.
 */
package com.meldemex.welfare.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.welfare.lib.R;

public final class WModuleCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it,
   * so the caller must supply them.
   */
  @NonNull
  public final RecyclerView itemCheckInRv;

  @NonNull
  public final TextView itemTvCheckInSubTitle;

  @NonNull
  public final TextView itemTvCheckInTitle;

  @NonNull
  public final TextView wBtnCheckInGuide;

  private WModuleCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemCheckInRv, @NonNull TextView itemTvCheckInSubTitle,
      @NonNull TextView itemTvCheckInTitle, @NonNull TextView wBtnCheckInGuide) {
    this.rootView = rootView;
    this.itemCheckInRv = itemCheckInRv;
    this.itemTvCheckInSubTitle = itemTvCheckInSubTitle;
    this.itemTvCheckInTitle = itemTvCheckInTitle;
    this.wBtnCheckInGuide = wBtnCheckInGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WModuleCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WModuleCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w_module_check_in, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pass the two
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WModuleCheckInBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_check_in_rv;
      RecyclerView itemCheckInRv = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckInRv == null) {
        break missingId;
      }

      // id is updated before this search so that, if the subtitle view is absent, the error names
      // item_tv_check_in_subTitle rather than the earlier RecyclerView id.
      id = R.id.item_tv_check_in_subTitle;
      TextView itemTvCheckInSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvCheckInSubTitle == null) {
        break missingId;
      }

      id = R.id.item_tv_check_in_title;
      TextView itemTvCheckInTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvCheckInTitle == null) {
        break missingId;
      }

      id = R.id.w_btn_check_in_guide;
      TextView wBtnCheckInGuide = ViewBindings.findChildViewById(rootView, id);
      if (wBtnCheckInGuide == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new WModuleCheckInBinding((ConstraintLayout) rootView, itemCheckInRv,
          itemTvCheckInSubTitle, itemTvCheckInTitle, wBtnCheckInGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
