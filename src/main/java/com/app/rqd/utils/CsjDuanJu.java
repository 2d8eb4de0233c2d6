/*
 * Brings up the ad SDK and then the drama SDK, reporting the outcome through CallBack. InitCSJAD
 * is the entry point: if TTAdSdk is already ready, it goes straight to initCSJDJ. Otherwise
 * privateInit configures and starts TTAdSdk and moves on to initCSJDJ on success. initCSJDJ
 * initialises DJXSdk, then retries its start through loopInitDrama, and the shared flag
 * Contents.DjInitIsOk records the result.
 */
package com.app.rqd.utils;

import com.app.rqd.App;
import com.app.rqd.Contents;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

import java.util.HashMap;
import java.util.Map;

public class CsjDuanJu {


    /**
     * Builds the privacy controller given to the ad SDK: each device-access check returns false,
     * the MAC address is a fixed string, and mediation privacy keeps the superclass settings.
     */
    private TTCustomController getTTCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return false; // 是否允许获取位置信息
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false; // 是否允许获取手机状态
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return false; // 是否允许获取外部存储权限
            }

            @Override
            public boolean alist() {
                return false;
            }

            @Override
            public String getMacAddress() {
                return "00:00:00:00"; // 获取MAC地址
            }

            @Override
            public boolean isCanUseWifiState() {
                return false; // 是否允许获取WiFi状态
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false; // 是否允许获取AndroidID
            }

            @Override
            public Map<String, Object> userPrivacyConfig() {
                // Both privacy keys are set to the string "0".
                Map<String, Object> configMap = new HashMap<>();
                configMap.put("mcod", "0");
                configMap.put("motion_info", "0");

                return configMap;
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return false; // 是否允许获取录音权限
            }

            @Override
            public boolean isCanUseMessage() {
                return false; // 是否允许获取信息
            }
        };
    }


    private void privateInit(CallBack callBack) {

        // Mediation is enabled, multi-process support is off, and debug logging is on.
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(Contents.CSJID)//穿山甲
                .appName(AppUtils.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .customController(getTTCustomController())
                .supportMultiProcess(false)
                .debug(true)
                .useMediation(true)
                .build();
        //动态初始化并且启动
        LogUtils.dTag("Dboy","初始化短剧的广告");
        // init registers the config; start then reports its outcome through the callback below.
        TTAdSdk.init(App.getIntance(), config);

        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                // On failure the caller receives done(false) from this path.
                Contents.DjInitIsOk = false;
                LogE.LogE("短剧 广告初始化失败");
                callBack.done(false);
            }

            @Override
            public void success() {
                LogE.LogE("短剧 广告初始化成功");
                // Success only moves on to the drama step, so the caller hears nothing until the
                // drama start reports.
                initCSJDJ(callBack);

            }
        });
    }

    /**
     * 初始化穿山甲短剧
     */
    public void InitCSJAD(CallBack callBack) {

        LogE.LogE("短剧 开始初始化穿山甲广告");

        //判断是否初始化广告, 初始化了 直接调用短剧 失败的话 吊用广告初始化之后吊用短剧初始化
        if (TTAdSdk.isSdkReady()) {
            LogE.LogE("短剧 直接初始化短剧");
            initCSJDJ(callBack);//加载短剧
        } else {
            LogE.LogE("短剧 需要重新初始化穿山甲广告");
            privateInit(callBack);//初始化广告
        }
    }

    /**
     * 初始化穿山甲短剧
     */
    public void initCSJDJ(CallBack callBack) {
        DJXSdkConfig config = new DJXSdkConfig.Builder()
                .debug(true)
                .newUser(true)
                .build();

        // 注意：在调用任何API之前必须先初始化SDK
        DJXSdk.init(App.getIntance(), Contents.sdkConfigFile, config);
        loopInitDrama(5, callBack);
        // DPHolder is initialised regardless of whether the drama start succeeds.
        DPHolder.INSTANCE.init(App.getIntance(),Contents.sdkConfigFile);
    }



    /**
     * Tries DJXSdk.start up to loopSize times, recursing with loopSize - 1 after each failed
     * attempt. With loopSize 5, five failures step it down through 5, 4, 3, 2 and 1, and the call
     * with 0 sets DjInitIsOk to false and reports done(false). A success on any attempt sets the
     * flag to true and reports done(true). A loopSize of 0 or less fails at once without trying.
     */
    public void loopInitDrama(int loopSize, CallBack callBack) {

        if (loopSize <= 0) {
            Contents.DjInitIsOk = false;
            LogE.LogE("短剧 初始化失败");
            callBack.done(false);
            return;
        }


        // If DjInitIsOk is already true, nothing is started and the callback gets done(true).
        if (!Contents.DjInitIsOk) {
            DJXSdk.start((isSuccess, message, extra) -> {
                LogE.LogE("短剧 初始化信息   " + "isSuccess " + isSuccess + "  message " + message + "    loopSize " + loopSize);
                if (isSuccess) {
                    Contents.DjInitIsOk = true;
                    callBack.done(true);
                } else {
                    loopInitDrama(loopSize - 1, callBack);
                }
            });
        } else {
            callBack.done(true);
        }
    }


    /**
     * Receives the result: true once the drama SDK has started or was already flagged as started,
     * and false after an ad or drama start failure.
     */
    public interface CallBack {
        void done(boolean initOk);
    }
}
