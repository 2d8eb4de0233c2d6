/*
 * Covers app startup: the first-run consent dialog on Activity_Splash, the splash countdown into
 * MainActivity, switching the five bottom tabs, and the splash that returns after time in the
 * background. Other test classes use startToMain and splashToMain to reach MainActivity the way a
 * user does: agree first, then let the splash finish. Consent is read through MySP's App.AGREED
 * value, which is "1" after agreeing and empty after declining or pressing back.
 */
package com.app.rqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.app.rqd.activity.Activity_Splash;
import com.app.rqd.activity.Activity_Splash2;
import com.app.rqd.fragment.main.FuLi_Fragment;
import com.app.rqd.fragment.main.Home_Fragment;
import com.app.rqd.fragment.main.My_Fragment;
import com.app.rqd.fragment.main.ShortPay_Fragment;
import com.app.rqd.fragment.main.VideoFragment;
import com.meldemex.resoullq.R;
import com.meldemex.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The start: consent, splash, MainActivity with its five tabs, the warm-start splash. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        BackendServer.ensureStarted();
    }

    /**
     * Unlike LoginSupport.poll, it checks before idling and fails through assertTrue after 100
     * rounds. An interrupt becomes a RuntimeException.
     */
    static void poll(BooleanSupplier until) {
        for (int i = 0; i < 100 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(until.getAsBoolean());
    }

    /** Agrees to FirstDialog and returns the MainActivity that the splash starts. */
    public static ActivityController<MainActivity> startToMain() {
        ActivityController<Activity_Splash> splash = Robolectric.buildActivity(Activity_Splash.class).setup();
        // setup() ran the splash to resumed, so its consent dialog is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.clikc_next).performClick();
        assertEquals("1", com.app.rqd.utils.MySP.getString(App.AGREED));
        return splashToMain(splash);
    }

    /** The splash's countdown, then the MainActivity it starts once the config (and profile) arrived. */
    static ActivityController<MainActivity> splashToMain(ActivityController<Activity_Splash> splash) {
        // Six seconds cover the countdown. The poll keeps idling because the splash finishes only
        // after its requests have answered on the looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        poll(() -> splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // The splash is destroyed, then MainActivity is built from the very Intent it started, so
        // its extras reach the new screen.
        splash.pause().stop().destroy();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void agreeingLeadsToHomeWithNewsFromTheServer() {
        MainActivity main = startToMain().get();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.main_fl);
        assertTrue(home instanceof Home_Fragment);
        // The news arrives from the server asynchronously, so the list is polled until it has
        // items.
        poll(() -> {
            RecyclerView news = main.findViewById(R.id.homeXinWenRecy);
            return news != null && news.getAdapter() != null && news.getAdapter().getItemCount() > 0;
        });
    }

    @Test
    public void decliningOrBackOnTheFirstRunDialogLeavesTheApp() {
        ActivityController<Activity_Splash> splash = Robolectric.buildActivity(Activity_Splash.class).setup();
        // Declining finishes the splash and leaves AGREED empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.clikc_off).performClick();
        assertTrue(splash.get().isFinishing());
        assertEquals("", com.app.rqd.utils.MySP.getString(App.AGREED));

        splash = Robolectric.buildActivity(Activity_Splash.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back dismisses the dialog and leaves the app, just as declining does.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertTrue(splash.get().isFinishing());
        assertEquals("", com.app.rqd.utils.MySP.getString(App.AGREED));
    }

    @Test
    public void eachBottomTabShowsItsFragment() {
        MainActivity main = startToMain().get();
        // Parallel arrays: tab i must show fragments[i]. Home comes last, so the loop returns to
        // it from another tab.
        int[] tabs = {R.id.clickShortPay, R.id.clickFuLi, R.id.clickVideo, R.id.clickMy, R.id.clickHome};
        Class<?>[] fragments = {ShortPay_Fragment.class, FuLi_Fragment.class, VideoFragment.class, My_Fragment.class, Home_Fragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // A fragment counts as shown when it is added, not hidden, and its view hangs
                // directly under main_fl. The assertion catches two tabs visible at once.
                if (f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().getParent() == main.findViewById(R.id.main_fl)) {
                    assertTrue("one tab at a time", shown == null);
                    shown = f;
                }
            }
            assertNotNull(shown);
            assertEquals(fragments[i], shown.getClass());
        }
    }

    @Test
    @Config(instrumentedPackages = "com.app.rqd.service") // its wall clock then follows Robolectric's clock
    public void returningFromTheBackgroundPastTheIntervalOpensSplash2() {
        // Android creates the manifest's providers at process start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.meldemex.resoullq.androidx-startup");
        ActivityController<MainActivity> main = startToMain();
        // Stopping the only activity moves the process lifecycle to CREATED after
        // ProcessLifecycleOwner's short delay, which the one-second idle covers.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // The test relies on 61 s in the background exceeding the interval that brings up
        // Activity_Splash2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        main.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the application's shadow, not MainActivity's, so a start made through the
        // application context is seen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Activity_Splash2.class.getName(), next.getComponent().getClassName());
    }
}
