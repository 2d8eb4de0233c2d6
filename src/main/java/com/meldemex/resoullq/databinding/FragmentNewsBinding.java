/*
 * Binds the fragment_news layout, a LinearLayout root holding an AnimationNestedScrollView, two
 * RecyclerViews and a SmartRefreshLayout. inflate builds the tree and hands it to bind. bind finds
 * the four children by id in order and throws naming the first one absent, so a returned binding
 * has all fields non-null.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.rqd.view.AnimationNestedScrollView;
import com.meldemex.resoullq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimationNestedScrollView animationNestedScrollView;

  @NonNull
  public final RecyclerView homeTopRecy;

  @NonNull
  public final RecyclerView homeXinWenRecy;

  @NonNull
  public final SmartRefreshLayout srlFresh;

  /**
   * homeTopRecy and homeXinWenRecy share the RecyclerView type. Swapping them in a call would
   * compile and attach each field to the other list.
   */
  private FragmentNewsBinding(@NonNull LinearLayout rootView,
      @NonNull AnimationNestedScrollView animationNestedScrollView,
      @NonNull RecyclerView homeTopRecy, @NonNull RecyclerView homeXinWenRecy,
      @NonNull SmartRefreshLayout srlFresh) {
    this.rootView = rootView;
    this.animationNestedScrollView = animationNestedScrollView;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the code after the block can report which id was
    // missing.
    int id;
    missingId: {
      id = R.id.animationNestedScrollView;
      // The assignment casts to AnimationNestedScrollView, so an element of another class with
      // this id throws ClassCastException.
      AnimationNestedScrollView animationNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (animationNestedScrollView == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout for this cast. The two RecyclerViews must stay in this
      // argument order.
      return new FragmentNewsBinding((LinearLayout) rootView, animationNestedScrollView,
          homeTopRecy, homeXinWenRecy, srlFresh);
    }
    // For example, if only srlFresh is absent, three lookups pass and id stays at srlFresh. The
    // message then ends with package:id/srlFresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
