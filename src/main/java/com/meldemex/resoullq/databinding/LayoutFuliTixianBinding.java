/*
 * Inflates or wraps the layout_fuli_tixian layout, keeping one text view and the RelativeLayout
 * root. The root is exposed both through getRoot and as rlTixian. Both inflate overloads end in
 * bind, whose only lookup is clickGO.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class LayoutFuliTixianBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clickGO;

  /**
   * Refers to the same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout rlTixian;

  private LayoutFuliTixianBinding(@NonNull RelativeLayout rootView, @NonNull TextView clickGO,
      @NonNull RelativeLayout rlTixian) {
    this.rootView = rootView;
    this.clickGO = clickGO;
    this.rlTixian = rlTixian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuliTixianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuliTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root, not parent. When attachToParent
    // is true, the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_fuli_tixian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuliTixianBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.clickGO;
      TextView clickGO = ViewBindings.findChildViewById(rootView, id);
      if (clickGO == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for. findChildViewById only scans the
      // root's children and their descendants, so a lookup could not return the root.
      RelativeLayout rlTixian = (RelativeLayout) rootView;

      return new LayoutFuliTixianBinding((RelativeLayout) rootView, clickGO, rlTixian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
