/*
 * Sets up the process once at start. It keeps the single App instance and the shared preferences
 * for static access, then starts the libraries and the welfare module in a fixed order. Reading
 * the device id and starting the drama and X5 SDKs wait for initAfterConsent. That method runs
 * from onCreate when MySP already holds AGREED as "1", and otherwise from the splash screen's
 * consent dialog. On a first run it therefore runs once, after the rest of the setup.
 */
package com.app.rqd;

import android.app.Application;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.app.rqd.activity.drama.helper.DramaHistoryManager;
import com.app.rqd.fragment.fuli_imp.FuliHandle;
import com.app.rqd.fragment.fuli_imp.MyAdProvider;
import com.app.rqd.fragment.fuli_imp.MyAuthProvider;
import com.app.rqd.fragment.fuli_imp.MyHeaderProvider;
import com.app.rqd.fragment.fuli_imp.MyWechatProvider;
import com.app.rqd.service.FrontAdService;
import com.app.rqd.utils.CsjDuanJu;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.MySP;
import com.blankj.utilcode.util.Utils;
import com.example.m_taku.MTKContents;
import com.example.m_taku.utlis.MTKUtils;
import com.meldemex.welfare.lib.WelfareConfig;
import com.meldemex.welfare.lib.WelfareManager;
import com.meldemex.welfare.net.CipherConfig;
import com.meldemex.welfare.net.imp.WelfareLazyMainPageDataImp;
import com.meldemex.welfare.net.imp.WelfareRepositoryImp;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.zhy.autolayout.config.AutoLayoutConifg;

/**
 * The application: shared preferences for MySP, and the start of every part the screens expect to
 * be running. What collects device data waits for the user's consent in FirstDialog.
 */
public class App extends Application {

    /** MySP key set once the user agreed to the first-run dialog. */
    public static final String AGREED = "agreed";

    /**
     * Set in onCreate, so getIntance returns null before the application has been created.
     */
    private static App instance;
    public static SharedPreferences settings;
    public static SharedPreferences.Editor editor;

    public static App getIntance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // settings and editor are static and shared by the whole app. The editor is made once, so
        // every caller reuses it, and changes only persist after apply or commit.
        settings = getSharedPreferences("rqd", MODE_PRIVATE);
        editor = settings.edit();
        MMKV.initialize(this);
        Utils.init(this);
        AutoLayoutConifg.getInstance().useDeviceSize();
        MTKUtils.initMyUtils(this);
        DramaHistoryManager.INSTANCE.init();
        ADInit.initCustomAdListener();
        FrontAdService.getInstance().init();
        WelfareManager.init(this, new WelfareConfig.Build()
                .setRepository(new WelfareRepositoryImp(new MyAuthProvider(), new MyHeaderProvider(), new MyAdProvider(),
                        new MyWechatProvider(), new CipherConfig(null, null, false), "https://api.rewards.example/"))
                .setActionHandler(new FuliHandle())
                .setLazyInitMainPageData(new WelfareLazyMainPageDataImp())
                .build());
        // MySP is read only after the setup above. Only the exact string "1" counts as agreement;
        // a missing or any other value leaves the rest to the splash dialog.
        if ("1".equals(MySP.getString(AGREED))) {
            initAfterConsent();
        }
    }

    /**
     * Starts what reads the device or talks to outside SDKs: the device id, the ad and drama SDKs
     * (Contents.DjInitIsOk) and X5. Called at start once the user has agreed, or right after agreeing.
     */
    public void initAfterConsent() {
        // Some devices give no id: it stays "", as the request headers need a value.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Contents.AndroidId = androidId == null ? "" : androidId;
        // Copied after the null check, so MTKContents gets the same non-null id and both modules
        // send one value.
        MTKContents.AndroidId = Contents.AndroidId;
        new CsjDuanJu().InitCSJAD(isOk -> LogE.LogE("短剧 初始化 " + isOk));
        QbSdk.initX5Environment(this, null);
    }

    /**
     * Turns a color resource id into its ARGB int through the application context, so no activity
     * is needed.
     */
    public int getColorS(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }
}
