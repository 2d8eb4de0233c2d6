/*
 * Requests AnyThink ads for three server-configured placements. Each loader posts a scene code
 * (200 for ATNative, 300 for MTKinitAD.initChaPing, 400 for initJiLi) to the advertise-position
 * search endpoint. It reads positionId and id from the AD_Entry reply and hands them to the SDK
 * along with a listener. Results leave through static state rather than return values: nativeType,
 * Rewarded, Contents.goldNum, Contents.adCoins and LiveDataBus events. Rewarded ads depend on a
 * call order: Rewarded is cleared before the load, set in onAdRewarded, then read and cleared in
 * onAdClosed, which picks between an event and showDiaog.
 */
package com.app.rqd;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.app.rqd.entry.AD_Entry;
import com.app.rqd.entry.EntryAdUp;
import com.app.rqd.entry.FuliTask;
import com.app.rqd.eventbus.LiveDataBus;
import com.app.rqd.fragment.main.FuLiModel;
import com.app.rqd.okhttp.APIListener;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.JsonParser;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.DialogUtils;
import com.app.rqd.utils.NumberUtils;
import com.app.rqd.utils.SimpleCountdown;
import com.app.rqd.utils.Y_Toast;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.example.m_taku.MTKAdListener;
import com.example.m_taku.MTKinitAD;
import com.app.rqd.utils.LogE;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ADInit {


    /**
     * Tracks the single native ad: -1 until the first request, 1 while the lookup and SDK load are
     * in flight, 0 once onNativeAdLoaded fires, and 2 after a failed lookup or an unusable reply.
     * onNativeAdLoadFail does not touch it, so after an SDK load failure it stays 1 and later
     * calls return early.
     */
    public static int nativeType = -1;//原生广告类型  0 广告在  1 正在请求 2 请求失败
    /**
     * Built by initCustomAdListener and registered through
     * MTKAdListener.AdAdapter.setDefaultInstance; it stays null until that method runs.
     */
    public static MTKAdListener.AdAdapter customAdListener;//自定义广告监听
  /**
   * Holds the native loader from the most recent usable lookup; each such lookup replaces it, and
   * onNativeAdLoaded reads it back for its log line.
   */
  public static ATNative mATNative;
    /**
     * Records whether the rewarded ad on screen has paid out. It is cleared before each rewarded
     * load and after each close, and set only by onAdRewarded.
     */
    public static boolean Rewarded = false;

    /**
     * Posts the ad's extra map to the ecpm input endpoint and copies the reply's coins into
     * Contents.adCoins. Network failures and Errordata are ignored, so a failed upload leaves
     * Contents.adCoins at its previous value. It is called after an interstitial closes and when a
     * rewarded ad pays out; in the rewarded case the task fields may already be in the map.
     */
    public static void APIAdUpload(Map<String, String> extra){
        LogE.LogCs("广告 上报");
        OkhttpUtil.okHttpPost("https://api.app.example/app-api/ecpm/input", extra, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                EntryAdUp entryAdUp = JsonParser.parse(response, EntryAdUp.class);
                // A reply without data leaves the previous coin count in place.
                if (entryAdUp.getData() != null) {
                    Contents.adCoins = entryAdUp.getData().getCoins();
                }

                LogE.LogCs("广告 上报 结果  " + response);
            }

            @Override
            public void Errordata(String error) {

            }
        });
    }



    /**
     * Starts the native ad flow: looks up the scene-200 position, builds an ATNative sized to the
     * screen and requests an ad. Completion is announced through nativeType and the 列表原生 event,
     * not through a callback to the caller.
     */
    public static void API_geYuanSheng(Activity activity){
        LogE.LogCs("广告 请求接口 当前状态值 " +ADInit.nativeType);
        // Returns while a request is pending (1) or an ad is ready (0). Only the first call, or a
        // call after a failure (2), starts a new lookup.
        if (nativeType == 1){
            return;
        }else if(nativeType == 0){
           return;
        }
        // Set before posting, so a second call during the network round trip sees 1 and returns
        // instead of starting a duplicate request.
        ADInit.nativeType = 1;
        LogE.LogCs("广告 请求接口 原生 开始请求接口");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("scene", "200");
        OkhttpUtil.okHttpPost("https://api.app.example/app-api/advertise-position/search-one", hashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                nativeType = 2;
            }

            @Override
            public void onResponse(String response) {

                Gson gson = new Gson();
                AD_Entry ad_entry = gson.fromJson(response, AD_Entry.class);
                if (ad_entry != null) {
                    if (ad_entry.getData() != null) {
                        String positionId = ad_entry.getData().getPositionId();
                        String advertisePositionId = ad_entry.getData().getId()+"";
                        HashMap<String, String> localMap = new HashMap<>();
                        localMap.put("advertisePositionId",advertisePositionId);
                        // The listener reports back through nativeType and LiveDataBus. On load
                        // failure it resumes SimpleCountdown under Contents.YuanShengjiaZaiShiBai
                        // instead of changing nativeType.
                        mATNative = new ATNative(activity, positionId, new ATNativeNetworkListener() {
                            @Override
                            public void onNativeAdLoaded() {
                                LogE.LogE("广告  原生  广告加载 成功 " + mATNative.checkAdStatus().getATTopAdInfo());
                                nativeType = 0;
                                LiveDataBus.getInstance().sendEvent("列表原生","列表原生加载成功");

                            }
                            @Override
                            public void onNativeAdLoadFail(AdError adError) {
                                SimpleCountdown.getInstance().resume(Contents.YuanShengjiaZaiShiBai);
                                LogE.LogE("广告  原生  广告加载 失败" + adError.toString());
                            }
                        });

                        // The ad size goes to the SDK as local extras: the full screen width and a
                        // height of three quarters of it, so a 1080 px wide screen asks for 1080 x
                        // 810. They are set before makeAdRequest so they are in place when the
                        // request starts.
                        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                        Map<String, Object> localParamsMap = new HashMap<>();
                        localParamsMap.put("key_width", screenWidth);
                        // The cast drops the fraction, e.g. a 1081 px width gives 810.75 and so
                        // 810.
                        int screenHeight = (int) (screenWidth * 0.75f);
                        localParamsMap.put("key_height", screenHeight);
                        mATNative.setLocalExtra(localParamsMap);

                        if (mATNative != null) {
                            mATNative.makeAdRequest();
                        }
                    } else {
                        // A reply with no data, or a null parse result, sets 2 so that the next
                        // call may try again.
                        nativeType = 2;
                    }
                } else {
                    nativeType = 2;
                }




            }

            @Override
            public void Errordata(String error) {
                nativeType = 2;
            }
        });

    }

    /**
     * Looks up the scene-300 position and passes it to MTKinitAD.initChaPing, together with the
     * caller's type and distinct and an advertisePositionId map. Only onFailure and Errordata
     * dismiss the WaitDialog here; a reply without data does nothing.
     */
    public static void API_getChaPing(Activity activity,int type,String distinct){
        LogE.LogCs("广告 全局 插屏  ");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("scene", "300");
        OkhttpUtil.okHttpPost("https://api.app.example/app-api/advertise-position/search-one", hashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                    WaitDialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("广告 全局 插屏  " + response);
                Gson gson = new Gson();
                AD_Entry ad_entry = gson.fromJson(response, AD_Entry.class);
                if (ad_entry != null) {
                    if (ad_entry.getData() != null) {
                        String positionId = ad_entry.getData().getPositionId();
                        String advertisePositionId = ad_entry.getData().getId()+"";
                        HashMap<String, String> localMap = new HashMap<>();
                        localMap.put("advertisePositionId",advertisePositionId);
                        MTKinitAD.initChaPing(activity, positionId, type, distinct, localMap, new MTKAdListener.AdAdapter() {
                            @Override
                            public void onAdShown(ATAdInfo atAdInfo, String type, String reason, Map<String, String> extra) {
                                super.onAdShown(atAdInfo, type, reason, extra);

                            }
                            @Override
                            public void onAdClosed(ATAdInfo atAdInfo, String type, String reason, Map<String, String> extra) {
                                super.onAdClosed(atAdInfo, type, reason, extra);
                               // Each close starts the next lookup at once, with type 1 and
                               // distinct 全局插屏, and then uploads this ad's extra map. The cycle
                               // repeats on every close, whatever arguments the first call used.
                               API_getChaPing(activity,1,"全局插屏");
                                APIAdUpload(extra);
                            }
                        });
                    }
                }



            }

            @Override
            public void Errordata(String error) {
                    WaitDialog.dismiss();
            }
        });

    }

    /**
     * Loads a scene-400 rewarded ad. The taskId, subtaskId and scene cache entries are cleared on
     * every failure path and on close, so they never carry over to a later reward; a failing
     * preload ("激励-广告show", started while an ad plays) leaves them to the ad that is playing.
     */
    public static void API_getJiLi(Activity activity,int type,String distinct){
        LogE.LogCs("广告 全局活动 激励  ");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("scene", "400");
        OkhttpUtil.okHttpPost("https://api.app.example/app-api/advertise-position/search-one", hashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The preload launched from onAdShown returns here, before the toast, the failure
                // events and the WaitDialog dismissal. A failed preload therefore stays invisible
                // while the current ad plays.
                if ("激励-广告show".equals(distinct)) return;
                Y_Toast.ToastOne("哎呀~广告跑丢了");
                // Both failure channels fire because this path does not check
                // Contents.currentJiLiType, unlike onAdLoadError.
                LiveDataBus.getInstance().sendEvent("FULI激励失败","");
                LiveDataBus.getInstance().sendEvent("FULIWeb激励失败","");
                WaitDialog.dismiss();

                CacheMemoryUtils.getInstance().remove("taskId");
                CacheMemoryUtils.getInstance().remove("subtaskId");
                CacheMemoryUtils.getInstance().remove("scene");
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("广告 全局活动 激励 " + response);
                Gson gson = new Gson();
                AD_Entry ad_entry = gson.fromJson(response, AD_Entry.class);
                if (ad_entry != null && ad_entry.getData() != null) {
                        String positionId = ad_entry.getData().getPositionId();
                        String advertisePositionId = ad_entry.getData().getId() + "";
                        HashMap<String, String> localMap = new HashMap<>();
                        localMap.put("advertisePositionId", advertisePositionId);
                        // Cleared before the SDK load, so a payout flag from an earlier ad cannot
                        // make this one look rewarded.
                        Rewarded = false;
                        // Inside these callbacks the String parameter type shadows this method's
                        // int type. The 失败二次加载 check below therefore tests the value MTKinitAD
                        // passes, not the caller's argument.
                        MTKinitAD.initJiLi(activity, positionId, type, distinct, localMap, new MTKAdListener.AdAdapter() {
                            @Override
                            public void onAdLoadSuccess(ATAdInfo atAdInfo, String type, String reason, Map<String, String> extra) {
                                super.onAdLoadSuccess(atAdInfo, type, reason, extra);
                                LogE.LogE("广告 全局活动 激励加载成功 " + atAdInfo.getEcpm());
                                // The eCPM is cast into the coin count, e.g. 15.8 becomes 15; load
                                // errors and closes reset it to -2.
                                Contents.goldNum = (int) atAdInfo.getEcpm();
                                LogE.LogE("广告 全局活动 当前金币数 " + Contents.goldNum);

                            }

                            @Override
                            public void onAdShown(ATAdInfo atAdInfo, String type, String reason, Map<String, String> extra) {
                                super.onAdShown(atAdInfo, type, reason, extra);
                                // As soon as one rewarded ad is visible, the next one is requested
                                // with distinct 激励-广告show. That request's failures are silenced by
                                // the early returns and the else-if branch.
                                API_getJiLi(activity, 1, "激励-广告show");
                                WaitDialog.dismiss();

                            }

                            @Override
                            public void onAdLoadError(AdError adError, String type, String reason, Map<String, String> extra) {
                                super.onAdLoadError(adError, type, reason, extra);
                                LogE.LogE("广告 全局活动 激励加载失败 ");
                                WaitDialog.dismiss();
                                Contents.goldNum =-2;
                                // Home gets no failure event; FuLiWebView gets the web channel,
                                // and every other type gets the FULI channel.
                                if (!Contents.currentJiLiType.equals("Home")){
                                if (Contents.currentJiLiType.equals("FuLiWebView")) {
                                    LiveDataBus.getInstance().sendEvent("FULIWeb激励失败", "");
                                } else {
                                    LiveDataBus.getInstance().sendEvent("FULI激励失败","");
                                }}
                                if (type.equals("失败二次加载")){
                                    Y_Toast.ToastOne("哎呀~广告跑丢了");
                                }
                            }

                            @Override
                            public void onAdRewarded(ATAdInfo atAdInfo, String type, String reason, Map<String, String> extra) {
                                super.onAdRewarded(atAdInfo, type, reason, extra);
                                // Cached task fields are added only when all three are present, so
                                // a partial set is never uploaded. The extra map the listener
                                // receives is changed in place before the upload.
                                Object taskId = CacheMemoryUtils.getInstance().get("taskId",null);
                                Object subtaskId = CacheMemoryUtils.getInstance().get("subtaskId",null);
                                Object scene = CacheMemoryUtils.getInstance().get("scene",null);
                                if (taskId!=null&&subtaskId!=null&&scene!=null){
                                    extra.put("taskId", taskId.toString());
                                    extra.put("subtaskId", subtaskId.toString());
                                    extra.put("scene",scene.toString());
                                }
                                APIAdUpload(extra);
                                // onAdClosed reads this to choose between the reward path and the
                                // not-finished toast.
                                Rewarded = true;
                            }
                            @Override
                            public void onAdClosed(ATAdInfo atAdInfo, String type, String reason, Map<String, String> extra) {
                                super.onAdClosed(atAdInfo, type, reason, extra);
                                CacheMemoryUtils.getInstance().remove("taskId");
                                CacheMemoryUtils.getInstance().remove("subtaskId");
                                CacheMemoryUtils.getInstance().remove("scene");
                                WaitDialog.dismiss();
                                Contents.goldNum =-2;
                                LogE.LogE(" 广告 adInit 关闭 "+ Contents.currentJiLiType+"   "+ ADInit.Rewarded);
                                // FULI gets a close event, and the web view gets Rewarded as
                                // "true" or "false"; a watched withdrawal ad fires 申请提现. Any other
                                // type shows the reward dialog only when a reward arrived.
                                if (Contents.currentJiLiType.equals("FULI")){
                                    LiveDataBus.getInstance().sendEvent("FULI激励关闭","");
                                }else if (Contents.currentJiLiType.equals("FuLiWebView")){
                                    LiveDataBus.getInstance().sendEvent("FULIWeb激励成功",""+ADInit.Rewarded);
                                }else if (Contents.currentJiLiType.equals("申请提现") && ADInit.Rewarded){
                                    // Activity_TIXianXiangQing sends its withdrawal request on this channel.
                                    LiveDataBus.getInstance().sendEvent("申请提现","");
                                } else{
                                    if (ADInit.Rewarded) {
                                       ADInit.showDiaog(Contents.currentJiLiType);
                                    }else {
                                        Y_Toast.ToastOne("您没有看完广告无法获取奖励");
                                    }
                                }
                                // Reset only after the dispatch above has read it; the next load
                                // clears it again as well.
                                ADInit.Rewarded = false;
                            }
                        });
                } else if (!"激励-广告show".equals(distinct)) {
                        Y_Toast.ToastOne("哎呀~广告跑丢了");
                        LiveDataBus.getInstance().sendEvent("FULI激励失败","");
                        LiveDataBus.getInstance().sendEvent("FULIWeb激励失败","");
                        WaitDialog.dismiss();
                        CacheMemoryUtils.getInstance().remove("taskId");
                        CacheMemoryUtils.getInstance().remove("subtaskId");
                        CacheMemoryUtils.getInstance().remove("scene");

                }
            }

            @Override
            public void Errordata(String error) {
                if ("激励-广告show".equals(distinct)) return;
                Y_Toast.ToastOne("哎呀~广告跑丢了");
                LiveDataBus.getInstance().sendEvent("FULI激励失败","");
                LiveDataBus.getInstance().sendEvent("FULIWeb激励失败","");
                WaitDialog.dismiss();
                CacheMemoryUtils.getInstance().remove("taskId");
                CacheMemoryUtils.getInstance().remove("subtaskId");
                CacheMemoryUtils.getInstance().remove("scene");
            }
        });

    }

    /**
     * Installs a default adapter that logs the reason string for load success, load error, close,
     * reward and click, and does nothing else. Each call replaces customAdListener and registers
     * the new instance.
     */
    public static void initCustomAdListener(){

        customAdListener = new MTKAdListener.AdAdapter() {
                                       @Override
                                       public void onAdLoadSuccess(ATAdInfo atAdInfo, String type, String reason, Map<String, String> extra) {
                                           LogE.LogE("广告 全局监听"+reason);


                                       }

                                       @Override
                                       public void onAdLoadError(AdError adError, String type, String reason, Map<String, String> extra) {
                                           LogE.LogE("广告 全局监听"+reason);
                                       }

                                       @Override
                                       public void onAdClosed(ATAdInfo atAdInfo, String type, String reason, Map<String, String> extra) {
                                           LogE.LogE("广告 全局监听"+reason);
                                       }

                                       @Override
                                       public void onAdRewarded(ATAdInfo atAdInfo, String type, String reason, Map<String, String> extra) {
                                           LogE.LogE("广告 全局监听"+reason);
                                       }

                                       @Override
                                       public void onAdClicked(ATAdInfo atAdInfo, String type, String reason, Map<String, String> extra) {
                                           LogE.LogE("广告 全局监听"+reason);
                                       }

                                   };
    MTKAdListener.AdAdapter.setDefaultInstance(customAdListener);

    }

    /**
     * Submits the completed task for the sub task that distinct selects and shows the coin dialog.
     * Home, homeFloat and shortPay pick FuLiModel.subTask, subTaskFloat and subShopPlayFloat. Any
     * other value leaves coins, id and taskId as empty strings but still submits when the flag is
     * set. Coins come from getTwoCoinsAmount passed through NumberUtils.doubleToIntTruncate.
     */
    public static void showDiaog(String distinct) {
        com.app.rqd.utils.LogE.LogCs("获取奖励处理  "+distinct);
        String coins = "";
        String id = "";
        String taskId = "";
        if (distinct.equals("Home")){
            coins  = String.valueOf(NumberUtils.doubleToIntTruncate(FuLiModel.subTask.getTwoCoinsAmount()));
           id = FuLiModel.subTask.getId().toString();
           taskId = FuLiModel.subTask.getTaskId().toString();

        }
        if (distinct.equals("homeFloat")){
            coins  = String.valueOf(NumberUtils.doubleToIntTruncate(FuLiModel.subTaskFloat.getTwoCoinsAmount()));
            id = FuLiModel.subTaskFloat.getId().toString();
            taskId = FuLiModel.subTaskFloat.getTaskId().toString();
        }

        if (distinct.equals("shortPay")){
            coins  = String.valueOf(NumberUtils.doubleToIntTruncate(FuLiModel.subShopPlayFloat.getTwoCoinsAmount()));
            id = FuLiModel.subShopPlayFloat.getId().toString();
            taskId = FuLiModel.subShopPlayFloat.getTaskId().toString();
        }

            // Contents.NextShowDialog gates the submit, and success clears it, so repeated calls
            // submit once until the flag is set true again. An error leaves the flag set and
            // toasts the server message.
            if (Contents.NextShowDialog) {
                // The anonymous listener can capture only effectively final locals, and coins is
                // reassigned above, so it is copied first.
                String finalCoins = coins;
                FuLiModel.API_task_submit2(id, taskId, true, new APIListener.APIAdapter<FuliTask.Data.Task>() {
                    @Override
                    public void onResponse(FuliTask.Data.Task response, String message, String isSuccess) {
                        // The submit reply is stored as FuLiModel.homeFixed before the dialog is
                        // shown.
                        FuLiModel.homeFixed = response;
                        com.app.rqd.utils.LogE.LogCs("接口 任务完成  " + response.toString());
                        DialogUtils.showGold(finalCoins,2000);
                        Contents.NextShowDialog = false;

                    }

                    @Override
                    public void onErrordata(String message, String isSuccess) {
                        super.onErrordata(message, isSuccess);
                        Y_Toast.ToastOne(message);

                    }
                });
            }

    }
}
