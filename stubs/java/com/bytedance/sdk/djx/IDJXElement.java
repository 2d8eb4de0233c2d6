// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// an embeddable drama card that plays and pauses.
package com.bytedance.sdk.djx;

import android.view.View;

import com.bytedance.sdk.djx.model.DJXDrama;

public interface IDJXElement {
    void start();

    void pause();

    boolean isPlaying();

    void destroy();

    View getView();

    DJXDrama getDrama();
}
