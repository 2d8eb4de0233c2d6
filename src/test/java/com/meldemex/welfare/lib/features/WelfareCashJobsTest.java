/*
 * Drives the withdrawal flows end to end on a w400dp-h2400dp screen. Each test signs a user in,
 * seeds the backend through call(), opens the cash page from the welfare tab and clicks through
 * it, then reads the server's records back. WeChat's side is played by building WXEntryActivity
 * with the Intent the app started and feeding it a transfer answer made through the WeChat SDK's
 * own send path. wechatTransferAnswer, awaitWechat and lastRecord are shared with
 * WelfareGuideJobTest.
 */
package com.meldemex.welfare.lib.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.rqd.Contents;
import com.app.rqd.LoginSupport;
import com.google.gson.JsonObject;
import com.meldemex.resoullq.wxapi.WXEntryActivity;
import com.meldemex.welfare.lib.R;
import com.meldemex.welfare.lib.features.cash.WelfareCashActivity;
import com.meldemex.welfare.lib.features.cash.WelfareCashFragment;
import com.meldemex.welfare.lib.features.history.WelfareHistoryActivity;
import com.meldemex.welfare.lib.features.rules.WelfareRulesActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Withdrawal jobs: the cash page from the welfare home, WeChat's transfer step, the history and rules pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class WelfareCashJobsTest extends WelfareTabSupport {

    /** The Intent WeChat sends back after a merchant transfer (requestMerchantTransfer) with {@code result}. */
    static Intent wechatTransferAnswer(String result) {
        // errCode 0 is the SDK's OK code; the transfer's outcome travels separately as JSON in
        // extMsg, e.g. {"result":"fail"} when result is fail.
        WXOpenBusinessView.Resp resp = new WXOpenBusinessView.Resp();
        resp.errCode = 0;
        resp.businessType = "requestMerchantTransfer";
        resp.extMsg = "{\"result\":\"" + result + "\"}";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // targetPkgName and targetClassName address the Intent the SDK builds to this app's
        // WXEntryActivity.
        args.targetPkgName = "com.meldemex.resoullq";
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + Contents.WXAPPID;
        args.flags = -1;
        args.launchMode = 1;
        Intent[] sent = new Intent[1];
        // The ContextWrapper reports WeChat's package as the sender and captures the Intent in
        // sent instead of starting it. The caller can then hand it to WXEntryActivity through
        // newIntent.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        }, args);
        return sent[0];
    }

    /**
     * Opens the cash page the way a user does: it taps the welfare tab's withdrawal entry, waits
     * for the main activity to start an Intent, checks that the Intent targets WelfareCashActivity
     * and sets that activity up with it. It returns only once the task-reward row (任务奖励提现) is on
     * screen, i.e. once the amount list has loaded.
     */
    private ActivityController<WelfareCashActivity> cashPage() {
        welfareTab();
        root().findViewById(R.id.w_btn_withdrawal_entry_guide).performClick();
        LoginSupport.poll(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WelfareCashActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<WelfareCashActivity> cash = Robolectric.buildActivity(WelfareCashActivity.class, intent).setup();
        LoginSupport.poll(() -> find(decor(cash.get()), "任务奖励提现") != null);
        return cash;
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void aTaskCashWithdrawalGoesThroughWeChatAndArrives() {
        login("job5-cash");
        // The new-user gift (0.3 元 task cash), as the guide's reward step pays it.
        call("task/have-done", "taskId", "9", "id", "901");
        ActivityController<WelfareCashActivity> cash = cashPage();
        // The count below proves that the fragment restored after recreate is not joined by a
        // second one.
        cash.recreate(); // a rotation keeps one cash page
        assertEquals(1, cash.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WelfareCashFragment).count());
        // The recreated activity has a new view tree, so the rows are awaited again before any
        // view is taken from it.
        LoginSupport.poll(() -> find(decor(cash.get()), "任务奖励提现") != null);
        View withdraw = cash.get().findViewById(R.id.btn_withdrawal);
        // Climbs from the row's text to the enclosing w_view_cash_item_guide, the view that takes
        // the selection click.
        View item = (View) find(decor(cash.get()), "任务奖励提现").getParent();
        while (item.getId() != R.id.w_view_cash_item_guide) item = (View) item.getParent();
        item.performClick();
        withdraw.performClick();
        // WXEntryActivity is first set up with the Intent the app sent toward WeChat, then
        // receives WeChat's answer as a new Intent.
        ActivityController<WXEntryActivity> wx = Robolectric.buildActivity(WXEntryActivity.class, awaitWechat()).setup();
        wx.newIntent(wechatTransferAnswer("success"));

        LoginSupport.poll(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_dialog_tip) != null
                    && "恭喜您，现金已到账！".equals(((TextView) dialog.findViewById(R.id.tv_dialog_tip)).getText().toString());
        });
        JsonObject record = lastRecord();
        // 4 is the status expected once the transfer is affirmed; 30 matches the 0.3 元 gift
        // counted in hundredths.
        assertEquals(4, record.get("submitStatue").getAsInt());
        assertEquals(30, record.get("transferAmount").getAsInt());
    }

    /** The app's Intent to WeChat, started on the application. */
    static Intent awaitWechat() {
        // The Intent toward WeChat is started on the application, not on an activity, so the
        // application's shadow is the one polled.
        android.app.Application app = RuntimeEnvironment.getApplication();
        LoginSupport.poll(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent toWechat = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), toWechat.getComponent().getClassName());
        return toWechat;
    }

    static JsonObject lastRecord() {
        // Takes the first entry of data.records from page-record; an empty list throws.
        return call("wechat-pay/page-record").getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
    }

    @Test
    public void risingAdIncomeRemindsAndWithdrawNowOpensTheCashPage() {
        login("job5-remind");
        welfareTab();
        // Across this class's ecpm/input calls, 10,000 sumEcpm units make one 元: 1,000,000 gives
        // 100 元 and 100,000 gives 10 元.
        call("ecpm/input", "adType", "4", "sumEcpm", "5000", "uniqueCode", "remind-1"); // 0.5 元 of ad income
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) root().findViewById(R.id.w_refresh_layout)).autoRefresh();
        // autoRefresh reloads the welfare home, and the poll waits until the reload shows the
        // withdraw-now prompt (立即提现).
        LoginSupport.poll(() -> find(root(), "立即提现") != null);
        find(root(), "立即提现").performClick();
        // This is read without polling, so the click must have started the cash page by the time
        // it returns.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WelfareCashActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void aLargeWithdrawalGoesToReviewAndIsConfirmedFromTheNotifyRowOnceApproved() throws InterruptedException {
        login("job5-review");
        // 100 元 of ad income, as a rewarded ad's eCPM report of 1,000,000 pays it.
        call("ecpm/input", "adType", "4", "sumEcpm", "1000000", "uniqueCode", "review-1");
        ActivityController<WelfareCashActivity> cash = cashPage();
        View item = find(decor(cash.get()), "大额提现需审核");
        while (item.getId() != R.id.w_view_cash_item_guide) item = (View) item.getParent();
        // Selecting the large amount sends the withdrawal to review rather than to WeChat: the
        // dialog reports the review and the record's status is 0.
        item.performClick();
        cash.get().findViewById(R.id.btn_withdrawal).performClick();
        awaitDialogText(R.id.tv_dialog_tip, "审核中，请耐心等待...");
        assertEquals(0, lastRecord().get("submitStatue").getAsInt());

        idle(1600); // the button is enabled 1.5 s after the dialog shows
        shownDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        // Confirming closes the cash page. receiveResult then hands its result code to the main
        // activity as if it had returned there, and the poll waits for the tab's under-review
        // notice.
        assertTrue(cash.get().isFinishing());
        shadowOf(main.get()).receiveResult(cash.get().getIntent(), shadowOf(cash.get()).getResultCode(), null);
        LoginSupport.poll(() -> find(root(), "您有一笔提现正在审核") != null);

        Thread.sleep(10_000); // the server replacement approves a review after 10 s
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) root().findViewById(R.id.w_refresh_layout)).autoRefresh();
        LoginSupport.poll(() -> find(root(), "您有一笔待提现金额") != null);
        // The notice is climbed up to its direct RecyclerView child, the row that takes the click.
        View row = find(root(), "您有一笔待提现金额");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        ActivityController<WXEntryActivity> wx = Robolectric.buildActivity(WXEntryActivity.class, awaitWechat()).setup();
        wx.newIntent(wechatTransferAnswer("success"));

        // Status 4, a dialog whose confirm button reads 好的, and the notice row being gone are each
        // awaited rather than checked once.
        LoginSupport.poll(() -> lastRecord().get("submitStatue").getAsInt() == 4);
        LoginSupport.poll(() -> shownDialog() != null && shownDialog().findViewById(R.id.btn_dialog_confirm) != null
                && "好的".equals(dialogText(R.id.btn_dialog_confirm)));
        LoginSupport.poll(() -> find(root(), "您有一笔待提现金额") == null);
    }

    @Test
    public void theHistoryLoadsTenRecordsAPageAsTheListEndComesIntoView() {
        login("job5-pages");
        call("ecpm/input", "adType", "4", "sumEcpm", "100000", "uniqueCode", "pages-1"); // 10 元 of ad income
        // Twelve failed withdrawals are more than one page of ten, so the history must load a
        // further page before all of them appear.
        for (int i = 0; i < 12; i++) {
            JsonObject w = call("wechat-pay/request-withdrawal", "moneyConfigId", "3").getAsJsonObject("data");
            // WeChat reports the transfer failed: the money and the day's count come back.
            call("wxpay/callback/client-affirm", "transferBillNo", w.get("transferBillNo").getAsString(), "result", "fail");
        }
        ActivityController<WelfareCashActivity> cash = cashPage();
        cash.get().findViewById(R.id.btn_rmbAmount_history).performClick();
        Activity history = Robolectric.buildActivity(WelfareHistoryActivity.class,
                shadowOf(cash.get()).getNextStartedActivity()).setup().get();
        android.view.ViewGroup list = history.findViewById(R.id.w_recycler_view);
        // Only rows the RecyclerView has laid out are its children, so reaching 12 failed rows
        // means every record has loaded and is on screen together.
        LoginSupport.poll(() -> {
            int failed = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), "提现失败") != null) failed++;
            }
            return failed == 12;
        });
    }

    @Test
    public void aDisabledAmountTellsWhyAndTheCashPageLeadsToAnEmptyHistoryAndTheHomeToTheRules() {
        login("job5-history");
        ActivityController<WelfareCashActivity> cash = cashPage();
        // This user has no new-user gift, so clicking the 新人专享 amount shows why it is disabled:
        // the under-0.3 元 notice.
        View item = find(decor(cash.get()), "新人专享");
        while (item.getId() != R.id.w_view_cash_item_guide) item = (View) item.getParent();
        item.performClick();
        View cashPage = decor(cash.get());
        LoginSupport.poll(() -> find(cashPage, "提现金额不足0.3元") != null);
        cash.get().findViewById(R.id.btn_rmbAmount_history).performClick();
        Intent intent = shadowOf(cash.get()).getNextStartedActivity();
        assertEquals(WelfareHistoryActivity.class.getName(), intent.getComponent().getClassName());
        Activity history = Robolectric.buildActivity(WelfareHistoryActivity.class, intent).setup().get();
        LoginSupport.poll(() -> find(decor(history), "暂无提现记录") != null);

        // The rules button is tapped in root(), so the started activity is read from the main
        // activity's shadow, not the cash page's.
        root().findViewById(R.id.btn_rules).performClick();
        Intent rules = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WelfareRulesActivity.class.getName(), rules.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(WelfareRulesActivity.class, rules).setup().get();
        // The rules text only has to contain 10000 somewhere; which TextView holds it does not
        // matter.
        assertNotNull(find(decor(page), v -> v instanceof TextView && ((TextView) v).getText().toString().contains("10000")));
    }
}
