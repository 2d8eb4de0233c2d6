/*
 * Binds the fragment_news layout: two RecyclerViews and a SmartRefreshLayout under a LinearLayout
 * root. bind looks up homeTopRecy, homeXinWenRecy and srlFresh in turn and throws on the first one
 * it cannot find; inflate only builds the layout and passes its root on to bind.
 */
package com.sytara.mfysbfq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytara.mfysbfq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeTopRecy;

  @NonNull
  public final RecyclerView homeXinWenRecy;

  /**
   * Typed as SmartRefreshLayout from the refresh library, so the view with ID srlFresh must be of
   * that class.
   */
  @NonNull
  public final SmartRefreshLayout srlFresh;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView homeTopRecy,
      @NonNull RecyclerView homeXinWenRecy, @NonNull SmartRefreshLayout srlFresh) {
    this.rootView = rootView;
    this.homeTopRecy = homeTopRecy;
    this.homeXinWenRecy = homeXinWenRecy;
    this.srlFresh = srlFresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // homeTopRecy is also an ID in the fragment_home binding; here it is searched for only
      // beneath the root passed in.
      id = R.id.homeTopRecy;
      RecyclerView homeTopRecy = ViewBindings.findChildViewById(rootView, id);
      if (homeTopRecy == null) {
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

      return new FragmentNewsBinding((LinearLayout) rootView, homeTopRecy, homeXinWenRecy,
          srlFresh);
    }
    // Reached only by a break; getResourceName converts the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
