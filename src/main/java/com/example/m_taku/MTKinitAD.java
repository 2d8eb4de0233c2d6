/*
 * Wraps AnyThink SDK banner, native, splash, interstitial and rewarded-video ads behind static
 * init, load, show, close and clean methods, keeping at most one live instance of each kind in
 * static fields. Each init method drops the previous instance and resets that kind's stat fields.
 * It then copies extralInfo into a params map that its SDK callbacks capture, builds the SDK
 * object, and starts loading. Callbacks stamp epoch-second strings into the static fields, merge
 * getUpInfo(...) output into params, and forward events to MTKAdListener.AdListener. With loadOnly
 * 0, a successful load shows the ad at once; any other value leaves showing to the caller's show
 * methods.
 */
package com.example.m_taku;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.app.rqd.utils.LogE;
import com.example.m_taku.utlis.MTKUtils;
import com.example.m_taku.utlis.MTKXXKV;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, so a second init call for a kind replaces the first, and the stat fields
 * are written both by callers (clean methods) and by SDK callbacks.
 */
public class MTKinitAD {

    /**
     * Current banner view; initHengFu and CloseHengFu both detach and destroy the old one before
     * it is replaced or nulled.
     */
    public static ATBannerView mBannerView;
    /**
     * Set by a click; cleared on show, on auto-refresh and by cleanHengfu.
     */
    public static boolean HengFuClick = false;
    /**
     * These time fields hold seconds since the epoch as decimal strings, or "" when not recorded
     * since the last clean.
     */
    public static String HengFuShowTime = "";
    public static String HengFuCloseTime = "";
    public static String HengFuClickTime = "";

    /**
     * Loader whose ready ad ShowYuanSheng moves into mNativeAd.
     */
    public static ATNative atNative;//原生
    /**
     * Native ad currently bound to a container; ShowYuanSheng destroys it before storing a newer
     * one.
     */
    public static NativeAd mNativeAd;//原生
    public static boolean yuanShengClick = false;//原生
    public static String yuanShengShowTime = "";//原生
    public static String yuanShengCloseTime = "";//原生
    public static String yuanShengClickTime = "";//原生

    /**
     * Current splash instance; loadKaiPing, kaiPingIsReady and showKaiPing all act on whatever
     * this holds.
     */
    public static ATSplashAd kaiPingAd;
    public static boolean KaiPingClick = false;
    public static String KaiPingShowTime = "";
    public static String KaiPingCloseTime = "";
    public static String KaiPingClickTime = "";

    /**
     * Current interstitial instance; the load, ready and show helpers act on it.
     */
    public static ATInterstitial chaPingAd;
    public static boolean ChaPingClick = false;
    public static String ChaPingShowTime = "";
    public static String ChaPingCloseTime = "";
    public static String ChaPingClickTime = "";

    /**
     * Current rewarded instance; the load, ready and show helpers act on it.
     */
    public static ATRewardVideoAd jiLiAd;
    /**
     * Set by onReward and cleared only by cleanJiLi, so it stays true after the ad closes.
     */
    public static boolean JiLiReward = false;
    public static boolean JiLiClick = false;
    public static String JiLiShowTime = "";
    public static String JiLiCloseTime = "";
    public static String JiLiClickTime = "";

