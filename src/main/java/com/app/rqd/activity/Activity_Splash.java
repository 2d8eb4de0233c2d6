/*
 * Runs the launch once consent is known. startSplash starts a five-second countdown and requests
 * both the start data and the scene-500 ad position. Every path calls jumpMainActivity: ad closed,
 * ad failed, request failed or countdown ended. jumpMainActivity opens MainActivity at most once.
 * While loading counts pending start-data requests, it only sets jumpWhenLoaded, so the last
 * loaded call makes the jump.
 */
package com.app.rqd.activity;

import android.os.CountDownTimer;
import android.view.LayoutInflater;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.app.rqd.ADInit;
import com.app.rqd.App;
import com.app.rqd.Contents;
import com.app.rqd.MainActivity;
import com.app.rqd.base.BaseActivity;
import com.app.rqd.entry.AD_Entry;
import com.app.rqd.entry.EntryUserInfo;
import com.app.rqd.entry.SySConfig_Entry;
import com.app.rqd.okhttp.API;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.MySP;
import com.app.rqd.view.FirstDialog;
import com.example.m_taku.MTKAdListener;
import com.example.m_taku.MTKinitAD;
import com.example.m_taku.utlis.MTKXXKV;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.databinding.RqdActivitySplashBinding;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Launcher: on the first run the consent dialog (agree is remembered, decline leaves the app), then
 * the scene-500 splash ad under a countdown, then MainActivity.
 */
public class Activity_Splash extends BaseActivity<RqdActivitySplashBinding> {

    /** Longest wait for the splash ad, in seconds. */
    static final int SECONDS = 5;
    /**
     * Kept so it can be cancelled on jump or destroy, which stops onFinish from firing after the
     * screen has gone.
     */
    private CountDownTimer timer;
    /**
     * Several callbacks can each call jumpMainActivity; this flag makes only the first one open
     * MainActivity.
     */
    private boolean jumped;
    /** Answers still awaited before MainActivity shows: the app config and a stored token's profile. */
    private int loading;
    /**
     * Set when a jump was asked for while loading was above zero; loaded then performs it.
     */
    private boolean jumpWhenLoaded;

    @Override
    protected RqdActivitySplashBinding inflateBinding(LayoutInflater inflater) {
        return RqdActivitySplashBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // Agreement was already stored, so App.onCreate has run initAfterConsent and the dialog is
        // skipped.
        if ("1".equals(MySP.getString(App.AGREED))) {
            startSplash();
            return;
        }
        FirstDialog dialog = new FirstDialog(this);
        dialog.setOnTwoClick(new FirstDialog.TwoClick() {
            @Override
            public void onClick_1() {
                // Stored first, then initAfterConsent runs, so the device id and SDKs are ready
                // before startSplash sends any request or loads the ad.
                MySP.SetString(App.AGREED, "1");
                App.getIntance().initAfterConsent();
                startSplash();
            }

            @Override
            public void onClick_2() {
                // Declining stores nothing, so the dialog shows again on the next launch.
                finish();
            }
        });
        dialog.show();
    }

    private void startSplash() {
        // Runs before the timer and the ad request start, so loading is already above zero when
        // either of them can call jumpMainActivity.
        loadStartData();
        binding.myProgressBar.setMax(SECONDS);
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the label counts 5s down to 1s. For example, with 4300 ms left it
                // shows 5s and the bar stands at 0 of 5.
                int left = (int) Math.ceil(millisUntilFinished / 1000.0);
                binding.tvSeconds.setText(left + "s");
                binding.myProgressBar.setProgress(SECONDS - left);
            }

