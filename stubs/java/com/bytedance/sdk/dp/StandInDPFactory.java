// Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not served; needs the vendor's servers):
// the factory behind DPSdk.factory(). Its screens and cards are plain fragments with a label; with
// no content server there is no news to list, open or push.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.json.JSONObject;

/**
 * Every card load here answers a non-null callback with onSuccess on the main looper and ignores
 * its params, unlike the real SDK, which fetches the content from its servers and can answer
 * through onError. A null callback gets no answer.
 */
final class StandInDPFactory implements IDPWidgetFactory {

    private static IDPWidget widget(String label) {
        Fragment fragment = LabelFragment.newInstance(label);
        return () -> fragment;
    }

    private static void deliver(Callback callback, String label) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(widget(label)));
        }
    }

    @Override
    public IDPWidget createGrid(DPWidgetGridParams params) {
        return widget("视频宫格");
    }

    @Override
    public IDPWidget createDoubleFeed(DPWidgetGridParams params) {
        return widget("双列视频");
    }

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return widget("沉浸式视频");
    }

    @Override
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return widget("新闻");
    }

    @Override
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return widget("新闻频道");
    }

    @Override
    public void enterNewsDetail(DPWidgetNewsParams params, long groupId, String data) {
    }

    @Override
    public void pushNews(DPWidgetNewsParams params) {
    }

    @Override
    public void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onDPError(-1, "no content server (stand-in)"));
        }
    }

    @Override
    public void loadVideoCard(DPWidgetVideoCardParams params, Callback callback) {
        deliver(callback, "视频卡片");
    }

    @Override
    public void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback) {
        deliver(callback, "小视频卡片");
    }

    @Override
    public void loadCustomVideoCard(DPWidgetVideoCardParams params, Callback callback) {
        deliver(callback, "视频卡片");
    }

    @Override
    public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback) {
        deliver(callback, "单个视频卡片");
    }

    @Override
    public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback) {
        deliver(callback, "单个视频卡片");
    }

    @Override
    public void loadBanner(DPWidgetBannerParams params, Callback callback) {
        deliver(callback, "内容横幅");
    }

    @Override
    public void loadBubble(DPWidgetBubbleParams params, Callback callback) {
        deliver(callback, "内容气泡");
    }

    @Override
    public void loadTextChain(DPWidgetTextChainParams params, Callback callback) {
        deliver(callback, "文字链");
    }

    @Override
    public void loadInnerPush(DPWidgetInnerPushParams params, Callback callback) {
        deliver(callback, "应用内推送");
    }

    @Override
    public void uploadLog(String category, String event, JSONObject params) {
    }

    /** A fragment showing only its label. */
    public static final class LabelFragment extends Fragment {
        private static final String LABEL = "label";

        static LabelFragment newInstance(String label) {
            LabelFragment fragment = new LabelFragment();
            Bundle args = new Bundle();
            args.putString(LABEL, label);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.DKGRAY);
            text.setText(getArguments() == null ? "" : getArguments().getString(LABEL));
            return text;
        }
    }
}
