/*
 * Drives the drama features through real screens against a backend that is started once per class.
 * The features are the short-drama tab grid with its category tabs, paging and inline native-ad
 * row; the detail screen's episode picker, rewarded-ad unlocks and resume from watch history; the
 * My tab's history list; and the card feed. The tests share static app state: Contents flags,
 * ADInit.nativeType, LiveDataBus channels and the history store. So each test first sets the flags
 * it relies on, and freshAdState clears ad state before every test. The helpers find views by
 * walking the hierarchy and read the player's status text to tell which episode plays.
 */
package com.app.rqd;

import static com.app.rqd.ContentJobsTest.afterFastClickGap;
import static com.app.rqd.ContentJobsTest.findText;
import static com.app.rqd.ContentJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.rqd.activity.drama.DramaDetailActivity;
import com.app.rqd.activity.drama.helper.DramaHistoryManager;
import com.app.rqd.activity.drama.helper.DramaInfoData;
import com.app.rqd.fragment.main.shortpay.ShortPayList_Fragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldemex.duanju.features.card_flow.CardDramaFlowFragment;
import com.meldemex.resoullq.R;
import com.meldemex.server.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Drama jobs: dramas by category (tab 2), watching and unlocking, history, the card feed. */
@RunWith(RobolectricTestRunner.class)
public class DramaJobsTest {

    @BeforeClass
    public static void server() {
        // Runs before any test in this class, so every screen built below has the backend
        // answering its requests.
        BackendServer.ensureStarted();
    }

    /** Static ad state outlives a test in this JVM; each test starts as a fresh process would. */
    @Before
    public void freshAdState() {
        // Resets the value that the first test later waits on: it waits for nativeType to become 0
        // after the ad countdown.
        ADInit.nativeType = -1;
        com.app.rqd.eventbus.LiveDataBus.getInstance().removeChannel("列表原生"); // lists of earlier tests still observe it
    }

