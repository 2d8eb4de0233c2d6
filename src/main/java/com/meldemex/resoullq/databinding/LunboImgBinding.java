/*
 * Inflates or wraps the lunbo_img layout, keeping its RelativeLayout root and one ImageView. Both
 * inflate overloads end in bind, which requires lunbo_img among the root's descendants.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class LunboImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lunboImg;

  private LunboImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lunboImg) {
    this.rootView = rootView;
    this.lunboImg = lunboImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LunboImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LunboImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns this layout's root. Any attach follows,
    // and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.lunbo_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LunboImgBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.lunbo_img;
      ImageView lunboImg = ViewBindings.findChildViewById(rootView, id);
      if (lunboImg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after lunbo_img is found. A wrong root type
      // therefore throws ClassCastException, not the missing-view message.
      return new LunboImgBinding((RelativeLayout) rootView, lunboImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
