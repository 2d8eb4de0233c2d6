/*
 * Runs the launch path end to end as one Robolectric test with native graphics. It starts
 * BackendServer, builds the splash activity and taps the consent dialog's button. It waits for the
 * splash to finish, then builds MainActivity from the intent the splash started. show() prints
 * every visible text under a view and renders the view into a PNG file. It is called for the
 * consent dialog, for any later dialog still on screen, and for the main window.
 */
package com.app.rqd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.rqd.activity.Activity_Splash;
import com.meldemex.resoullq.R;
import com.meldemex.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The README's start command (not part of the test suite): starts the server replacement, launches the
 * launcher activity as Android does, agrees to the first-run dialog, reaches MainActivity, prints the texts on
 * screen and writes PNG screenshots to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        BackendServer.ensureStarted();
        Activity splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        show("Launcher: first-run dialog", consent.getWindow().getDecorView(), "1-consent");
        consent.findViewById(R.id.clikc_next).performClick();
        // Six seconds of looper clock lets the splash's delayed work run before the poll for
        // finishing starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        StartTest.poll(splash::isFinishing); // the splash waits for the app config
        // Building from getNextStartedActivity passes MainActivity the exact intent, extras
        // included, that the splash started.
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Alternates 100 ms of looper clock with 50 ms of real time, 60 rounds, so answers from
        // other threads can post to the main looper before the screenshots are taken.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        Dialog guide = ShadowDialog.getLatestDialog();
        // getLatestDialog can still return the consent dialog, so only a different dialog that is
        // still showing is captured.
        if (guide != null && guide != consent && guide.isShowing()) {
            show("MainActivity: dialog on top", guide.getWindow().getDecorView(), "2-dialog");
        }
        show("MainActivity: Home tab", main.getWindow().getDecorView(), "3-main");
    }

    private static void show(String title, View root, String name) throws IOException {
        System.out.println("==== " + title);
        printTexts(root);
        // Falls back to 1080 by 1920 when the view was never laid out, because createBitmap
        // rejects a zero size.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshot.dir system property overrides the default folder; the mkdirs result is
        // not checked, so a folder that can't be created shows up as the FileOutputStream
        // exception.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Hidden subtrees are skipped whole, so text under a GONE or INVISIBLE parent is never
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) System.out.println("  " + text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