    //横幅
    public static void initHengFu(Activity activity, int window_width, String adUnitId, FrameLayout placementContainer
            , String scene, Map<String, String> extralInfo, MTKAdListener.AdListener adListener) {
        LogE.LogE("广告   横幅 开始初始化广告");
        // Tears down any earlier banner first: detaching it from its container and destroying it
        // keeps two banner views from showing at once.
        if (mBannerView != null) {
            if (mBannerView.getParent() != null) {
                ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
            }
            mBannerView.destroy();
            mBannerView = null;
        }
        // Starts as a copy of extralInfo and is shared by every callback below; each getUpInfo
        // merge overwrites same-named keys, so a caller key such as "scene" or "showTime" is
        // replaced.
        Map<String, String> params = new HashMap<>();
        if (extralInfo != null) {
            params.putAll(extralInfo);
        }
        // Stats reset before the new view exists, so the first load report carries "" for show,
        // click and close times.
        cleanHengfu();
        // 初始化横幅视图
        mBannerView = new ATBannerView(activity);
        mBannerView.setPlacementId(adUnitId);// 设置广告位ID
        // 设置FrameLayout的布局参数，宽度为屏幕宽度，高度为自适应
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(window_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBannerView.setLayoutParams(layoutParams);
        placementContainer.addView(mBannerView);
        // 2.加载横幅广告
        mBannerView.loadAd();
        // 3.设置广告监听回调
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {//广告加载完成
                LogE.LogE("广告  横幅  广告加载成功回调 ");
                // Reads the top-ranked ready ad from checkAdStatus; on a first load HengFuShowTime
                // is still "" because only auto-refresh sets it.
                ATAdInfo atTopAdInfo = mBannerView.checkAdStatus().getATTopAdInfo();
                params.putAll(getUpInfo("1", scene, HengFuShowTime,
                        HengFuClickTime, HengFuCloseTime, atTopAdInfo));
                if (adListener != null) {
                    adListener.onAdLoadSuccess(atTopAdInfo, scene, "横幅-加载成功", params);
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {//广告加载失败
                LogE.LogE("广告  横幅  广告加载失败回调 " + adError.toString());
                MTKXXKV.setADLog("横幅", "广告加载失败");
                if (adListener != null) {
                    adListener.onAdLoadError(adError, scene, "横幅-加载失败", params);
                }
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {//广告点击回调
                LogE.LogE("广告  横幅  广告点击回调 ");
                MTKXXKV.setADLog("横幅", "点击了广告");
                HengFuClick = true;
                // Integer division truncates milliseconds, e.g. 12,999 ms becomes 12 s; toIntExact
                // throws ArithmeticException if the seconds exceed int range.
                HengFuClickTime = Math.toIntExact(System.currentTimeMillis() / 1000) + "";
                if (adListener != null) {
                    adListener.onAdClicked(entity, scene, "横幅-广告点击", params);
                }
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {//广告展示回调
                LogE.LogE("广告  横幅  广告展示回调 ");
                MTKXXKV.setADLog("横幅", "广告展示");
                // Reports the times gathered since the last refresh, then clears show time, close
                // time and click flag for the next cycle; click time survives until the next
                // auto-refresh clears it.
                params.putAll(getUpInfo("1", scene, HengFuShowTime,
                        HengFuClickTime, HengFuCloseTime, atAdInfo));
                if (adListener != null) {
                    adListener.onAdShown(atAdInfo, scene, "横幅-广告展示", params);
                }
                HengFuShowTime = "";
                HengFuCloseTime = "";
                HengFuClick = false;
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {//广告关闭回调
                LogE.LogE("广告  横幅  广告关闭回调 " + entity.toString());
                MTKXXKV.setADLog("横幅", "广告关闭");
                // Only detaches the view; mBannerView stays set and undestroyed until CloseHengFu
                // or the next initHengFu.
                if (mBannerView != null && mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }
                if (adListener != null) {
                    adListener.onAdClosed(entity, scene, "横幅-广告关闭", params);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {//横幅开始自动刷新的时候
                LogE.LogE("广告  横幅  广告自动刷新回调 " + entity.toString());
                MTKXXKV.setADLog("横幅", "广告自动刷新" + "\n" + "ecpm:" + entity.getEcpm());
                // An auto-refresh is treated as a new impression: show time restarts, click state
                // clears, and onAdShown fires again with the refreshed ad's info.
                HengFuShowTime = Math.toIntExact(System.currentTimeMillis() / 1000) + "";
                HengFuClickTime = "";
                HengFuClick = false;
                params.putAll(getUpInfo("1", scene, HengFuShowTime,
                        HengFuClickTime, HengFuCloseTime, entity));
                if (adListener != null) {
                    adListener.onAdShown(entity, scene, "横幅-广告展示", params);
                }
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {//横幅开始广告刷新失败
                LogE.LogE("广告  横幅  广告自动刷新失败回调 " + adError.toString());
                // Refresh failure is only logged; the listener is not told.
                MTKXXKV.setADLog("横幅", "广告自动刷新失败");
            }
        });
    }

    //    原生
    public static void initYuanSheng(Activity activity, String adUnitId, MyATNativeView nativeContainer, int window_width
            , int loadOnly, String scene, Map<String, String> extralInfo, MTKAdListener.AdListener adListener) {
        // Drops the old loader reference; an ad already in mNativeAd is left alone here and
        // destroyed later by ShowYuanSheng.
        if (atNative != null) {
            atNative = null;
        }
        Map<String, String> params = new HashMap<>();
        if (extralInfo != null) {
            params.putAll(extralInfo);
        }
        cleanYuanSheng();
        LogE.LogE("广告   原生 开始初始化广告");
        atNative = new ATNative(activity, adUnitId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                LogE.LogE("广告  原生  广告加载成功 ");
                ATAdInfo atTopAdInfo = atNative.checkAdStatus().getATTopAdInfo();
                // With loadOnly 0 the ad is shown as soon as it loads; with, say, 1 it only loads
                // and the caller must call ShowYuanSheng later.
                if (loadOnly == 0) {
                    // ShowYuanSheng copies params now, before the merge below, so its impression,
                    // click and close callbacks start from extralInfo without this load's info.
                    ShowYuanSheng(nativeContainer, scene, params, adListener);
                }
                params.putAll(getUpInfo("2", scene, yuanShengShowTime,
                        yuanShengClickTime, yuanShengCloseTime, atTopAdInfo));
                if (adListener != null) {
                    adListener.onAdLoadSuccess(atTopAdInfo, scene, "原生-加载成功", params);
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                LogE.LogE("广告  原生  广告加载失败 " + adError.toString());
                MTKXXKV.setADLog("原生", "广告加载失败");
                if (adListener != null) {
                    adListener.onAdLoadError(adError, scene, "原生-加载失败", params);
                }
            }
        });
        LogE.LogE("宽度 " + window_width);
        // The width goes to the loader as local extra before the request, under the key
        // "key_width".
        Map<String, Object> map = new HashMap<>();
        map.put("key_width", window_width);
        atNative.setLocalExtra(map);
        loadYuanSheng();
    }

    /**
     * Expects atNative to be non-null, since it is dereferenced without a check.
     */
    public static void ShowYuanSheng(MyATNativeView nativeContainer, String scene, Map<String, String> extralInfo, MTKAdListener.AdListener adListener) {
        Map<String, String> params = new HashMap<>();
        if (extralInfo != null) {
            params.putAll(extralInfo);
        }
        // Returns silently when nothing is ready; the listener gets no callback in that case.
        if (!atNative.checkAdStatus().isReady()) {
            return;
        }
        LogE.LogE("广告  原生  AAAAA");
        // getNativeAd hands over the ready ad; if it returns null the method ends with nothing
        // bound.
        NativeAd nativeAd = atNative.getNativeAd();
        if (nativeAd != null) {
            // Destroys the previously bound ad so only one native ad holds the container and
            // listeners.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            LogE.LogE("广告  原生  BBBBB");
            mNativeAd = nativeAd;
            mNativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {//广告展示回调
                    LogE.LogE("广告  原生  广告展示回调 ");
                    MTKXXKV.setADLog("原生", "广告展示成功");
                    // Show time is taken at impression and merged right away, so onAdShown carries
                    // it.
                    yuanShengShowTime = Math.toIntExact(System.currentTimeMillis() / 1000) + "";
                    params.putAll(getUpInfo("2", scene, yuanShengShowTime,
                            yuanShengClickTime, yuanShengCloseTime, entity));
                    if (adListener != null) {
                        adListener.onAdShown(entity, scene, "原生-展示成功", params);
                    }
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {//广告点击回调
                    LogE.LogE("广告  原生  广告点击回调 ");
                    MTKXXKV.setADLog("原生", "点击了广告");
                    // Click time is not merged into params here, so onAdClicked carries the values
                    // from the last impression merge.
                    yuanShengClickTime = Math.toIntExact(System.currentTimeMillis() / 1000) + "";
                    yuanShengClick = true;
                    if (adListener != null) {
                        adListener.onAdClicked(entity, scene, "原生-广告点击", params);
                    }
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {//广告视频播放开始
                    LogE.LogE("广告  原生  广告视频播放开始 ");
                    MTKXXKV.setADLog("原生", "广告开始播放");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {//广告视频播放结束
                    LogE.LogE("广告  原生  广告视频播放结束 ");
                    MTKXXKV.setADLog("原生", "广告开始播放结束");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {//广告视频进度
                }

            });

            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {//原生广告关闭按钮点击回调
                    LogE.LogE("广告  原生  关闭 ");
                    MTKXXKV.setADLog("原生", "原生关闭");
                    // Close time is recorded but not merged before onAdClosed, so the closed
                    // report carries the values from the last impression merge; mNativeAd is
                    // destroyed but left non-null.
                    yuanShengCloseTime = Math.toIntExact(System.currentTimeMillis() / 1000) + "";
                    if (mNativeAd != null) {
                        mNativeAd.destory();
                    }
                    if (adListener != null) {
                        adListener.onAdClosed(entity, scene, "原生-广告关闭", params);
                    }
                }
            });
            // 3.3 渲染广告物料 绑定实例化的广告布局
            if (mNativeAd.isNativeExpress()) {
                mNativeAd.renderAdContainer(nativeContainer, null);
            }
            mNativeAd.prepare(nativeContainer, null);
        }
    }


    //    开屏
    public static void initKaiPing(Activity activity, String adUnitId, ViewGroup nativeContainer, int loadOnly, String scene
            , Map<String, String> extralInfo, MTKAdListener.AdListener adListener) {
        LogE.LogE("广告   开屏 开始初始化广告");
        if (kaiPingAd != null) {
            kaiPingAd = null;
        }
        // params is captured by every splash callback and grows through getUpInfo merges on load
        // and dismiss.
        Map<String, String> params = new HashMap<>();
        if (extralInfo != null) {
            params.putAll(extralInfo);
        }
        cleanKaiPing();
        ATSplashExListener listener = new ATSplashExListener() {
            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                LogE.LogE("广告  开屏 onDownloadConfirm " + atAdInfo.toString());
                MTKXXKV.setADLog("开屏", "onDownloadConfirm");
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                LogE.LogE("广告  开屏 onDeeplinkCallback " + atAdInfo.toString() + "    " + isSuccess);
                MTKXXKV.setADLog("开屏", "onDeeplinkCallback");
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {//广告加载完成
                LogE.LogE("广告  开屏 广告加载成功 " + isTimeout);
                // Reads the top-ranked ready ad before showing, so load info reflects the ad about
                // to be displayed.
                ATAdInfo atTopAdInfo = kaiPingAd.checkAdStatus().getATTopAdInfo();
                // Shows into the activity and container captured from this init call; with
                // loadOnly other than 0, showKaiPing must be called later.
                if (loadOnly == 0) {
                    showKaiPing(activity, nativeContainer);
                }
                params.putAll(getUpInfo("5", scene, KaiPingShowTime,
                        KaiPingClickTime, KaiPingCloseTime, atTopAdInfo));
                if (adListener != null) {
                    adListener.onAdLoadSuccess(atTopAdInfo, scene, "开屏-加载成功", params);
                }
            }

            @Override
            public void onNoAdError(AdError adError) {//广告加载失败
                LogE.LogE("广告  开屏 加载失败直接进入主界面" + adError.toString());
                MTKXXKV.setADLog("开屏", "加载失败");
                if (adListener != null) {
                    adListener.onAdLoadError(adError, scene, "开屏-加载失败", params);
                }
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {//广告展示回调
                LogE.LogE("广告   开屏 广告展示回调==" + atAdInfo.toString());
                MTKXXKV.setADLog("开屏", "广告展示");
                // Show time is only stored here; it reaches params at dismiss, when all three
                // times are merged together.
                KaiPingShowTime = Math.toIntExact(System.currentTimeMillis() / 1000) + "";
                if (adListener != null) {
                    adListener.onAdShown(atAdInfo, scene, "开屏-广告展示", params);
                }
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {//广告点击回调
                LogE.LogE("广告   开屏 广告点击回调==" + atAdInfo.toString());
                MTKXXKV.setADLog("开屏", "点击了广告");
                KaiPingClick = true;
                KaiPingClickTime = Math.toIntExact(System.currentTimeMillis() / 1000) + "";
                if (adListener != null) {
                    adListener.onAdClicked(atAdInfo, scene, "开屏-广告点击", params);
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {//广告关闭回调
                LogE.LogE("广告   开屏 广告关闭回调==" + atAdInfo.toString());
                MTKXXKV.setADLog("开屏", "广告关闭");
                // Close time is set before the merge, so the closed report carries show, click and
                // close times.
                KaiPingCloseTime = Math.toIntExact(System.currentTimeMillis() / 1000) + "";
                params.putAll(getUpInfo("5", scene, KaiPingShowTime,
                        KaiPingClickTime, KaiPingCloseTime, atAdInfo));
                if (adListener != null) {
                    adListener.onAdClosed(atAdInfo, scene, "开屏-广告关闭", params);
                }
            }

            @Override
            public void onAdLoadTimeout() {//开屏广告加载超时
                LogE.LogE("广告  开屏 加载超时后，直接进入主界面 ");
                MTKXXKV.setADLog("开屏", "加载超时");
                if (adListener != null) {
                    // Passes a null AdError, so onAdLoadError implementations must accept null for
                    // a timeout.
                    adListener.onAdLoadError(null, scene, "开屏-加载失败", params);
                }
            }
        };
        // The listener is given at construction, so it is in place before loadKaiPing starts; the
        // timeout argument is 30 * 1000 = 30,000 ms.
        kaiPingAd = new ATSplashAd(activity, adUnitId, listener, 30 * 1000);
        loadKaiPing();
    }

    //    插屏
    public static void initChaPing(Activity activity, String adUnitId, int loadOnly, String scene
            , Map<String, String> extralInfo, MTKAdListener.AdListener adListener) {
        if (chaPingAd != null) {
            chaPingAd = null;
        }
        Map<String, String> params = new HashMap<>();
        if (extralInfo != null) {
            params.putAll(extralInfo);
        }
        cleanChaPing();
        LogE.LogE("广告   插屏 开始初始化广告");
        chaPingAd = new ATInterstitial(activity, adUnitId);
        loadChaPing();
        chaPingAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {//插屏加载完成
                LogE.LogE("广告   插屏 广告加载成功回调");
                // Unlike the other kinds, load success here does not merge getUpInfo, so params
                // holds only extralInfo at this point.
                ATAdInfo atTopAdInfo = chaPingAd.checkAdStatus().getATTopAdInfo();
                if (loadOnly == 0) {
                    showChaPing(activity);
                }
                if (adListener != null) {
                    adListener.onAdLoadSuccess(atTopAdInfo, scene, "插屏-加载成功", params);
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {//视频广告开始播放
                LogE.LogE("广告   插屏 视频广告开始播放回调 " + atAdInfo.toString());
                MTKXXKV.setADLog("插屏", "视频广告开始播放回调");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {//视频广告播放完成
                LogE.LogE("广告   插屏 视频广告播放结束回调 " + atAdInfo.toString());
                MTKXXKV.setADLog("插屏", "视频广告播放结束回调");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {//插屏关闭回调
                LogE.LogE("广告   插屏 广告关闭回调 " + atAdInfo.toString());
                MTKXXKV.setADLog("插屏", "广告关闭");
                // Close time is merged together with show and click times before reporting.
                ChaPingCloseTime = Math.toIntExact(System.currentTimeMillis() / 1000) + "";
                params.putAll(getUpInfo("3", scene, ChaPingShowTime,
                        ChaPingClickTime, ChaPingCloseTime, atAdInfo));
                if (adListener != null) {
                    adListener.onAdClosed(atAdInfo, scene, "插屏-广告关闭", params);
                }
                // Stats are cleared after the report so a later show on the same instance starts
                // with "" times.
                cleanChaPing();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                LogE.LogE("广告   插屏 广告加载失败回调 " + adError.toString());
                MTKXXKV.setADLog("插屏", "广告加载失败");
                if (adListener != null) {
                    adListener.onAdLoadError(adError, scene, "插屏-加载失败", params);
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {//插屏页面点击回调
                LogE.LogE("广告   插屏 广告点击 " + atAdInfo.toString());
                MTKXXKV.setADLog("插屏", "点击了广告");
                ChaPingClick = true;
                ChaPingClickTime = Math.toIntExact(System.currentTimeMillis() / 1000) + "";
                if (adListener != null) {
                    adListener.onAdClicked(atAdInfo, scene, "插屏-广告点击", params);
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {//插屏展示回调
                LogE.LogE("广告   插屏 广告展示回调 " + atAdInfo.toString());
                MTKXXKV.setADLog("插屏", "广告展示");
                // Show time is stored for the close merge; onAdShown itself gets params without
                // it.
                ChaPingShowTime = Math.toIntExact(System.currentTimeMillis() / 1000) + "";
                if (adListener != null) {
                    adListener.onAdShown(atAdInfo, scene, "插屏-广告展示", params);
                }
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                LogE.LogE("广告   插屏 视频广告播放失败回调 " + adError.toString());
                MTKXXKV.setADLog("插屏", "视频广告播放失败回调");
            }

        });
    }

    //    奖励
    public static void initJiLi(Activity activity, String adUnitId, int loadOnly, String scene
            , Map<String, String> extralInfo, MTKAdListener.AdListener adListener) {
        if (jiLiAd != null) {
            jiLiAd = null;
        }
        Map<String, String> params = new HashMap<>();
        if (extralInfo != null) {
            params.putAll(extralInfo);
        }
        cleanJiLi();
        LogE.LogE("广告   激励 开始初始化广告");
        jiLiAd = new ATRewardVideoAd(activity, adUnitId);
        // The id pair is serialised as JSON such as {"androidid":"<id>","aduuid":"<uuid>"};
        // HashMap key order is not fixed, and Gson by default omits a key whose value is null.
        String u_id = MTKContents.AndroidId;
        String aduuid = MTKUtils.getADUuid();
        Map<String, String> map = new HashMap<>();
        map.put("androidid", u_id);
        map.put("aduuid", aduuid);
        Gson gson = new Gson();
        String userCustomData = gson.toJson(map);
        LogE.LogCs("广告   激励 数据 " + userCustomData);
        Map<String, Object> myLoacalMap = new HashMap<>();
        // user_id gets the raw id while user_custom_data carries the JSON string; both are set
        // before loadJiLi so the load uses them.
        myLoacalMap.put("user_id", u_id);
        myLoacalMap.put("user_custom_data", userCustomData);//存入数据

        jiLiAd.setLocalExtra(myLoacalMap);
        loadJiLi();
        jiLiAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                LogE.LogE("广告  激励  广告开始播放回调 " + entity.toString());
                MTKXXKV.setADLog("激励", "广告开始播放");
                // Play start counts as the show: its time is stored and onAdShown fires.
                JiLiShowTime = Math.toIntExact(System.currentTimeMillis() / 1000) + "";
                if (adListener != null) {
                    adListener.onAdShown(entity, scene, "激励-广告展示", params);
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                LogE.LogE("广告  激励  广告播放结束回调 " + entity.toString());
                MTKXXKV.setADLog("激励", "广告播放结束");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                LogE.LogE("广告  激励  广告播放失败回调 " + entity.toString() + "    " + adError.toString());
                MTKXXKV.setADLog("激励", "广告播放失败");
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {//奖励广告关闭回调。
                LogE.LogE("广告  激励  广告关闭回调 " + entity.toString());
                MTKXXKV.setADLog("激励", "广告关闭");
                JiLiCloseTime = Math.toIntExact(System.currentTimeMillis() / 1000) + "";
                // Merges all three times at close, including any click recorded during playback.
                params.putAll(getUpInfo("4", scene, JiLiShowTime,
                        JiLiClickTime, JiLiCloseTime, entity));
                if (adListener != null) {
                    adListener.onAdClosed(entity, scene, "激励-广告关闭", params);
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                LogE.LogE("广告  激励  广告点击 " + entity.toString());
                MTKXXKV.setADLog("激励", "点击了广告");
                JiLiClick = true;
                JiLiClickTime = Math.toIntExact(System.currentTimeMillis() / 1000) + "";
                if (adListener != null) {
                    adListener.onAdClicked(entity, scene, "激励-广告点击", params);
                }
            }

            @Override
            public void onReward(ATAdInfo entity) {//下发激励的时候会触发此回调
                LogE.LogE("广告  激励  下发激励的时候会触发此回调 " + entity.toString());
                MTKXXKV.setADLog("激励", "下发激励奖励");
                // Reward is reported with the current times; JiLiCloseTime is "" here unless a
                // close has been recorded since the last cleanJiLi.
                JiLiReward = true;
                params.putAll(getUpInfo("4", scene, JiLiShowTime,
                        JiLiClickTime, JiLiCloseTime, entity));
                if (adListener != null) {
                    adListener.onAdRewarded(entity, scene, "激励-获取奖励", params);
                }
            }

            @Override
            public void onRewardedVideoAdLoaded() {//广告加载完成回调
                // Reads the top-ranked ready ad to log its ecpm and report it; shows at once when
                // loadOnly is 0.
                ATAdInfo atTopAdInfo = jiLiAd.checkAdStatus().getATTopAdInfo();
                MTKXXKV.setADLog("激励", "广告加载成功" + "\n" + "ecpm:" + atTopAdInfo.getEcpm());
                if (loadOnly == 0) {
                    showJiLi(activity);
                }
                if (adListener != null) {
                    adListener.onAdLoadSuccess(atTopAdInfo, scene, "激励-加载成功", params);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                LogE.LogE("广告  激励  广告加载失败回调 " + adError.toString());
                MTKXXKV.setADLog("激励", "广告加载失败");
                if (adListener != null) {
                    adListener.onAdLoadError(adError, scene, "激励-加载失败", params);
                }
            }
        });

    }

    /**
     * 开屏
     */
    public static void loadKaiPing() {
        // No-op until initKaiPing has created the instance.
        if (kaiPingAd != null) {
            kaiPingAd.loadAd();
        }
    }

    /**
     * False when no instance exists, otherwise the SDK's readiness.
     */
    public static boolean kaiPingIsReady() {
        if (kaiPingAd != null) {
            return kaiPingAd.isAdReady();
        }
        return false;
    }

    public static void showKaiPing(Activity activity, ViewGroup nativeContainer) {
        // Shows only a ready ad; otherwise does nothing and reports nothing.
        if (kaiPingIsReady()) {
            kaiPingAd.show(activity, nativeContainer);
        }
    }

    /**
     * 插屏
     */
    public static void loadChaPing() {
        if (chaPingAd != null) {
            chaPingAd.load();
        }
    }

    public static boolean chaPingIsReady() {
        if (chaPingAd != null) {
            return chaPingAd.isAdReady();
        }

        return false;
    }

    public static void showChaPing(Activity activity) {
        // Shows only a ready ad; otherwise the call is silently ignored.
        if (chaPingIsReady()) {
            chaPingAd.show(activity);
        }
    }

    //原生
    public static void loadYuanSheng() {
        // Results arrive in the ATNativeNetworkListener installed by initYuanSheng.
        if (atNative != null) {
            atNative.makeAdRequest();
        }
    }

    public static boolean yuanShengIsReady() {
        if (atNative != null) {
            // Ready means the loader holds an ad that ShowYuanSheng can take.
            return atNative.checkAdStatus().isReady();

        }

        return false;
    }

    //奖励

    public static void loadJiLi() {
        // Load results arrive in the listener installed by initJiLi.
        if (jiLiAd != null) {
            jiLiAd.load();
        }
    }

    public static boolean jiLiIsReady() {
        if (jiLiAd != null) {
            return jiLiAd.isAdReady();
        }

        return false;
    }

    public static void showJiLi(Activity activity) {
        // Shows only a ready ad; otherwise the call is silently ignored.
        if (jiLiIsReady()) {
            jiLiAd.show(activity);
        }
    }


    //横幅
    public static void CloseHengFu(FrameLayout placementContainer) {
        // Expects mBannerView to be non-null, as it is used without a check; removeView on a view
        // that is not a child of the container does nothing.
        placementContainer.removeView(mBannerView);//移除广告
        mBannerView.destroy();//销毁广告
        mBannerView = null;
        cleanHengfu();
    }


    public static boolean HengFuIsReady() {
        if (mBannerView != null) {
            // False when no banner view exists, otherwise whether the view holds a ready ad.
            return mBannerView.checkAdStatus().isReady();
        }
        return false;
    }

    public static void ClossYuanSheng() {
        // Destroys and nulls the bound ad so a later close call does not repeat the destroy;
        // atNative itself is kept.
        if (mNativeAd != null) {
            mNativeAd.destory();
            mNativeAd = null;
        }
        cleanYuanSheng();
    }

    /**
     * 清理数据
     */
    public static void cleanKaiPing() {
        // Each clean method resets one kind's times to "" and its click flag to false; called by
        // the init methods and by some close paths.
        KaiPingShowTime = "";
        KaiPingCloseTime = "";
        KaiPingClickTime = "";
        KaiPingClick = false;
    }

    public static void cleanChaPing() {
        ChaPingShowTime = "";
        ChaPingCloseTime = "";
        ChaPingClickTime = "";
        ChaPingClick = false;
    }

    public static void cleanYuanSheng() {
        yuanShengShowTime = "";
        yuanShengCloseTime = "";
        yuanShengClickTime = "";
        yuanShengClick = false;
    }

    public static void cleanHengfu() {
        HengFuShowTime = "";
        HengFuCloseTime = "";
        HengFuClickTime = "";
        HengFuClick = false;
    }

    public static void cleanJiLi() {
        JiLiShowTime = "";
        JiLiCloseTime = "";
        JiLiClickTime = "";
        JiLiClick = false;
        // Also clears the reward flag, which no callback resets.
        JiLiReward = false;

    }

    /**
     * Builds the stats map merged into params; only the ad-info fields depend on atAdInfo, the
     * rest are copied from the arguments.
     */
    public static HashMap<String, String> getUpInfo(String adType, String scene, String showTime, String clickTime, String closeTime, ATAdInfo atAdInfo) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // A null ad info yields an empty map, so a putAll of it changes nothing.
        if (atAdInfo == null) {
            return stringStringHashMap;
        }
        // ecpm is converted with string concatenation, e.g. 0.35 gives "0.35"; the two fields
        // appended with "" become the text "null" when null, while placement id and show id are
        // stored as returned.
        stringStringHashMap.put("sumEcpm", atAdInfo.getEcpm() + "");
        stringStringHashMap.put("primeRit", atAdInfo.getPlacementId());
        stringStringHashMap.put("adId", atAdInfo.getNetworkPlacementId() + "");
        stringStringHashMap.put("adNetwork", atAdInfo.getNetworkName() + "");
        stringStringHashMap.put("uniqueCode", atAdInfo.getShowId());
        stringStringHashMap.put("closeTime", closeTime);
        stringStringHashMap.put("showTime", showTime);
        stringStringHashMap.put("clickTime", clickTime);
        // Callers pass "1" from initHengFu, "2" from native paths, "3" from the interstitial
        // close, "4" from rewarded paths and "5" from splash paths.
        stringStringHashMap.put("adType", adType);
        stringStringHashMap.put("scene", scene);
        return stringStringHashMap;
    }


}
