/*
 * Robolectric tests of the Home tab and the screens it leads to, run against the local backend.
 * They cover news per channel with refresh, load-more and an ad row, the quick-link grid, the
 * reader, news search, web search and the clickVideo tab. These tests leave their activities open,
 * so freshAdState drops the ad channel that earlier lists still observe. Answers from the server
 * come back outside the looper's clock, so checks poll through waitFor, which mixes looper time
 * with real sleeps. afterFastClickGap spaces out taps that follow one another closely.
 */
package com.app.rqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.rqd.activity.Activity_Esarch;
import com.app.rqd.activity.Activity_Search;
import com.app.rqd.activity.Activity_WebView;
import com.app.rqd.fragment.main.FuLiModel;
import com.app.rqd.fragment.main.home.News_Fragment;
import com.meldemex.resoullq.R;
import com.meldemex.server.BackendServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Content jobs of the Home tab: news by channel, quick links, reading, news and web search, tab 4. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    @BeforeClass
    public static void server() {
        BackendServer.ensureStarted();
    }

    /** Static ad state outlives a test in this JVM; each test starts as a fresh process would. */
    @Before
    public void freshAdState() {
        ADInit.nativeType = -1;
        com.app.rqd.eventbus.LiveDataBus.getInstance().removeChannel("列表原生"); // lists of earlier tests still observe it
    }

    /** Idles the main looper 100 ms of clock at a time (HTTP answers, frames, ads) until the state holds. */
    static void waitFor(BooleanSupplier until) {
        // At most 100 rounds, each of 100 ms of looper time and a 30 ms real sleep, so about 10 s
        // of looper clock and 3 s of wall clock before the AssertionError.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (until.getAsBoolean()) return;
            try {
                // The real sleep lets work on other threads, such as HTTP calls, finish and post
                // back to the looper.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt ends the wait quietly, without the AssertionError.
                return;
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** FastClick lets a tap through 500 ms (wall clock) after the last one it let through. */
    static void afterFastClickGap() {
        try {
            // 520 ms is 20 ms over FastClick's 500 ms window.
            Thread.sleep(520);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and lets the caller go on.
            Thread.currentThread().interrupt();
        }
    }

    public static View findText(View view, String text) {
        // Depth-first search for the first TextView whose text equals the given text exactly;
        // contentEquals also compares a Spanned; null when none matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(RecyclerView list, int position, int id) {
        // Only bound rows have a holder, so a position not laid out gives null instead of an
        // exception, which lets waitFor poll it.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Channel pages are News_Fragment instances told apart by their index argument; a page whose
     * view is not created yet is skipped, so the result can be null while ViewPager2 builds it.
     */
    private static RecyclerView channelList(MainActivity main, int index, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof News_Fragment && f.requireArguments().getInt("index") == index && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    private static int count(RecyclerView list) {
        // A missing list or adapter counts as 0, so waitFor can poll before the page exists.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void newsByChannelWithRefreshLoadMoreAndAdRow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The server hands out news ten per page, so channel 0 needs at least ten rows.
        waitFor(() -> count(channelList(main, 0, R.id.homeXinWenRecy)) >= 10);
        RecyclerView first = channelList(main, 0, R.id.homeXinWenRecy);
        waitFor(() -> first.getAdapter().getItemViewType(1) == 2); // native ad row from the ad stand-in at row 1
        // Ten news plus the ad row inserted at position 1 make 11.
        assertEquals(11, first.getAdapter().getItemCount());
        assertEquals(0, first.getAdapter().getItemViewType(0));    // single image
        assertEquals(1, first.getAdapter().getItemViewType(2));    // three images
        assertEquals("雨季出行提示", text(first, 0, R.id.title));

        // The list sits three parents below its SmartRefreshLayout.
        SmartRefreshLayout refresh = (SmartRefreshLayout) first.getParent().getParent().getParent();
        refresh.autoLoadMore();
        waitFor(() -> first.getAdapter().getItemCount() == 13);      // page 2 holds the last two news
        // The refresh must wait for the load-more to settle, since autoRefresh returns true only
        // when the layout starts it.
        waitFor(() -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertTrue(refresh.autoRefresh());
        // A refresh reloads page 1, so the count falls back to ten news plus at most the ad row.
        waitFor(() -> first.getAdapter().getItemCount() <= 11);

        // Channel tabs are found by their text inside magic_indicator, and tapping the second
        // pages ViewPager2 to item 1.
        View finance = findText(main.findViewById(R.id.magic_indicator), "财经");
        finance.performClick();
        ViewPager2 pager = main.findViewById(R.id.vp_news);
        waitFor(() -> pager.getCurrentItem() == 1 && count(channelList(main, 1, R.id.homeXinWenRecy)) == 2);
        RecyclerView financeList = channelList(main, 1, R.id.homeXinWenRecy);
        // Channel 1's page hides the quick-link grid that channel 0 shows.
        assertEquals(View.GONE, channelList(main, 1, R.id.homeTopRecy).getVisibility());
        assertTrue(text(financeList, 0, R.id.title).length() > 0);
    }

    @Test
    public void quickLinkGridFoldsAndOpensTheLinkInTheReader() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Folded, the grid holds six cells, the last of which unfolds it.
        waitFor(() -> count(channelList(main, 0, R.id.homeTopRecy)) == 6);
        RecyclerView grid = channelList(main, 0, R.id.homeTopRecy);
        assertEquals("全部", text(grid, 5, R.id.text));
        grid.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.itemClick).performClick();
        // Unfolded, it holds nine, with the fold-back cell last at position 8.
        waitFor(() -> grid.getAdapter().getItemCount() == 9 && "收起".equals(text(grid, 8, R.id.text)));
        grid.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.itemClick).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 6);

        // The cell tap follows the fold taps within FastClick's window, so it waits first.
        afterFastClickGap();
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemClick).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_WebView.class.getName(), open.getComponent().getClassName());
        assertEquals("https://web.example/links/weather.html", open.getStringExtra("Url"));

        // Reading: the X5 view falls back to the system WebView; title, banner ad and its close button.
        Activity_WebView reader = Robolectric.buildActivity(Activity_WebView.class, open).setup().get();
        assertEquals("天气", reader.binding.homeTitle.getText().toString());
        assertEquals("https://web.example/links/weather.html", shadowOf((android.webkit.WebView) reader.binding.x5WebView.getView()).getLastLoadedUrl());
        android.webkit.WebView page = (android.webkit.WebView) reader.binding.x5WebView.getView();
        // shouldOverrideUrlLoading returning false means the page loads in this WebView instead of
        // being handed to another app.
        assertTrue(!shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "file:///android_asset/a.html")); // stays in the reader
        // The close button and the banner's child view appear only after the ad loads, so both are
        // waited for before closing.
        waitFor(() -> reader.binding.clickClose.getVisibility() == View.VISIBLE && reader.binding.mainBander.getChildCount() > 0);
        afterFastClickGap();
        reader.binding.clickClose.performClick();
        assertEquals(View.GONE, reader.binding.clickClose.getVisibility());
    }

    @Test
    public void loggedInReaderCompletesTheReadingBarAndSubmitsHomeFloat() {
        // This test logs in, so it resets the server itself; freshAdState leaves the server as it
        // is.
        BackendServer.reset();
        LoginSupport.login("reader-12");
        // homeFloat is static and is filled when task data arrives; nulling it lets the wait below
        // see this run's value.
        FuLiModel.homeFloat = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> FuLiModel.homeFloat != null && count(channelList(main, 0, R.id.homeXinWenRecy)) >= 10);
        RecyclerView news = channelList(main, 0, R.id.homeXinWenRecy);
        // The count before reading, which the reader's bar must raise on the server.
        int done = FuLiModel.homeFloat.getDoneCount();
        afterFastClickGap();
        news.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemClick).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertTrue(open.getStringExtra("Url").startsWith("https://web.example/news/"));

        Activity_WebView reader = Robolectric.buildActivity(Activity_WebView.class, open).setup().get();
        assertEquals(View.VISIBLE, reader.binding.floatingView.getVisibility());
        // 31 seconds of looper time runs the reading bar to its end; the report and the refreshed
        // homeFloat then come over HTTP, hence the poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        waitFor(() -> FuLiModel.homeFloat.getDoneCount() > done); // the server took a homeFloat subtask
    }

    @Test
    public void newsSearchPagesResultsOpensOneAndRefusesAnEmptyQuery() {
        Activity_Search search = Robolectric.buildActivity(Activity_Search.class).setup().get();
        // An empty query is refused on the screen with a toast.
        search.binding.clickSearch.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        search.binding.etTiele.setText("新");
        // The server matches titles by case-insensitive substring, so the first row must contain
        // the word.
        search.binding.clickSearch.performClick();
        RecyclerView list = search.binding.homeXinWenRecy;
        waitFor(() -> count(list) > 0);
        int firstPage = count(list);
        assertTrue(text(list, 0, R.id.title).contains("新"));
        search.binding.srlFresh.autoLoadMore();
        // A fixed 2 s instead of waitFor, because the count must stay the same, and a poll cannot
        // tell that apart from not having changed yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(firstPage, count(list)); // one page of matches: load-more finds nothing more

        // Another word after load-more shows its own first page; a result opens in the reader.
        search.binding.etTiele.setText("夏");
        search.binding.clickSearch.performClick();
        waitFor(() -> text(list, 0, R.id.title) != null && text(list, 0, R.id.title).contains("夏"));
        afterFastClickGap();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemClick).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(Activity_WebView.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("Url").startsWith("https://web.example/news/"));

        // A word with no matches leaves no rows of the word before it.
        search.binding.etTiele.setText("无此词");
        search.binding.clickSearch.performClick();
        waitFor(() -> count(list) == 0);
    }

    @Test
    public void webSearchListsPagesAndOpensOneInTheReader() {
        Activity_Esarch esarch = Robolectric.buildActivity(Activity_Esarch.class).setup().get();
        esarch.binding.etEsarch.setText("天气");
        // The server builds web results from news titles and link names containing the query; this
        // one yields a single row, whose address the reader must get.
        esarch.binding.clickEsearch.performClick();
        RecyclerView list = esarch.binding.recyEsarchList;
        waitFor(() -> count(list) == 1 && list.findViewHolderForAdapterPosition(0) != null);
        afterFastClickGap();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemClick).performClick();
        Intent open = shadowOf(esarch).getNextStartedActivity();
        assertEquals(Activity_WebView.class.getName(), open.getComponent().getClassName());
        assertEquals("https://web.example/links/weather.html", open.getStringExtra("Url"));
    }

    @Test
    public void videoTabPlaysAnEnteredAddressInTheReaderAndKeepsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab's fragment is kept in main.videoFragment, and its view exists only after
        // creation, hence the wait.
        main.binding.clickVideo.performClick();
        waitFor(() -> main.videoFragment != null && main.videoFragment.getView() != null);
        View tab = main.videoFragment.requireView();
        tab.findViewById(R.id.clickPlayer).performClick();
        // An empty address is refused with a toast before anything starts.
        assertEquals("请输入视频地址", ShadowToast.getTextOfLatestToast());

        ((EditText) tab.findViewById(R.id.etUrl)).setText("https://web.example/video/1.mp4");
        afterFastClickGap();
        tab.findViewById(R.id.clickPlayer).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_WebView.class.getName(), open.getComponent().getClassName());
        assertEquals("https://web.example/video/1.mp4", open.getStringExtra("Url"));
        assertEquals("视频播放", open.getStringExtra("title"));
        RecyclerView saved = tab.findViewById(R.id.recyclerList);
        // The played address is added to the tab's list only after the start, so the test waits
        // for a row.
        waitFor(() -> count(saved) >= 1);
    }
}
