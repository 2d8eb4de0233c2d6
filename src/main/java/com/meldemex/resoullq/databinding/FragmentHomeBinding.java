/*
 * Binds the fragment_home layout, a RelativeLayout root holding a clickable LinearLayout, a
 * FloatingMagnetView, a Lottie animation view, a MagicIndicator, a RewardProgressBar and a
 * ViewPager2. inflate builds the tree and hands it to bind. bind resolves the six children by id
 * in field order and throws on the first one absent. A returned binding therefore has every field
 * set.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.meldemex.resoullq.R;
import com.meldemex.welfare.lib.widget.FloatingMagnetView;
import com.meldemex.welfare.lib.widget.circular_reward.RewardProgressBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clickSouSuo;

  @NonNull
  public final FloatingMagnetView floatingView;

  @NonNull
  public final LottieAnimationView homeTopHongbao;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RewardProgressBar progressBar;

  @NonNull
  public final ViewPager2 vpNews;

  /**
   * The parameter order mirrors the lookup order in bind. Each parameter has a distinct type, so a
   * misplaced argument fails to compile.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout clickSouSuo,
      @NonNull FloatingMagnetView floatingView, @NonNull LottieAnimationView homeTopHongbao,
      @NonNull MagicIndicator magicIndicator, @NonNull RewardProgressBar progressBar,
      @NonNull ViewPager2 vpNews) {
    this.rootView = rootView;
    this.clickSouSuo = clickSouSuo;
    this.floatingView = floatingView;
    this.homeTopHongbao = homeTopHongbao;
    this.magicIndicator = magicIndicator;
    this.progressBar = progressBar;
    this.vpNews = vpNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent only for layout params and is added below when asked.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the exception after the block can name
    // the one that failed.
    int id;
    missingId: {
      id = R.id.clickSouSuo;
      LinearLayout clickSouSuo = ViewBindings.findChildViewById(rootView, id);
      if (clickSouSuo == null) {
        break missingId;
      }

      id = R.id.floating_view;
      // findChildViewById returns a generic type. The assignment casts it, so a layout element of
      // another class with this id throws ClassCastException instead of returning null.
      FloatingMagnetView floatingView = ViewBindings.findChildViewById(rootView, id);
      if (floatingView == null) {
        break missingId;
      }

      id = R.id.homeTopHongbao;
      LottieAnimationView homeTopHongbao = ViewBindings.findChildViewById(rootView, id);
      if (homeTopHongbao == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RewardProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vp_news;
      ViewPager2 vpNews = ViewBindings.findChildViewById(rootView, id);
      if (vpNews == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, clickSouSuo, floatingView,
          homeTopHongbao, magicIndicator, progressBar, vpNews);
    }
    // For example, if every view but vp_news is present, five lookups pass, id ends as vp_news,
    // and the message carries its package:id/vp_news name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
