// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// events of the drama screen. Every map carries drama_id (Long), index (Integer, 1-based episode),
// title, total (Integer), status (Integer, 0 = finished) and icpNumber.
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public abstract class IDJXDramaListener {

    /** A view of the app's own laid over the screen, or null for none. */
    public View createCustomView(ViewGroup parent, Map<String, Object> data) {
        return null;
    }

    public void onDJXPageChange(int position, Map<String, Object> data) {
    }

    public void onDJXVideoPlay(Map<String, Object> data) {
    }

    public void onDJXVideoPause(Map<String, Object> data) {
    }

    public void onDJXVideoContinue(Map<String, Object> data) {
    }

    public void onDJXVideoCompletion(Map<String, Object> data) {
    }

    public void onDJXVideoOver(Map<String, Object> data) {
    }

    /** Playback position (ms) in the current episode. */
    public void onDurationChange(long duration) {
    }
}
