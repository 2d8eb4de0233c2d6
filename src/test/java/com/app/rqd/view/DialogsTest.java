/*
 * One Robolectric test that opens every dialog of this package on an A_Activity: the four the
 * activity builds itself, the ones a screen builds with new, and three shells without a layout.
 * Each callback appends a tag to calls, and the last assertion checks the whole sequence. A button
 * that fires the wrong callback, or a second one, shows up there. click also asserts that the
 * dialog closed.
 */
package com.app.rqd.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.rqd.activity.A_Activity;
import com.meldemex.resoullq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The dialogs of com.app.rqd.view open with their layouts, and their buttons close them and call back. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Tags in call order; a button that closes without a callback adds nothing.
     */
    private final StringBuilder calls = new StringBuilder();

    private void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        assertFalse(d.isShowing());
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void dialogsShowTheirLayoutsAndCallBack() {
        // setup runs the lifecycle that creates loadDialog, looKADDialog, tow_button_dialog and
        // belowDialog.
        A_Activity a = Robolectric.buildActivity(A_Activity.class).setup().get();

        // The four a BaseActivity makes for itself.
        a.loadDialog.setLoad_String("上传中");
        a.loadDialog.show();
        assertEquals("上传中", text(a.loadDialog, R.id.tvcontent));
        // The back key alone closes the load dialog.
        a.loadDialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(a.loadDialog.isShowing());

        a.looKADDialog.setOnTwoClick(new LooKAD_OK_Dialog.TwoClick() {
            public void onClick_1() { calls.append("ad1 "); }
            public void onClick_2() { calls.append("ad2 "); }
        });
        a.looKADDialog.set_String("看视频最高得200金币", "看视频");
        assertEquals("看视频最高得200金币", text(a.looKADDialog, R.id.tvNum));
        click(a.looKADDialog, R.id.tvBtn1);
        // The first button closed it, so it is shown again before the second button is tried.
        a.looKADDialog.show();
        click(a.looKADDialog, R.id.imgBtn2);

        a.tow_button_dialog.setOnTwoClick(new Tow_Button_Dialog.TwoClick() {
            public void onClick_1() { calls.append("two1 "); }
            public void onClick_2() { calls.append("two2 "); }
        });
        // An empty third string hides the second button; the next call gives it text again before
        // it is clicked.
        a.tow_button_dialog.set_String("确定退出?", "确定", "");
        assertEquals(View.GONE, a.tow_button_dialog.click_btn2.getVisibility());
        click(a.tow_button_dialog, R.id.click_btn1);
        a.tow_button_dialog.set_String("确定退出?", "确定", "取消");
        click(a.tow_button_dialog, R.id.click_btn2);

        a.belowDialog.setOnTwoClick(new BelowDialog.TwoClick() {
            public void onClick_1() { calls.append("below1 "); }
            public void onClick_2() { calls.append("below2 "); }
        });
        a.belowDialog.set_String("拍照", "相册");
        assertEquals(Gravity.BOTTOM, a.belowDialog.getWindow().getAttributes().gravity);
        click(a.belowDialog, R.id.text2);
        a.belowDialog.show();
        click(a.belowDialog, R.id.quxiao);

        // The ones a screen makes itself.
        Gold_Dialg gold = new Gold_Dialg(a);
        // The second argument is a delay: after 2000 ms of looper time the gold dialog has closed
        // by itself.
        gold.set_String("88", 2000);
        assertEquals("88", text(gold, R.id.goldNum));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(gold.isShowing());

        HomeRunDialog run = new HomeRunDialog(a);
        run.setOnTwoClick(new HomeRunDialog.TwoClick() {
            public void onClick_1() { calls.append("run1 "); }
            public void onClick_2() { calls.append("run2 "); }
        });
        run.show();
        click(run, R.id.ImgImg);
        run.show();
        click(run, R.id.imgX);

        BaoXiangNext_Dialog chest = new BaoXiangNext_Dialog(a);
        chest.setOnTwoClick(() -> calls.append("chest "));
        // An empty second string hides dialog_title2.
        chest.set_String("宝箱已开启", "", "继续");
        assertEquals(View.GONE, chest.dialog_title2.getVisibility());
        click(chest, R.id.click_btn1);

        EditText_Dialog edit = new EditText_Dialog(a);
        edit.setOnTwoClick(new EditText_Dialog.TwoClick() {
            public void onClick_1() { calls.append("edit1 "); }
            public void onClick_2(String content) { calls.append("edit2=").append(content).append(' '); }
        });
        edit.set_String("填写邀请码", "取消", "确定");
        ((EditText) edit.findViewById(R.id.edit_tag)).setText(" ABC123 ");
        click(edit, R.id.click_btn2);
        // deleatShow shows the dialog again so its other button can be tried.
        edit.deleatShow();
        click(edit, R.id.click_btn1);

        LottiefanDouble_Dialog twice = new LottiefanDouble_Dialog(a);
        twice.setOnTwoClick(() -> calls.append("double "));
        twice.set_String("金币翻倍");
        twice.show();
        assertEquals("金币翻倍", text(twice, R.id.dialog_title1));
        click(twice, R.id.click_btn1);

        AllDialog all = new AllDialog(a, R.layout.dialog_tixianok);
        all.setOnDialogClickListener(new AllDialog.OnDialogClickListener() {
            public void onPositiveClick() { calls.append("all+ "); }
            public void onNegativeClick() { calls.append("all- "); }
        });
        // The dialog shows now and is closed once 1000 ms of looper time have passed.
        all.showClose(1000);
        assertTrue(all.isShowing());
        all.triggerPositiveClick();
        all.triggerNegativeClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(all.isShowing());

        // Shells without a layout of their own: they open where their code places them.
        UpApk_Dialog update = new UpApk_Dialog(a);
        update.show();
        assertTrue(update.isShowing());
        BottomDialog bottom = new BottomDialog(a);
        bottom.show();
        assertEquals(Gravity.BOTTOM, bottom.getWindow().getAttributes().gravity);
        Location_Dialog location = new Location_Dialog(a, a.findViewById(R.id.fl_content_container));
        location.show();
        assertEquals(Gravity.TOP, location.getWindow().getAttributes().gravity);

        // Every dialog contributes its tags in the order it was tried.
        assertEquals("ad1 ad2 two1 two2 below2 run1 run2 chest edit2=ABC123 edit1 double all+ all- ", calls.toString());
    }
}
