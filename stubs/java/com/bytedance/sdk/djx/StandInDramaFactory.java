// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// the factory behind DJXSdk.factory(). Every drama of the stand-in has EPISODES episodes.
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.params.DJXWidgetDramaCardParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

final class StandInDramaFactory implements IDJXWidgetFactory {
    static final int EPISODES = 20;

    @Override
    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        return StandInDramaFragment.newInstance(params);
    }

    @Override
    public void loadDramaCard(DJXWidgetDramaCardParams params, int dramaId, Callback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            Context context = DJXSdk.context();
            if (context == null) {
                callback.onError(new DJXError(-1, "DJXSdk.init was not called"));
                return;
            }
            // Any drama id succeeds here, where the SDK loads the drama from its servers and can
            // report onError.
            StandInDramaCard card = new StandInDramaCard(context, dramaId, params);
            callback.onSuccess(card);
            if (params.isAutoPlay()) {
                card.start();
            }
        });
    }
}
