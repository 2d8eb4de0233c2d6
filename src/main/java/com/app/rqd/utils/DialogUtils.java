/*
 * Builds the app's reward, reminder and result popups on DialogX CustomDialog. Each popup inflates
 * its own layout, fills in the passed text inside onBind, and reports button taps to a
 * DialogListener.DialogAdapter as onClick1 or onClick2. Every button handler that has a callback
 * dismisses the dialog before calling the adapter, so the callback runs with this dialog already
 * closing. Several dialogs read the shared Contents.init_ad flag at the moment of a mask tap, and
 * that flag decides between closing the dialog and forcing the first-button path. showDouble
 * writes Contents state before it starts an ad load or display, and when closed with its X it
 * chains to showGold.
 */
package com.app.rqd.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hutool.core.lang.Console;

import com.airbnb.lottie.LottieAnimationView;
import com.app.rqd.ADInit;
import com.app.rqd.App;
import com.app.rqd.Contents;
import com.app.rqd.inter.DialogListener;
import com.example.m_taku.MTKinitAD;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.meldemex.resoullq.R;

public class DialogUtils {
    /**
     * 0_提示领取奖励
     * */
    public static void showBuQian(final String money, final String text,final DialogListener.DialogAdapter adapter) {
        // Shows money in tvNum and uses text as the tvBtn1 label. Tapping the label calls
        // onClick1(money) and the image button calls onClick2(money), so both paths hand the same
        // money string back to the adapter.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_buqian) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView t_money = v.findViewById(R.id.tvNum);
                TextView t_text = v.findViewById(R.id.tvBtn1);
                ImageView imgBtn2 = v.findViewById(R.id.imgBtn2);

                t_money.setText(money);
                t_text.setText(text);
                t_text.setOnClickListener(v15 -> {
                    dialog.dismiss();
                    adapter.onClick1(money);
                });
                imgBtn2.setOnClickListener(v16 -> {
                    dialog.dismiss();
                    adapter.onClick2(money);
                });
            }
        }).setMaskColor(App.getIntance().getColorS(R.color.black50)).setOnBackgroundMaskClickListener((dialog, v) -> {
            if (Contents.init_ad.equals("0")) {
                //init_ad 为 "0" 时点击空白处不关闭，直接回调按钮1
                adapter.onClick1(money);
            } else {
                // Any other init_ad value closes the dialog without calling the adapter. While the
                // value is "0" the dialog stays up, so every further mask tap calls onClick1
                // again.
                dialog.dismiss();
            }
            return false;
        }).setMaskColor(App.getIntance().getColorS(R.color.black50));
    }

    /**
     * 1_提示领取奖励
     * */
    public static void ShowLookADOk(final String money, final String text, final DialogListener.DialogAdapter adapter) {
        // Same bindings, callbacks and mask rule as showBuQian, only inflated from
        // dialog_lookad_ok, so a behaviour change has to be made in both methods to keep them
        // alike.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_lookad_ok) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView t_money = v.findViewById(R.id.tvNum);
                TextView t_text = v.findViewById(R.id.tvBtn1);
                ImageView imgBtn2 = v.findViewById(R.id.imgBtn2);

                t_money.setText(money);
                t_text.setText(text);
                t_text.setOnClickListener(v15 -> {
                    dialog.dismiss();
                    adapter.onClick1(money);
                });
                imgBtn2.setOnClickListener(v16 -> {
                    dialog.dismiss();
                    adapter.onClick2(money);
                });
            }
        }).setMaskColor(App.getIntance().getColorS(R.color.black50)).setOnBackgroundMaskClickListener((dialog, v) -> {
            if (Contents.init_ad.equals("0")) {
                //init_ad 为 "0" 时点击空白处不关闭，直接回调按钮1
                adapter.onClick1(money);
            } else {
                dialog.dismiss();
            }
            return false;
        }).setMaskColor(App.getIntance().getColorS(R.color.black50));
    }


    /**
     * 2_金币
     * */
    public static void showGold(final String money,int delayTime) {
        // The returned dialog is kept in a local so the delayed Runnable below can close it.
        // Tapping the number and that timer are the only ways it closes.
        CustomDialog dialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_gold) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView t_money = v.findViewById(R.id.goldNum);
                t_money.setText(money);
                t_money.setOnClickListener(v15 -> {
                    dialog.dismiss();
                });
            }
        });
        // A mask tap only writes a console line and leaves the dialog open.
        dialog.setMaskColor(App.getIntance().getColorS(R.color.black50)).setOnBackgroundMaskClickListener((dialog1, v) -> {
            Console.log("点击遮罩层");
            return false;
        }).setMaskColor(App.getIntance().getColorS(R.color.black50));

        //延时自动关闭
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Skips the call if a tap already closed the dialog before delayTime ms passed. With
            // the 2000 that showDouble passes, the dialog closes two seconds after it appears.
            if (dialog != null && dialog.isShow()) dialog.dismiss();
        }, delayTime);
    }

    /**
     * 3_再得金币
     * */
    public static void showDouble(Activity mActivity,String jilitype,final String money, final DialogListener.DialogAdapter adapter) {
        // mActivity is used only by the ad calls behind the double button, and jilitype is stored
        // in Contents before either ad path runs.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_double) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView t_money = v.findViewById(R.id.goldNum);
                ImageView dialogX = v.findViewById(R.id.dialogX);
                RelativeLayout clickDialog = v.findViewById(R.id.clickDialog);
                LottieAnimationView doubleBtn = v.findViewById(R.id.doubleBtn);

                doubleBtn.setOnClickListener(v13 -> {
                    dialog.dismiss();
                    adapter.onClick1(money);
                    // These shared fields are set before any ad call below, so they are already in
                    // place when MTKinitAD or ADInit runs.
                    Contents.NextShowDialog=true;
                    Contents.currentJiLiType=jilitype;
                    // FastClick gates only the ad request. The dialog is already dismissed and
                    // onClick1 has already fired even when a repeat tap within 500 ms is ignored
                    // here.
                    if (FastClick.isFastClick()) {
                        WaitDialog.show("加载中...");
                        // A goldNum above -1 closes the wait dialog and shows the ad at once. A
                        // value of -1 or lower asks ADInit to fetch with 0 and a label, and leaves
                        // the wait dialog showing.
                        if (Contents.goldNum > -1) {
                            WaitDialog.dismiss();
                            MTKinitAD.showJiLi(mActivity);
                        } else ADInit.API_getJiLi(mActivity, 0,"激励-二次加载");
                    }
                });
                t_money.setText(money);
                dialogX.setOnClickListener(v16 -> {
                    dialog.dismiss();
                    adapter.onClick2(money);
                    // Closing with the X still reports onClick2, then shows the base amount in a
                    // gold popup that closes itself after 2000 ms.
                    DialogUtils.showGold(money,2000);
                });
            }
        }).setMaskColor(App.getIntance().getColorS(R.color.black50)).setOnBackgroundMaskClickListener((dialog, v) -> {
            if (Contents.init_ad.equals("0")) {
                //init_ad 为 "0" 时点击空白处不关闭，直接回调按钮1
                adapter.onClick1(money);
            } else {
                // Same mask rule as showBuQian: the dialog closes silently unless init_ad is "0".
                dialog.dismiss();
            }
            return false;
        }).setMaskColor(App.getIntance().getColorS(R.color.black50));
    }

    /**
     *  5_进入提醒
     * */
    public static void showRemindSign(final DialogListener.DialogAdapter adapter) {
        // Takes no data. The button reports onClick1 with an empty string, while a mask tap closes
        // the dialog with no callback, so the adapter never hears about a mask dismissal.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_remindsign) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tvBtn1 = v.findViewById(R.id.tvBtn1);
                tvBtn1.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    adapter.onClick1("");
                });
            }
        }).setMaskColor(App.getIntance().getColorS(R.color.black50)).setOnBackgroundMaskClickListener((dialog, v) -> {
            dialog.dismiss();
            return false;
        }).setMaskColor(App.getIntance().getColorS(R.color.black50));
    }



    /**
     *  6_提交成功
     * */
    public static void showTiJiaoOK(final String tv1,final String tv2,final DialogListener.DialogAdapter adapter) {
        // Fills tv1 and tv2 from the arguments. btn1 closes the dialog and then calls
        // onClick1(""), and a mask tap closes it silently.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_tijiaook) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                LinearLayout clickDialog = v.findViewById(R.id.clickDialog);
                LinearLayout bj = v.findViewById(R.id.bj);
                TextView t1 = v.findViewById(R.id.tv1);
                TextView t2 = v.findViewById(R.id.tv2);
                TextView btn1 = v.findViewById(R.id.btn1);
                ImageView topImg = v.findViewById(R.id.topImg);

                t1.setText(tv1);
                t2.setText(tv2);

                btn1.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    adapter.onClick1("");
                });
            }
        }).setMaskColor(App.getIntance().getColorS(R.color.black50)).setOnBackgroundMaskClickListener((dialog, v) -> {
            dialog.dismiss();
            return false;
        }).setMaskColor(App.getIntance().getColorS(R.color.black50));
    }


    /**
     *  7_提现成功
     * */
    public static void showTiTiXianOK(final String tv1,final String tv2,final DialogListener.DialogAdapter adapter) {
        // Inflates the same dialog_tijiaook layout with the same bindings as showTiJiaoOK, so only
        // the caller's text tells the two apart.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_tijiaook) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                LinearLayout clickDialog = v.findViewById(R.id.clickDialog);
                LinearLayout bj = v.findViewById(R.id.bj);
                TextView t1 = v.findViewById(R.id.tv1);
                TextView t2 = v.findViewById(R.id.tv2);
                TextView btn1 = v.findViewById(R.id.btn1);
                ImageView topImg = v.findViewById(R.id.topImg);

                t1.setText(tv1);
                t2.setText(tv2);

                btn1.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    adapter.onClick1("");
                });
            }
        }).setMaskColor(App.getIntance().getColorS(R.color.black50)).setOnBackgroundMaskClickListener((dialog, v) -> {
            dialog.dismiss();
            return false;
        }).setMaskColor(App.getIntance().getColorS(R.color.black50));
    }
}
