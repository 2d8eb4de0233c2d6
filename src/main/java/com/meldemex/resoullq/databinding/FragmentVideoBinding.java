/*
 * Gives typed access to the views of the fragment_video layout. inflate builds the layout and
 * hands its root to bind, and bind can also be called on a view already inflated from that layout.
 * bind looks up all six child IDs in a fixed order and builds the object only if every one is
 * found, so a returned instance holds no null field.
 */
package com.meldemex.resoullq.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickPlayer;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final RelativeLayout homeYuanSheng1;

  @NonNull
  public final ImageView imgSouSuo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerList;

  private FragmentVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView clickPlayer,
      @NonNull EditText etUrl, @NonNull RelativeLayout homeYuanSheng1,
      @NonNull ImageView imgSouSuo, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.clickPlayer = clickPlayer;
    this.etUrl = etUrl;
    this.homeYuanSheng1 = homeYuanSheng1;
    this.imgSouSuo = imgSouSuo;
    this.llTop = llTop;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no parent layout parameters and stays
    // detached until the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout root, which bind needs, while
    // parent still supplies layout parameters. With attachToParent true and parent null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that failed; if
      // clickPlayer is found but etUrl is not, id ends as R.id.etUrl.
      id = R.id.clickPlayer;
      TextView clickPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clickPlayer == null) {
        break missingId;
      }

      id = R.id.etUrl;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.homeYuanSheng1;
      RelativeLayout homeYuanSheng1 = ViewBindings.findChildViewById(rootView, id);
      if (homeYuanSheng1 == null) {
        break missingId;
      }

      id = R.id.imgSouSuo;
      ImageView imgSouSuo = ViewBindings.findChildViewById(rootView, id);
      if (imgSouSuo == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentVideoBinding((LinearLayout) rootView, clickPlayer, etUrl, homeYuanSheng1,
          imgSouSuo, llTop, recyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
