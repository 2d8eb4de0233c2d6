/*
 * Receives broadcasts, but its onReceive is empty, so every delivered intent is ignored.
 */
package com.app.rqd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }


}
