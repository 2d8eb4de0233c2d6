/*
 * Builds the request headers for the welfare network layer from device info, stored identifiers
 * and constants. A missing stored value is sent as an empty string, or as "0" for qing.
 */
package com.app.rqd.fragment.fuli_imp

import android.os.Build

import com.app.rqd.Contents
import com.app.rqd.utils.MySP
import com.example.m_taku.utlis.MTKXXKV
import com.meldemex.welfare.net.provider.WelfareHeaderProvider

class MyHeaderProvider : WelfareHeaderProvider {
    override suspend fun getHeaders(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["token"] = MTKXXKV.XXGetString("token") ?: ""
        map["appId"] = Contents.AppS
        map["userUuid"] = MySP.getString(MySP.USERUUID) ?: ""
        map["phoneOaid"] = MySP.getString(MySP.OAID) ?: ""
        map["uid"] = MySP.getString(MySP.UID) ?: ""
        map["phoneModel"] = Build.MODEL
        map["phoneBrand"] = Build.BRAND
        // appVersion is a fixed string and is not read from the installed package.
        map["appVersion"] = "4200500"
        map["systemVersion"] = android.os.Build.VERSION.RELEASE
        map["androidID"] = Contents.AndroidId
        map["qing"] = MTKXXKV.XXGetString("qing", "0") ?: "0"
        //安装的APP不一样，改下渠道
        if (MySP.getString("APackage") == "OK") {
            map["channelId"] = "HUAWEIRQD"
        } else {
            map["channelId"] = "HUAWEI"
        }
        return map
    }
}
