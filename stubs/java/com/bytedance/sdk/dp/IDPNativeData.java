// Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not served; needs the vendor's servers):
// one native news item, and the listener of a native news request.
package com.bytedance.sdk.dp;

import java.util.List;

public interface IDPNativeData {

    interface DPNativeDataListener {
        void onDPSuccess(List<IDPNativeData> list);

        void onDPError(int code, String msg);
    }
}
