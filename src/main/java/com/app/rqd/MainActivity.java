/*
 * Hosts the five-tab main screen: every tab click and the two LiveDataBus tab events go through
 * Jump_Fragment, which restyles the bottom bar via button and swaps fragments inside R.id.main_fl
 * in one transaction. At start-up initView stores the instance in the static mainActivity field,
 * starts ad requests, builds two SimpleCountdown timers bound to the lifecycle and starts the
 * welfare guide at its LOGIN step. While resumed, the activity is registered as the guide's UI
 * handler for four steps. A reward-ad close event, delayed one second, can submit a welfare task
 * and show a gold dialog, at most once per setting of Contents.NextShowDialog.
 */
package com.app.rqd;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.app.rqd.base.BaseActivity;
import com.app.rqd.entry.FuliTask;
import com.app.rqd.eventbus.LiveDataBus;
import com.app.rqd.fragment.main.FuLiModel;
import com.app.rqd.fragment.main.FuLi_Fragment;
import com.app.rqd.fragment.main.Home_Fragment;
import com.app.rqd.fragment.main.My_Fragment;
import com.app.rqd.fragment.main.ShortPayModel;
import com.app.rqd.fragment.main.ShortPay_Fragment;
import com.app.rqd.fragment.main.VideoFragment;
import com.app.rqd.inter.DialogListener;
import com.app.rqd.okhttp.APIListener;
import com.app.rqd.utils.DialogUtils;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.NumberUtils;
import com.app.rqd.utils.SimpleCountdown;
import com.app.rqd.utils.ViewScaleAnimationUtils;
import com.app.rqd.utils.Y_Toast;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.meldemex.resoullq.R;
import com.meldemex.resoullq.databinding.ActivityMainBinding;
import com.meldemex.welfare.lib.features.guide.GuideStepKey;
import com.meldemex.welfare.lib.features.guide.GuideUIHandler;
import com.meldemex.welfare.lib.features.guide.WelfareGuideManager;
import com.meldemex.welfare.lib.features.treasurechest.TreasureChestTaskView;