            @Override
            public void onFinish() {
                // If the ad never closes within five seconds, the countdown makes the jump anyway.
                jumpMainActivity();
            }
        }.start();
        Map<String, String> param = new HashMap<>();
        param.put("scene", "500");
        OkhttpUtil.okHttpPost("https://api.example/app-api/advertise-position/search-one", param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                jumpMainActivity();
            }

            @Override
            public void Errordata(String s) {
                jumpMainActivity();
            }

            @Override
            public void onResponse(String response) {
                // The reply can arrive after the screen is destroyed; then no ad is loaded into
                // its views.
                if (isDestroyed()) return;
                AD_Entry entry = gson.fromJson(response, AD_Entry.class);
                // No ad is set for the scene, so go on at once; only pending start data can still
                // hold the screen.
                if (entry == null || entry.getData() == null) {
                    jumpMainActivity();
                    return;
                }
                Map<String, String> localParams = new HashMap<>();
                // The server's row id travels with the ad events, so ADInit.APIAdUpload can report
                // which position was shown.
                localParams.put("advertisePositionId", entry.getData().getId() + "");
                MTKinitAD.initKaiPing(Activity_Splash.this, entry.getData().getPositionId(), binding.adContainer, 0, "启动页开屏", localParams, new MTKAdListener.AdAdapter() {
                    @Override
                    public void onAdLoadError(AdError adError, String scene, String platformPositionKey, Map<String, String> localParams) {
                        super.onAdLoadError(adError, scene, platformPositionKey, localParams);
                        jumpMainActivity();
                    }

                    @Override
                    public void onAdClosed(ATAdInfo atAdInfo, String scene, String platformPositionKey, Map<String, String> localParams) {
                        super.onAdClosed(atAdInfo, scene, platformPositionKey, localParams);
                        // Reported only when the ad closes, never on a load error.
                        ADInit.APIAdUpload(localParams);
                        jumpMainActivity();
                    }
                });
            }
        });
    }

    /**
     * Reads the app config once (the ad switch and the ad interval) and, when a token is stored, the
     * user's profile for the My tab; a token that the server refuses leaves a guest.
     */
    private void loadStartData() {
        // Counted before the request is sent; each of its three outcomes calls loaded exactly
        // once.
        loading++;
        OkhttpUtil.okHttpPost(API.API_SYS_Config, new HashMap<>(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                loaded();
            }

            @Override
            public void Errordata(String s) {
                loaded();
            }

            @Override
            public void onResponse(String response) {
                SySConfig_Entry config = gson.fromJson(response, SySConfig_Entry.class);
                // A reply without data keeps the current init_ad and adDisplayInterval.
                if (config.getData() != null) {
                    Contents.init_ad = config.getData().getInitializeAdvertisement();
                    Contents.adDisplayInterval = config.getData().getAdDisplayInterval();
                }
                loaded();
            }
        });
        // No stored token means a guest, so only the config request is awaited.
        if (MTKXXKV.XXGetString("token").isEmpty()) return;
        loading++;
        OkhttpUtil.okHttpPost(API.API_UsrIndex, new HashMap<>(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                loaded();
            }

            @Override
            public void Errordata(String s) {
                // The server refused the token, so the stored login is cleared and the user goes
                // on as a guest. A network failure in onFailure keeps the login.
                Contents.OutLogin();
                loaded();
            }

            @Override
            public void onResponse(String response) {
                Contents.userInfo = gson.fromJson(response, EntryUserInfo.class);
                loaded();
            }
        });
    }

    private void loaded() {
        // Example: with config and profile both pending, loading is 2. The first answer makes it 1
        // and does nothing. The second makes it 0 and jumps, if the countdown or the ad has
        // already asked to.
        if (--loading == 0 && jumpWhenLoaded) jumpMainActivity();
    }

    private void jumpMainActivity() {
        // isFinishing covers the declined dialog and any call after finish.
        if (jumped || isFinishing()) return;
        // While start data is pending the splash stays up, even after the countdown ends, so
        // MainActivity starts with the config and profile in place.
        if (loading > 0) {
            jumpWhenLoaded = true;
            return;
        }
        jumped = true;
        LogE.LogCs("启动页 进入首页");
        if (timer != null) timer.cancel();
        MainActivity.newInstance(this);
        finish();
    }

    /** Back does not skip the splash. */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onFinish cannot open MainActivity from a destroyed screen.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
