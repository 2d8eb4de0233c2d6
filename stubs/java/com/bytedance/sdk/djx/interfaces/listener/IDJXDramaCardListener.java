// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// events of a drama card.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXDramaCardListener {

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
}