import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements GuideUIHandler {

    /**
     * Static reference set in initView; the native-ad countdown callback passes it to
     * ADInit.API_geYuanSheng, so it points at the latest created instance.
     */
    public static MainActivity mainActivity;
    /**
     * Each tab fragment is created lazily on its first visit and then kept, so these stay null
     * until that tab has been opened once.
     */
    Home_Fragment homeFragment;
    ShortPay_Fragment shortPayFragment;
    FuLi_Fragment fuLiFragment;
    VideoFragment videoFragment;
    My_Fragment myFragment;

    /**
     * Time in milliseconds of the last "press again to exit" prompt; it starts at 0, so the first
     * back press always shows the prompt.
     */
    private long time;

    @Override
    protected ActivityMainBinding inflateBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    /**
     * Called before showing a tab so only one fragment is visible; null checks skip tabs never
     * opened.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (shortPayFragment != null) {
            fragmentTransaction.hide(shortPayFragment);
        }
        if (fuLiFragment != null) {
            // The welfare fragment is detached rather than hidden, so its view is torn down and
            // rebuilt by attach each time that tab is shown again.
            fragmentTransaction.detach(fuLiFragment);
        }
        if (videoFragment != null) {
            fragmentTransaction.hide(videoFragment);
        }
        if (myFragment != null) {
            fragmentTransaction.hide(myFragment);
        }
    }


    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes the system reuse an instance already at the top of the task
     * instead of stacking a new one; the extras bundle is empty.
     */
    public static void newInstance(Context context) {
        Bundle args = new Bundle();
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * Index 1 to 5 selects home, short drama, welfare, video or my; any other value only clears
     * the icon filters and hides every fragment.
     */
    public void Jump_Fragment(int index) {
        // Each tab switch resumes the native-ad retry timer created in YuanShengDaoJiSi.
        SimpleCountdown.getInstance().resume(Contents.YuanShengjiaZaiShiBai);

        // The bottom bar is restyled before the fragment transaction is built.
        button(index);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragment(ft);
        switch (index) {
            case 1:
                if (homeFragment == null) {
                    homeFragment = Home_Fragment.newInstance();
                    ft.add(R.id.main_fl, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                break;
            case 2:
                if (shortPayFragment == null) {
                    shortPayFragment = ShortPay_Fragment.newInstance();
                    ft.add(R.id.main_fl, shortPayFragment);
                } else {
                    ft.show(shortPayFragment);
                }
                break;
            // This branch pairs with the detach in hideFragment: the welfare fragment is
            // re-attached, not shown.
            case 3:
                if (fuLiFragment == null) {
                    fuLiFragment = FuLi_Fragment.newInstance();
                    ft.add(R.id.main_fl, fuLiFragment);
                } else {
                    ft.attach(fuLiFragment);
                }
                break;
            case 4:
                if (videoFragment == null) {
                    videoFragment = VideoFragment.newInstance();
                    ft.add(R.id.main_fl, videoFragment);
                } else {
                    ft.show(videoFragment);
                }
                break;
            case 5:
                if (myFragment == null) {
                    myFragment = My_Fragment.newInstance();
                    ft.add(R.id.main_fl, myFragment);
                } else {
                    ft.show(myFragment);
                }
                break;
        }
        // All hide, add, show and attach steps are applied together here.
        ft.commit();
    }


    @Override
    protected void initData() {
        super.initData();
        // Runs after the base class's data setup.
        ShortPayModel.API_Sign();
    }

    private void registerLiveBusEvent() {
        // Posting to either channel simulates a tab tap, so the switch follows the same
        // Jump_Fragment path as a user click.
        LiveDataBus.getInstance().getChannel("浏览资讯").observeSingle(this, o -> binding.clickHome.callOnClick());
        LiveDataBus.getInstance().getChannel("浏览短剧").observeSingle(this, o -> binding.clickShortPay.callOnClick());
    }

    @Override
    public void initEvent() {
        binding.clickHome.setOnClickListener(view -> {
            Jump_Fragment(1);
        });
        binding.clickShortPay.setOnClickListener(view -> {
            Jump_Fragment(2);
        });
        binding.clickFuLi.setOnClickListener(view -> {
            Jump_Fragment(3);
        });
        binding.clickVideo.setOnClickListener(view -> {
            Jump_Fragment(4);
        });
        binding.clickMy.setOnClickListener(view -> {
            Jump_Fragment(5);
        });
        // The chest corner is the welfare module's chest task view (activity_main.xml).
        TreasureChestTaskView chest = (TreasureChestTaskView) binding.clickBaoXiang.getParent();
        // The fragment manager and lifecycle owner are set before the click listener can call
        // handleTaskClick.
        chest.setFragmentManager(getSupportFragmentManager());
        chest.setLifecycleOwner(this);
        // Hides the chest view's own floating_view child, leaving the click target to
        // clickBaoXiang.
        chest.findViewById(com.meldemex.welfare.lib.R.id.floating_view).setVisibility(View.GONE);
        binding.clickBaoXiang.setOnClickListener(view -> chest.handleTaskClick());

    }

    /**
     * Shows the sign-in reminder; its first-button callback switches to the welfare tab (index 3).
     */
    public void ShowRemindSign() {
        DialogUtils.showRemindSign(new DialogListener.DialogAdapter() {
            @Override
            public void onClick1(String s) {
                super.onClick1(s);
                Jump_Fragment(3);
            }
        });
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // Set before any timer or ad callback can read the static field.
        mainActivity = this;

        ViewScaleAnimationUtils.startScaleAnimation(binding.mianLingJinBi);
        ADInit.API_getJiLi(MainActivity.this, 1, "全局激励启动");
        ADInit.API_getChaPing(MainActivity.this, 1, "全局插屏");
        // After the close event, the one-second delay runs first, and a dialog is shown only if no
        // "FULI激励关闭" channel exists by then, so that channel takes over handling.
        LiveDataBus.getInstance().<String>getChannel("激励关闭").observeSingle(this, s -> {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (LiveDataBus.getInstance().hasChannel("FULI激励关闭")) {
                    return;
                }
                showDiaog(s);
            }, 1000); // 1秒后执行
        });
        // Opens the home tab as the initial screen; this happens before YuanShengDaoJiSi creates
        // the timers that Jump_Fragment resumes.
        Jump_Fragment(1);

        YuanShengDaoJiSi();
        registerLiveBusEvent();
        // Starts the guide at LOGIN; onResume then registers this activity as the handler for that
        // step.
        WelfareGuideManager.start(GuideStepKey.LOGIN);
    }

    public void YuanShengDaoJiSi() {
        // 原生广告请求倒计时与加载失败后的重试倒计时
        SimpleCountdown.getInstance().create(Contents.YuanSheng, Contents.yuanShengTime, new SimpleCountdown.Callback() {
            @Override
            public void onFinish(String timerName) {
                LogE.LogCs("广告 5秒倒计时结束 去请求接口");
                ADInit.nativeType = -1;
                ADInit.API_geYuanSheng(mainActivity);
            }

            @Override
            public void onStateChange(String timerName, int state, boolean isPaused) {
            }
        }, getLifecycle());
        SimpleCountdown.getInstance().create(Contents.YuanShengjiaZaiShiBai, Contents.yuanShengTime, new SimpleCountdown.Callback() {
            @Override
            public void onFinish(String timerName) {
                LogE.LogCs("广告  加载失败5秒倒计时结束 允许下一次请求");
                ADInit.nativeType = -1;
            }

            @Override
            public void onStateChange(String timerName, int state, boolean isPaused) {
            }
        }, getLifecycle());
        // Only the retry timer is resumed here; the request timer is left as SimpleCountdown
        // creates it.
        SimpleCountdown.getInstance().resume(Contents.YuanShengjiaZaiShiBai);
    }

    /**
     * Black status bar with light icons; ionBarWhite keeps light icons without setting a color.
     */
    public void ionBarBlack() {
        ImmersionBar.with(this).statusBarColor(R.color.c000000).statusBarDarkFont(false).init();
    }

    public void ionBarWhite() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    /**
     * The selected tab gets the cFF3153 label color and its "1" icon while the rest use c333333.
     * Index 4 (video) instead uses a black bar background, white labels and white tints on three
     * icons. The welfare icon is rqd_fuli1 in every case.
     */
    public void button(int i) {
        // The white SRC_ATOP tints set by case 4 would otherwise stay on these icons after leaving
        // the video tab.
        binding.imgHome.clearColorFilter();
        binding.imgShortPay.clearColorFilter();
        binding.imgMy.clearColorFilter();
        if (i == 1) {
            binding.buttn.setBackgroundResource(R.color.cffffff);
            binding.imgHome.setImageResource(R.mipmap.rqd_home1);
            binding.imgShortPay.setImageResource(R.mipmap.rqd_shortpay2);
            binding.imgFuLi.setImageResource(R.mipmap.rqd_fuli1);
            binding.imgVideo.setImageResource(R.mipmap.rqd_video2);
            binding.imgMy.setImageResource(R.mipmap.rqd_my2);
            binding.tvHome.setTextColor(ContextCompat.getColor(this, R.color.cFF3153));
            binding.tvShortPay.setTextColor(ContextCompat.getColor(this, R.color.c333333));
            binding.tvFuLi.setTextColor(ContextCompat.getColor(this, R.color.c333333));
            binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.c333333));
            binding.tvMy.setTextColor(ContextCompat.getColor(this, R.color.c333333));
        }
        if (i == 2) {
            binding.buttn.setBackgroundResource(R.color.cffffff);
            binding.imgHome.setImageResource(R.mipmap.rqd_home2);
            binding.imgShortPay.setImageResource(R.mipmap.rqd_shortpay1);
            binding.imgFuLi.setImageResource(R.mipmap.rqd_fuli1);
            binding.imgVideo.setImageResource(R.mipmap.rqd_video2);
            binding.imgMy.setImageResource(R.mipmap.rqd_my2);
            binding.tvHome.setTextColor(ContextCompat.getColor(this, R.color.c333333));
            binding.tvShortPay.setTextColor(ContextCompat.getColor(this, R.color.cFF3153));
            binding.tvFuLi.setTextColor(ContextCompat.getColor(this, R.color.c333333));
            binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.c333333));
            binding.tvMy.setTextColor(ContextCompat.getColor(this, R.color.c333333));
        }
        if (i == 3) {
            binding.buttn.setBackgroundResource(R.color.cffffff);
            binding.imgHome.setImageResource(R.mipmap.rqd_home2);
            binding.imgShortPay.setImageResource(R.mipmap.rqd_shortpay2);
            binding.imgFuLi.setImageResource(R.mipmap.rqd_fuli1);
            binding.imgVideo.setImageResource(R.mipmap.rqd_video2);
            binding.imgMy.setImageResource(R.mipmap.rqd_my2);
            binding.tvHome.setTextColor(ContextCompat.getColor(this, R.color.c333333));
            binding.tvShortPay.setTextColor(ContextCompat.getColor(this, R.color.c333333));
            binding.tvFuLi.setTextColor(ContextCompat.getColor(this, R.color.cFF3153));
            binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.c333333));
            binding.tvMy.setTextColor(ContextCompat.getColor(this, R.color.c333333));
        }

        if (i == 4) {
            binding.buttn.setBackgroundResource(R.color.c000000);
            binding.imgHome.setImageResource(R.mipmap.rqd_home2);
            binding.imgHome.setColorFilter(ContextCompat.getColor(this, R.color.cffffff), android.graphics.PorterDuff.Mode.SRC_ATOP);

            binding.imgShortPay.setImageResource(R.mipmap.rqd_shortpay2);
            binding.imgShortPay.setColorFilter(ContextCompat.getColor(this, R.color.cffffff), android.graphics.PorterDuff.Mode.SRC_ATOP);

            binding.imgFuLi.setImageResource(R.mipmap.rqd_fuli1);
            binding.imgVideo.setImageResource(R.mipmap.rqd_video1);
            binding.imgMy.setImageResource(R.mipmap.rqd_my2);
            binding.imgMy.setColorFilter(ContextCompat.getColor(this, R.color.cffffff), android.graphics.PorterDuff.Mode.SRC_ATOP);
            binding.tvHome.setTextColor(ContextCompat.getColor(this, R.color.cffffff));
            binding.tvShortPay.setTextColor(ContextCompat.getColor(this, R.color.cffffff));
            binding.tvFuLi.setTextColor(ContextCompat.getColor(this, R.color.cffffff));
            binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.cFF3153));
            binding.tvMy.setTextColor(ContextCompat.getColor(this, R.color.cffffff));

        }
        if (i == 5) {
            binding.buttn.setBackgroundResource(R.color.cffffff);
            binding.imgHome.setImageResource(R.mipmap.rqd_home2);
            binding.imgShortPay.setImageResource(R.mipmap.rqd_shortpay2);
            binding.imgFuLi.setImageResource(R.mipmap.rqd_fuli1);
            binding.imgVideo.setImageResource(R.mipmap.rqd_video2);
            binding.imgMy.setImageResource(R.mipmap.rqd_my1);
            binding.tvHome.setTextColor(ContextCompat.getColor(this, R.color.c333333));
            binding.tvShortPay.setTextColor(ContextCompat.getColor(this, R.color.c333333));
            binding.tvFuLi.setTextColor(ContextCompat.getColor(this, R.color.c333333));
            binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.c333333));
            binding.tvMy.setTextColor(ContextCompat.getColor(this, R.color.cFF3153));

        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Portrait is forced on every resume, and any WaitDialog left open is closed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WaitDialog.dismiss();
        // Registration here pairs with the unregister in onPause, so guide steps reach this
        // activity only while it is in the foreground.
        WelfareGuideManager.registerGuideUIHandler(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Example: a prompt at time 10,000 and another press at 11,500 gives 1,500 ≤ 2,000, which
        // exits; a press at 12,500 gives 2,500, so the prompt appears again and time resets.
        if (System.currentTimeMillis() - time > 2000) {
            Y_Toast.ToastOne("再按一次退出");
            time = System.currentTimeMillis();
        } else {
            finish();
            // finishAffinity also closes the activities below this one that share its affinity.
            finishAffinity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the scale animation started on mianLingJinBi in initView.
        ViewScaleAnimationUtils.stopAllScaleAnimations();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first, non-repeated back key press sends the user to the home screen and returns
        // true to consume the event; other keys and repeats go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        WelfareGuideManager.unregisterGuideUIHandler(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @NonNull
    @Override
    public List<GuideStepKey> getHandledSteps() {
        // The returned list is read-only and holds four non-null steps: LOGIN, LOGIN_WAIT,
        // CHECK_IN and REWARD_AD.
        return ImmutableListFactory.listOf(
                GuideStepKey.LOGIN,
                GuideStepKey.LOGIN_WAIT,
                GuideStepKey.CHECK_IN,
                GuideStepKey.REWARD_AD
        );
    }

    @Nullable
    @Override
    public View findGuideView(int stepKey) {
        // Returns null for every step key.
        return null;
    }

    /**
     * Type "Home" reads the reward from FuLiModel.subTask; any other type reads
     * FuLiModel.subTaskFloat. The coin amount is passed through NumberUtils.doubleToIntTruncate
     * and then turned into text for the dialog.
     */
    public void showDiaog(String type) {
        String numGold;
        String id;
        String taskId;
        //获取奖励 两个入口
        LogE.LogCs("获取奖励处理  " + type);
        if (type.equals("Home")) {
            numGold = String.valueOf(NumberUtils.doubleToIntTruncate(FuLiModel.subTask.getTwoCoinsAmount()));
            id = FuLiModel.subTask.getId().toString();
            taskId = FuLiModel.subTask.getTaskId().toString();
        } else {
            numGold = String.valueOf(NumberUtils.doubleToIntTruncate(FuLiModel.subTaskFloat.getTwoCoinsAmount()));
            id = FuLiModel.subTaskFloat.getId().toString();
            taskId = FuLiModel.subTaskFloat.getTaskId().toString();
        }
        // Submission runs only while Contents.NextShowDialog is true; success clears it, so
        // another dialog needs the flag set again.
        if (Contents.NextShowDialog) {
            FuLiModel.API_task_submit2(id, taskId, true, new APIListener.APIAdapter<FuliTask.Data.Task>() {
                @Override
                public void onErrordata(String code, String msg) {
                    super.onErrordata(code, msg);
                    Y_Toast.ToastOne(code);
                }

                @Override
                public void onResponse(FuliTask.Data.Task data, String code, String msg) {
                    // On success the returned task replaces FuLiModel.homeFixed before the gold
                    // dialog is shown for 2000.
                    FuLiModel.homeFixed = data;
                    LogE.LogCs("接口 任务完成  " + data.toString());
                    DialogUtils.showGold(numGold, 2000);
                    Contents.NextShowDialog = false;
                }
            });
        }
    }

}
