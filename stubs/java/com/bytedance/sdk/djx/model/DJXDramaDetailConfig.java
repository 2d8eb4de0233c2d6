// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// the drama screen's config: the first freeSet episodes are free, later ones unlock through the
// app's IDJXDramaUnlockListener; optional back button and title; the app's IDJXDramaListener.
// The stand-in screen has no more/like/favour buttons, bottom bar or reward dialog of its own, so
// those switches change nothing.
package com.bytedance.sdk.djx.model;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {
    private final int mFreeSet;
    private final IDJXDramaUnlockListener mUnlockListener;
    private boolean mHideBack;
    private View.OnClickListener mBackListener;
    private boolean mHideTopInfo;
    private IDJXDramaListener mListener;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        mFreeSet = freeSet;
        mUnlockListener = unlockListener;
    }

    /**
     * The mode is dropped, so every locked episode goes through the app's showCustomAd; in the SDK
     * the mode chooses between the SDK's own unlock ad and the app's custom one.
     */
    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(mode, freeSet, unlockListener);
    }

    public DJXDramaDetailConfig hideBack(boolean hide, View.OnClickListener backListener) {
        mHideBack = hide;
        mBackListener = backListener;
        return this;
    }

    public DJXDramaDetailConfig hideMore(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideTopInfo(boolean hide) {
        mHideTopInfo = hide;
        return this;
    }

    public DJXDramaDetailConfig hideBottomInfo(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideLikeButton(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideFavorButton(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideRewardDialog(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) {
        mListener = listener;
        return this;
    }

    public int getFreeSet() {
        return mFreeSet;
    }

    public IDJXDramaUnlockListener getUnlockListener() {
        return mUnlockListener;
    }

    public boolean isHideBack() {
        return mHideBack;
    }

    public View.OnClickListener getBackListener() {
        return mBackListener;
    }

    public boolean isHideTopInfo() {
        return mHideTopInfo;
    }

    public IDJXDramaListener getListener() {
        return mListener;
    }
}
