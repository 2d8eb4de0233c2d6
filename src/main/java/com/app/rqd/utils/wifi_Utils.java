/*
 * Reports whether Wi-Fi or mobile data is connected, using ConnectivityManager's per-type
 * NetworkInfo.
 */
package com.app.rqd.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class wifi_Utils {

    public static boolean isConnected(Context context){
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // 获取网络状态
        NetworkInfo wifiInfo=connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo dataInfo=connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // 设备不支持某种网络时对应的NetworkInfo为null，视为未连接
        boolean wifiConnected = wifiInfo != null && wifiInfo.isConnected();
        // The four branches below amount to wifiConnected || dataConnected; other transports such
        // as Ethernet are not checked.
        boolean dataConnected = dataInfo != null && dataInfo.isConnected();
        // 如果 WiFi 和移动数据都连接，正常使用
        if (wifiConnected && dataConnected) {
            return true;
        } else if (wifiConnected && !dataConnected) {
            return true; // 仅 WiFi 连接
        } else if (!wifiConnected && dataConnected) {
            return true; // 仅移动数据连接
        } else {
            return false; // 无网络
        }
    }
}
