/*
 * Robolectric tests that start MainActivity against the in-process BackendServer and check the ad
 * layer it drives. Rewarded and interstitial ads are preloaded, and each is replaced by a new
 * request after it is shown. A failed list ad blocks further list requests until its countdown on
 * the main looper ends. The timer service and network receiver resolve from the manifest and tick
 * on schedule. Static ad fields outlive a test in one JVM, so fresh() resets them before each test
 * and standInDefaults() turns load failures off after it; time moves only through idle(), which
 * advances the paused main looper's clock.
 */
package com.app.rqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.anythink.core.api.ATStandIn;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.app.rqd.receiver.NetWorkStateReceiver;
import com.app.rqd.service.GlobalTimerService;
import com.example.m_taku.MTKinitAD;
import com.meldemex.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The ad plumbing MainActivity starts, and the background parts the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class AdPlumbingTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class, before any activity sends its first request; per-test server
        // state is cleared separately in fresh().
        BackendServer.ensureStarted();
    }

    @Before
    public void fresh() {
        BackendServer.reset();
        ADInit.nativeType = -1; // the ad state a fresh process starts with
        ADInit.mATNative = null;
        // These start values differ from what a loaded ad produces, so goldNum reading 10 later
        // proves the rewarded load happened in this test.
        Contents.goldNum = -2;
        Contents.currentJiLiType = "";
        MTKinitAD.jiLiAd = null;
        MTKinitAD.chaPingAd = null;
    }

    @After
    public void standInDefaults() {
        // This runs after the test, not before it, so a test that fails while failLoads is true
        // does not leave every later load failing.
        ATStandIn.failLoads = false;
    }

    private static void idle(long ms) {
        // Runs the queued and delayed main-looper tasks that fall due within ms; idle(0) runs only
        // the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void mainPreloadsRewardedAndInterstitialAndReRequestsThemAfterEachClose() {
        LoginSupport.login("job6-ads");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Both ads load after setup returns, so the test polls here rather than asserting at once.
        LoginSupport.poll(() -> MTKinitAD.jiLiIsReady() && MTKinitAD.chaPingIsReady());
        assertEquals(10, Contents.goldNum); // the loaded ad's eCPM

        // Holding on to the old instance lets the poll tell a new request apart from the same
        // object reporting ready again.
        ATInterstitial interstitial = MTKinitAD.chaPingAd;
        MTKinitAD.showChaPing(main); // as the drama screen shows it
        LoginSupport.poll(() -> MTKinitAD.chaPingAd != interstitial && MTKinitAD.chaPingIsReady());

        ATRewardVideoAd rewarded = MTKinitAD.jiLiAd;
        // Starting from "0" means the later "10" can only come from the server's answer to this
        // reward.
        Contents.adCoins = "0";
        MTKinitAD.showJiLi(main);
        // The reward's report to ecpm/input answers with the coins it earned (10 for eCPM 10 with the seed config).
        LoginSupport.poll(() -> "10".equals(Contents.adCoins) && MTKinitAD.jiLiAd != rewarded && MTKinitAD.jiLiIsReady());
        controller.pause().stop().destroy();
    }

    @Test
    public void failedNativeAdIsRetriedOnlyAfterItsCountdown() {
        ATStandIn.failLoads = true; // no fill for the list ad requested when Home opens
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LoginSupport.poll(() -> ADInit.mATNative != null);
        // Flushes the failure callback that is already queued, so nativeType reflects it before
        // the assertion.
        idle(0);
        assertEquals(1, ADInit.nativeType); // a failed load keeps further requests out
        ATStandIn.failLoads = false;
        ATNative failed = ADInit.mATNative;
        // Advancing exactly yuanShengTime seconds runs the countdown that clears the block back to
        // -1.
        idle(Contents.yuanShengTime * 1000L);
        assertEquals(-1, ADInit.nativeType); // the retry countdown lets the next list request through
        // The click issues the next list-ad request; the poll then expects a new ATNative and
        // nativeType 0 once it loads.
        controller.get().binding.clickShortPay.performClick();
        LoginSupport.poll(() -> ADInit.mATNative != failed && ADInit.nativeType == 0);
        controller.pause().stop().destroy();
    }

    @Test
    public void timerServiceAndNetworkReceiverAreDeclaredAndRunAsWritten() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // resolveService and queryBroadcastReceivers read the manifest, so these checks fail if
        // the declarations are removed, even though the classes still exist.
        assertNotNull(app.getPackageManager().resolveService(new Intent(app, GlobalTimerService.class), 0));
        assertTrue(app.getPackageManager().queryBroadcastReceivers(new Intent(ConnectivityManager.CONNECTIVITY_ACTION), 0)
                .stream().anyMatch(r -> r.activityInfo.name.equals(NetWorkStateReceiver.class.getName())));

        ServiceController<GlobalTimerService> service = Robolectric.buildService(GlobalTimerService.class).create();
        // The log is cleared after create(), so only ticks from the scheduled runs are counted.
        ShadowLog.clear();
        idle(5000);
        // The first tick falls within 5 s, then one more per adDisplayInterval seconds, which
        // takes the count from 1 to 2.
        assertEquals(1, ticks());
        idle(Contents.adDisplayInterval * 1000L);
        assertEquals(2, ticks());
        service.destroy();
        idle(Contents.adDisplayInterval * 1000L);
        // A further full interval after destroy adds no tick, so destroying the service must
        // cancel its pending schedule.
        assertEquals(2, ticks());
    }

    private static long ticks() {
        // Counts only the entries on tag cjncs whose message starts with the tick prefix; other
        // messages on that tag are ignored.
        return ShadowLog.getLogsForTag("cjncs").stream().filter(l -> l.msg.startsWith("轮播事件")).count();
    }
}
