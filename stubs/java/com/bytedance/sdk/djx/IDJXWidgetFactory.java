// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// creates the drama screens.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.params.DJXWidgetDramaCardParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

public interface IDJXWidgetFactory {

    IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params);

    /** Answers on the main looper with a card element for the drama id. */
    void loadDramaCard(DJXWidgetDramaCardParams params, int dramaId, Callback callback);

    abstract class Callback {
        public abstract void onError(DJXError error);

        public abstract void onSuccess(IDJXElement element);
    }
}