    /**
     * Returns the payList grid of the ShortPayList_Fragment whose "index" argument matches a
     * category tab. It returns null while that page's fragment has no view yet, which callers
     * absorb through count().
     */
    private static RecyclerView grid(MainActivity main, int index) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShortPayList_Fragment && f.requireArguments().getInt("index") == index && f.getView() != null) {
                return f.getView().findViewById(R.id.payList);
            }
        }
        return null;
    }

    /**
     * Gives 0 for a missing grid or a grid without an adapter, so waitFor loops can poll before
     * the list exists.
     */
    private static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The drama SDK started as App starts it once the user has agreed (Contents.DjInitIsOk). */
    private static void startDramaSdk() {
        // DjInitIsOk becomes true asynchronously, so the wait must finish before any drama screen
        // is opened.
        App.getIntance().initAfterConsent();
        waitFor(() -> Contents.DjInitIsOk);
    }

    private static DramaDetailActivity open(FragmentActivity from, DramaInfoData drama) {
        return Robolectric.buildActivity(DramaDetailActivity.class, startIntent(from, drama)).setup().get();
    }

    /**
     * Goes through DramaDetailActivity.start so the Intent carries whatever that method puts in.
     * getNextStartedActivity consumes the Intent, so each call returns only the latest start.
     */
    private static Intent startIntent(FragmentActivity from, DramaInfoData drama) {
        DramaDetailActivity.start(from, drama);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The stand-in player's status line, e.g. "短剧 1002 第6集 播放中". */
    private static String playing(DramaDetailActivity detail) {
        // Searches only the player container, not the whole window. The empty string lets callers
        // chain contains() without a null check.
        String s = findStatus(detail.binding.fragmentContainer);
        return s == null ? "" : s;
    }

    private static String findStatus(View view) {
        // Depth-first, so the first TextView containing 第 wins; any earlier text with that
        // character would be returned instead of the status line.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains("第")) return ((TextView) view).getText().toString();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String s = findStatus(((android.view.ViewGroup) view).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    @Test
    public void shortDramasByCategoryWithPagingAdRowAndTap() {
        // Cleared so the first tap lands before the drama SDK is ready and produces the error
        // toast checked further down.
        Contents.DjInitIsOk = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.clickShortPay.performClick();
        // Nine items on the hot tab mean the first page has arrived before the tabs are inspected.
        waitFor(() -> count(grid(main, 0)) >= 9);
        View tabs = main.shortPayFragment.requireView().findViewById(R.id.magic_indicator);
        for (String name : new String[]{"热播", "都市", "古装", "甜宠", "悬疑"}) assertNotNull(name, findText(tabs, name));
        RecyclerView hot = grid(main, 0);
        // The grid's direct parent is the SmartRefreshLayout that drives both refresh and
        // load-more.
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = (com.scwang.smart.refresh.layout.SmartRefreshLayout) hot.getParent();
        // Home's list took the first native ad; the countdown loads the next, which a refreshed page takes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        // autoRefresh starts only from the idle None state, and the refreshed page needs
        // nativeType 0 to insert its ad row.
        waitFor(() -> ADInit.nativeType == 0 && refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertTrue(refresh.autoRefresh());
        // After the refresh there are 10 items: 9 dramas plus the ad row at position 3 (view type
        // 2). That row spans all three columns, as asserted next.
        waitFor(() -> hot.getAdapter().getItemCount() == 10 && hot.getAdapter().getItemViewType(3) == 2);
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) hot.getLayoutManager()).getSpanSizeLookup().getSpanSize(3));
        // Load-more, like refresh, needs the layout back in None. The 11 expected next are 10
        // items plus the one drama on page 2.
        waitFor(() -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> hot.getAdapter().getItemCount() == 11);        // ten dramas on the shelf: page 2 holds one

        findText(tabs, "古装").performClick();
        ViewPager2 pager = main.shortPayFragment.requireView().findViewById(R.id.vp_news);
        // Clicking 古装 moves the pager to page 2, whose grid receives three dramas from the server.
        waitFor(() -> pager.getCurrentItem() == 2 && count(grid(main, 2)) == 3);

        // Waits out the fast-click guard so the tap below is not swallowed.
        afterFastClickGap();
        RecyclerView.ViewHolder first = hot.findViewHolderForAdapterPosition(0);
        first.itemView.performClick();
        // With the SDK not yet ready the tap only shows a toast; after startDramaSdk the same item
        // starts the detail screen.
        assertEquals("哎呀出错了", ShadowToast.getTextOfLatestToast());
        startDramaSdk();
        first.itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void watchingUnlocksEpisodesByRewardedAdAndResumesFromHistory() {
        startDramaSdk();
        // Ad switch "0": locked episodes need a rewarded ad. The free-unlock test covers "1".
        Contents.init_ad = "0";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The tenth argument is the last-watched index (getLastIndex), here 1, so playback opens
        // on episode 1. 1002L is the id that appears in the status line and is used as the history
        // key.
        DramaInfoData drama = new DramaInfoData("2", "长安月明", "", "古装", "", "2", null, 80, 1002L, 1, 0, "", null, 0);
        DramaDetailActivity detail = open(host, drama);
        waitFor(() -> playing(detail).contains("第1集 播放中"));
        TextView bar = detail.findViewById(R.id.djx_drama_desc);
        assertTrue(bar.getText().toString(), bar.getText().toString().contains("共20集 | 选集"));

        detail.findViewById(R.id.desc_layout).performClick();          // the episode picker
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Zero-based item 5 is episode 6, which is still labelled locked before any ad is watched.
        assertEquals("第6集（未解锁）", picker.getListView().getAdapter().getItem(5).toString());
        shadowOf(picker).clickOnItem(5);
        waitFor(() -> playing(detail).contains("第6集 播放中"));     // scene-412 rewarded ad watched: 6-10 unlocked

        // Advances the main-looper clock so drama 1002's progress can reach the history manager.
        // The wait then requires last index 6.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(12));
        waitFor(() -> DramaHistoryManager.INSTANCE.getHistory("1002") != null
                && DramaHistoryManager.INSTANCE.getHistory("1002").getLastIndex() == 6);
        waitFor(() -> true);                                            // the store is written right after
        // Reloads history from its store, so the reopened screen resumes from what was persisted
        // rather than from memory.
        DramaHistoryManager.init();                                     // as App starts again
        // The same DramaInfoData still says index 1, yet episode 6 is expected, so the resume must
        // come from history.
        DramaDetailActivity again = open(host, drama);
        waitFor(() -> playing(again).contains("第6集 播放中"));
    }

    @Test
    public void anAdClosedEarlyUnlocksNothing() {
        startDramaSdk();
        Contents.init_ad = "0";
        // A static flag, restored in finally so later tests get ads that are watched to the end.
        com.anythink.core.api.ATStandIn.closeEarly = true;
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // The tenth argument, 6, opens a locked episode, so the screen asks for the rewarded
            // ad at once. Closing early must leave episode 6 unplayed.
            DramaDetailActivity detail = open(host, new DramaInfoData("3", "甜宠", "", "", "", "", null, 50, 1003L, 6, 0, "", null, 0));
            waitFor(() -> "您没有看完广告无法获取奖励".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(playing(detail).contains("第6集 播放中"));
        } finally {
            com.anythink.core.api.ATStandIn.closeEarly = false;
        }
    }

    @Test
    public void freeUnlockWhenTheServedConfigSaysSo() throws Exception {
        // The server's config turns the ad switch to free ("1"); the start reads it.
        File seed = new File(System.getProperty("basedir", "."), "stubs/server/data.json");
        // Copies the seed data into a temp file with config.initializeAdvertisement set to "1",
        // and points the server at that file through the server.data property.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("config").addProperty("initializeAdvertisement", "1");
        File served = File.createTempFile("data", ".json");
        Files.write(served.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("server.data", served.getPath());
        try {
            // reset makes the server pick up the new file. The finally block clears the property
            // and resets again, so later tests get the seed data back.
            BackendServer.reset();
            // A full start is used because here the ad switch comes from the served config during
            // startup, not from a direct assignment as in the other tests.
            MainActivity main = StartTest.startToMain().get();
            waitFor(() -> Contents.DjInitIsOk);
            DramaDetailActivity detail = open(main, new DramaInfoData("4", "悬疑", "", "", "", "", null, 50, 1004L, 6, 0, "", null, 0));
            waitFor(() -> playing(detail).contains("第6集 播放中"));
            // The toast carries a custom view, so its text is searched inside that view.
            assertNotNull(findText(ShadowToast.getLatestToast().getView(), "新用户免费观看"));
        } finally {
            System.clearProperty("server.data");
            BackendServer.reset();
        }
    }

    @Test
    public void watchHistoryOnTheMyTabListsWatchedDramasAndResumesOne() {
        startDramaSdk();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The two dramas are opened at episodes 2 and 3 to write their history entries, which the
        // My tab must then list with those numbers.
        for (DramaInfoData drama : new DramaInfoData[]{
                new DramaInfoData("1", "重回十八岁", "", "", "", "", null, 60, 1001L, 2, 0, "", null, 0),
                new DramaInfoData("8", "青梅竹马", "", "", "", "", null, 55, 1008L, 3, 0, "", null, 0)}) {
            ActivityController<DramaDetailActivity> detail = Robolectric.buildActivity(DramaDetailActivity.class, startIntent(host, drama)).setup();
            waitFor(() -> playing(detail.get()).contains("第" + drama.getLastIndex() + "集 播放中"));
            detail.pause().stop(); // left, not destroyed: its ad requests may still answer
        }
        // The second drama's entry shows that both entries have been written.
        waitFor(() -> DramaHistoryManager.INSTANCE.getHistory("1008") != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.clickMy.performClick();
        // An always-true wait runs one idle pass, so the My tab's views exist before clickLiShi is
        // clicked.
        waitFor(() -> true);
        main.findViewById(R.id.clickLiShi).performClick();
        View decor = main.getWindow().getDecorView();
        waitFor(() -> findText(decor, "青梅竹马  看到第3集") != null);
        assertNotNull(findText(decor, "重回十八岁  看到第2集"));
        View row = findText(decor, "青梅竹马  看到第3集");
        while (!(row.getParent() instanceof android.widget.AdapterView)) row = (View) row.getParent();
        // Walks up from the text to the AdapterView's direct child, so the row's top and height
        // give a touch point the list treats as an item tap.
        android.widget.AdapterView<?> menu = (android.widget.AdapterView<?>) row.getParent();
        // Lets the list lay out so getTop and getHeight hold real values.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        long t = android.os.SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        // DOWN, then UP 50 ms later, at the row's vertical centre is taken by the AdapterView as
        // an item click.
        menu.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        menu.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, y, 0));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        DramaDetailActivity resumed = Robolectric.buildActivity(DramaDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Resumes drama 1008 at episode 3, the index recorded in its history.
        waitFor(() -> playing(resumed).contains("短剧 1008 第3集 播放中"));
    }

    @Test
    public void cardFeedPlaysPausesAndOpensTheDrama() {
        startDramaSdk();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        CardDramaFlowFragment feed = new CardDramaFlowFragment();
        // commitNow attaches the feed synchronously, so the wait below observes its first load.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        waitFor(() -> feed.getAdapter().getItemCount() == 4);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so this
        // fetches the first card's fragment.
        Fragment card = feed.getChildFragmentManager().findFragmentByTag("f" + feed.getAdapter().getItemId(0));
        assertNotNull(card);
        View root = card.requireView();
        assertEquals("共70集 · 总裁的秘书", ((TextView) root.findViewById(R.id.drama_desc_hint)).getText().toString());
        waitFor(() -> findText(root, "短剧 1003 第1集 播放中") != null);
        findText(root, "短剧 1003 第1集 播放中").performClick();          // a tap pauses the card
        waitFor(() -> findText(root, "短剧 1003 第1集 已暂停") != null && root.findViewById(R.id.iv_pause).getVisibility() == View.VISIBLE);
        findText(root, "短剧 1003 第1集 已暂停").performClick();          // and plays it again
        assertNotNull(findText(root, "短剧 1003 第1集 播放中"));
        root.findViewById(R.id.drama_enter_layout).performClick();
        // Tapping the enter area starts the detail screen from the host, read from the host's
        // shadow.
        Intent detail = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), detail.getComponent().getClassName());

        ((ViewPager2) feed.requireView()).setCurrentItem(3, false); // the last card
        // Moving to the last of the four cards loads the next page. The extra second of idling
        // lets loading settle, so exactly five items are asserted.
        waitFor(() -> feed.getAdapter().getItemCount() > 4);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(5, feed.getAdapter().getItemCount());                // page 2 holds the fifth drama
    }
}
