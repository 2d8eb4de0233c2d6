// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// what the drama screen plays: a drama id, the episode to start at (1-based), where in it, and the
// screen's config.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaDetailParams {
    private final long mDramaId;
    private final int mIndex;
    private final DJXDramaDetailConfig mConfig;
    private int mCurrentDuration;

    private DJXWidgetDramaDetailParams(long dramaId, int index, DJXDramaDetailConfig config) {
        mDramaId = dramaId;
        mIndex = index;
        mConfig = config;
    }

    public static DJXWidgetDramaDetailParams obtain(long dramaId, int index, DJXDramaDetailConfig config) {
        return new DJXWidgetDramaDetailParams(dramaId, index, config);
    }

    /** Position (ms) in the starting episode to resume from. */
    public DJXWidgetDramaDetailParams currentDuration(int currentDuration) {
        mCurrentDuration = currentDuration;
        return this;
    }

    public DJXWidgetDramaDetailParams from(DJXDramaEnterFrom from) {
        return this;
    }

    public long getDramaId() {
        return mDramaId;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getCurrentDuration() {
        return mCurrentDuration;
    }

    public DJXDramaDetailConfig getConfig() {
        return mConfig;
    }

    public enum DJXDramaEnterFrom {
        DEFAULT
    }
}
