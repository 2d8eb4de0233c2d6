/*
 * Inflates every view binding of the welfare module through its static inflate(LayoutInflater),
 * then binds the returned root through bind(View) and expects that same root back. Each reflective
 * failure is reduced to its deepest cause and collected. One assertion at the end reports them
 * all, one line per binding. Unlike the app module's check, no WelfareManager is initialised, so
 * these layouts pass only if they inflate without it.
 */
package com.meldemex.welfare.lib.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every binding of com.meldemex.welfare.lib.databinding inflates its layout and binds the result
 * again: each layout holds every id its binding looks up, with a type the binding can cast to.
 * A plain Application keeps the app's start-up out of this check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelfareBindingsInflateTest {
  /**
   * A binding missing from this list is never inflated by this test, so new bindings of the module
   * belong here.
   */
  private static final Class<?>[] BINDINGS = {
      WActivityBindAccountBinding.class, WActivityCashBinding.class,
      WActivityFragmentBinding.class, WActivityHistoryBinding.class, WActivityRulesBinding.class,
      WActivityWebBinding.class, WDialogCheckInBinding.class, WDialogCheckInRemindBinding.class,
      WDialogDrinkTaskBinding.class, WDialogEatTaskBinding.class, WDialogGuideLoginBinding.class,
      WDialogGuideNewUserBinding.class, WDialogMakeUpBinding.class,
      WDialogRemindWithdrawCashBinding.class, WDialogRewardGoldTipBinding.class,
      WDialogRewardTipBinding.class, WDialogWithdrawalConfirmBinding.class,
      WDialogWithdrawalResultBinding.class, WFragmentCashV1Binding.class,
      WFragmentCashV2Binding.class, WFragmentWelfareBinding.class, WItemCashMoneyBinding.class,
      WItemCashMoneyTitleV2Binding.class, WItemCashMoneyV2Binding.class,
      WItemCheckInDayListBinding.class, WItemCheckInWeekListBinding.class,
      WItemEmptyViewBinding.class, WItemHistoryBinding.class, WItemLuckUserBinding.class,
      WItemNotifyBinding.class, WItemTaskNormalBinding.class, WItemTaskTitleBinding.class,
      WItemWaterGlassBinding.class, WModuleCheckInBinding.class,
      WModuleUserLoginInfoBinding.class, WModuleUserNoLoginBinding.class,
      WTipLayoutBinding.class, WViewEatBinding.class, WViewFloatingRewardBinding.class,
      WViewRewardAmountProgressBinding.class, WViewTreasureChestTaskViewBinding.class,
  };

  @Test
  public void everyBindingInflatesAndBindsItsLayout() throws Exception {
    // The AppTheme from the app module's R wraps the application, so theme attributes in the
    // module's layouts resolve against it.
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.meldemex.resoullq.R.style.AppTheme));
    List<String> failures = new ArrayList<>();
    for (Class<?> type : BINDINGS) {
      try {
        ViewBinding inflated = (ViewBinding) type
            .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        View root = inflated.getRoot();
        ViewBinding bound = (ViewBinding) type.getMethod("bind", View.class).invoke(null, root);
        // An assertSame failure is not an InvocationTargetException, so it stops the loop at once
        // instead of being collected.
        assertSame(type.getSimpleName(), root, bound.getRoot());
      } catch (InvocationTargetException e) {
        // The wrapper's getCause() is the exception thrown inside inflate or bind. The loop then
        // descends to the deepest cause and stops at a self-referencing cause, so it cannot spin
        // forever.
        Throwable cause = e.getCause();
        while (cause.getCause() != null && cause.getCause() != cause) {
          cause = cause.getCause();
        }
        failures.add(type.getSimpleName() + ": " + cause);
      }
    }
    assertTrue(String.join("\n", failures), failures.isEmpty());
  }
}
