/*
 * Global mutable statics that App, the splash screen and other screens read and write directly,
 * with no synchronization. At start the server config overwrites init_ad and adDisplayInterval.
 * OutLogin clears the login state kept in MTKXXKV, MySP and userInfo together, so the three stores
 * agree afterwards.
 */
package com.app.rqd;

import com.app.rqd.entry.EntryUserInfo;
import com.app.rqd.utils.MySP;
import com.example.m_taku.utlis.MTKXXKV;
import com.meldemex.welfare.lib.WelfareManager;

/**
 * App-wide values: ids of the outside services, settings from the server and the state the
 * screens share.
 */
public class Contents {

    // 设备ID, set by App at start
    public static String AndroidId = "";
    // 应用ID, sent as the appId header
    public static String AppS = "1";
    // 微信 AppID
    public static String WXAPPID = "wx0000000000000000";
    // 穿山甲 AppID
    public static String CSJID = "5000000";
    // 短剧SDK 配置文件 (assets)
    public static String sdkConfigFile = "SDK_Setting_5000000.json";

    // 广告开关: "0" = ads unlock the dramas, anything else = free
    public static String init_ad = "0";
    // 全局广告间隔 (秒)
    public static int adDisplayInterval = 60;
    // 横幅轮播时间 (秒)
    public static int timer = 30;
    // 原生广告倒计时 (秒) and the names of its two countdowns
    public static int yuanShengTime = 30;
    public static String YuanSheng = "YuanSheng";
    public static String YuanShengjiaZaiShiBai = "YuanShengjiaZaiShiBai";

    // 激励广告: coins of the last reward, ecpm of the last shown ad (-2 = none), and where it was shown
    public static String adCoins = "0";
    public static int goldNum = -2;
    public static String currentJiLiType = "";
    public static boolean NextShowDialog = false;

    public static boolean DjInitIsOk = false;
    public static boolean Login_IsShow = false;
    public static boolean ShotPlay = false;

    // 用户信息 (user/info), null when logged out
    public static EntryUserInfo userInfo;

    /**
     * 退出登录: forgets the token and the profile, and tells the welfare module.
     */
    public static void OutLogin() {
        // The three keys are set to empty strings rather than removed. The splash screen treats an
        // empty token as a guest, so it will not request the profile.
        MTKXXKV.XXSetString("token", "");
        MTKXXKV.XXSetString("name", "");
        MTKXXKV.XXSetString("isLogin", "");
        MySP.loginOut();
        userInfo = null;
        // Called last, after every store is cleared, so the welfare module sees the logged-out
        // state.
        WelfareManager.onUserStateChange();
    }
}
