/*
 * Exposes the three TextViews of the dialog_two_title_two_btn layout under a LinearLayout root.
 * Its fields and lookup order match the dialog_hongbao_next binding, but the layout it inflates
 * differs. Instances come only from bind, which inflate calls after building the layout.
 */
package com.sytara.mfysbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytara.mfysbfq.R;

public final class DialogTwoTitleTwoBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickBtn1;

  @NonNull
  public final TextView dialogTitle1;

  @NonNull
  public final TextView dialogTitle2;

  /**
   * Private, so every instance passes through bind and therefore holds non-null views.
   */
  private DialogTwoTitleTwoBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView clickBtn1,
      @NonNull TextView dialogTitle1, @NonNull TextView dialogTitle2) {
    this.rootView = rootView;
    this.clickBtn1 = clickBtn1;
    this.dialogTitle1 = dialogTitle1;
    this.dialogTitle2 = dialogTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoTitleTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoTitleTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is decided by attachToParent rather than the inflater flag, so bind always
    // receives the inflated root itself instead of parent.
    View root = inflater.inflate(R.layout.dialog_two_title_two_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoTitleTwoBtnBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.click_btn1;
      TextView clickBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (clickBtn1 == null) {
        break missingId;
      }

      id = R.id.dialog_title1;
      TextView dialogTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle1 == null) {
        break missingId;
      }

      id = R.id.dialog_title2;
      TextView dialogTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle2 == null) {
        break missingId;
      }

      return new DialogTwoTitleTwoBtnBinding((LinearLayout) rootView, clickBtn1, dialogTitle1,
          dialogTitle2);
    }
    // Uses the root's resources to turn the failed ID into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
