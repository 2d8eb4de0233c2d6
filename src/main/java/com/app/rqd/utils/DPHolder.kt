/*
 * Wraps the DPSdk content SDK in a singleton. init builds the SDK config, initialises and starts
 * the SDK, and catches and prints any exception. The start callback records the result in
 * isDPStarted and broadcasts it over LiveDataBus as a "videoInit" event. The build and load
 * methods fetch the SDK's widget factory on each call and pass their parameters and callbacks
 * through unchanged. The privacy controller reads isTeenMode each time it is queried, not a copy
 * taken at init.
 */
package com.app.rqd.utils

import android.app.Application
import android.util.Log

import com.app.rqd.eventbus.LiveDataBus
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetBannerParams
import com.bytedance.sdk.dp.DPWidgetBubbleParams
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.DPWidgetGridParams
import com.bytedance.sdk.dp.DPWidgetInnerPushParams
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.DPWidgetTextChainParams
import com.bytedance.sdk.dp.DPWidgetVideoCardParams
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPPrivacyController
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory

import org.json.JSONObject

object DPHolder {
    /**
     * Written only by the start callback, so it stays false until that callback runs or when start
     * reports failure.
     */
    var isDPStarted : Boolean = false

    /**
     * Not cached: every build or load call asks DPSdk for the factory again.
     */
    private fun getFactory(): IDPWidgetFactory {
        return DPSdk.factory()
    }

    fun notifyUserInfo() {
    }

    /**
     * Defaults to true, so the privacy controller reports teenager mode until a caller sets this
     * to false.
     */
    var isTeenMode = true
    /**
     * Read only by initDp and never reassigned here, so the config is always built with A/B
     * testing left enabled, newUser false and zero alive seconds.
     */
    private var disableABTest = false
    private var newUser = false
    private var aliveSec = 0
    private fun initDp(application: Application, sdkSettingConfig: String) {
        // Debug logging is always on and the luck feature is always off, whatever the caller
        // passes.
        val config = DPSdkConfig.Builder().debug(true).disableABTest(disableABTest).newUser(newUser)
            .aliveSeconds(aliveSec)
            .luckConfig(
                DPSdkConfig.LuckConfig().application(application)
                    .enableLuck(false)
            )
            .build();
        
        // The anonymous controller reads the field when queried, so a later change to isTeenMode
        // is seen without rebuilding the config.
        config.setPrivacyController(object : IDPPrivacyController() {
            override fun isTeenagerMode(): Boolean {
                // 打开青少年模式时候返回true
                return isTeenMode
            }
        })

        DPSdk.init(application, sdkSettingConfig, config)
        // The callback stores the outcome and posts it as the string "true" or "false", so
        // observers of "videoInit" must compare strings rather than booleans.
        DPSdk.start({ state: Boolean, msg: String? ->
            isDPStarted = state
            Log.e(TAG, "start result=$isDPStarted, msg=$msg")
            LiveDataBus.getInstance().sendEvent("videoInit","$isDPStarted")
        })

    }

    /**
     * Each build method returns a widget newly created by the factory from the given, possibly
     * null, params.
     */
    fun buildGridWidget(params: DPWidgetGridParams?): IDPWidget {
        val videoWidget = getFactory().createGrid(params)
        return videoWidget
    }
    fun buildDoubleFeedWidget(params: DPWidgetGridParams?): IDPWidget {
        val videoWidget = getFactory().createDoubleFeed(params)

        return videoWidget
    }
    fun buildDrawWidget(params: DPWidgetDrawParams?): IDPWidget {
        val videoWidget = getFactory().createDraw(params)
        return videoWidget
    }

    fun buildNewsOneTabWidget(params: DPWidgetNewsParams?): IDPWidget   {
        return getFactory().createNewsOneTab(params)
    }

    fun buildNewsTabsWidget(params: DPWidgetNewsParams?): IDPWidget  {
        return getFactory().createNewsTabs(params)
    }
    fun enterNewsDetail(params:DPWidgetNewsParams?,groupId:Long,data:String?){
        getFactory().enterNewsDetail(params, groupId, data)
    }
    fun loadPush(params: DPWidgetNewsParams?) {
        getFactory().pushNews(params)
    }

    fun loadNativeNews(params: DPWidgetNewsParams?, listener: IDPNativeData.DPNativeDataListener?) {
        getFactory().loadNativeNews(params, listener)
    }

    fun loadVideoCard(params: DPWidgetVideoCardParams?, callback: IDPWidgetFactory.Callback?) {
        getFactory().loadVideoCard(params, callback)
    }

    fun loadSmallVideoCard(params: DPWidgetVideoCardParams?, callback: IDPWidgetFactory.Callback?) {
        getFactory().loadSmallVideoCard(params, callback)
    }

    fun loadCustomVideoCard(params: DPWidgetVideoCardParams?, callback: IDPWidgetFactory.Callback?) {
        getFactory().loadCustomVideoCard(params, callback)
    }

    fun loadVideoSingleCard(params: DPWidgetVideoSingleCardParams?, callback: IDPWidgetFactory.Callback?) {
        getFactory().loadVideoSingleCard(params, callback)
    }

    fun loadVideoSingleCard4News(params: DPWidgetVideoSingleCardParams?, callback: IDPWidgetFactory.Callback?) {
        getFactory().loadVideoSingleCard4News(params, callback)
    }

    fun loadBanner(params: DPWidgetBannerParams?, callback: IDPWidgetFactory.Callback?) {
        getFactory().loadBanner(params, callback)
    }

    fun loadBubble(params: DPWidgetBubbleParams?, callback: IDPWidgetFactory.Callback?) {
        getFactory().loadBubble(params, callback)
    }

    fun loadTextChain(params: DPWidgetTextChainParams?, callback: IDPWidgetFactory.Callback?) {
        getFactory().loadTextChain(params, callback)
    }

    fun loadInnerPush(params: DPWidgetInnerPushParams?, callback: IDPWidgetFactory.Callback?) {
        getFactory().loadInnerPush(params, callback)
    }

    fun uploadLog(category: String?, event: String?, json: JSONObject?) {
        getFactory().uploadLog(category, event, json)
    }


    /**
     * If setup throws before start is reached, the exception is printed and swallowed, isDPStarted
     * keeps its previous value and no "videoInit" event is sent.
     */
    fun init(application: Application,sdkSettingConfig: String) {
        try {
           initDp(application,sdkSettingConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tag used for the start-result log line.
     */
    private const val TAG = " 小视频 初始化 ：  "
}
