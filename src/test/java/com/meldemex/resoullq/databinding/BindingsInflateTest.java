/*
 * Inflates every view binding of the app module through its static inflate(LayoutInflater), then
 * binds the returned root again through bind(View) and expects that same root back. Each failure's
 * deepest cause is collected, so one run reports every broken layout at once. The merge-layout
 * footer goes through its parent-taking inflate instead. Afterwards a few layouts are checked for
 * the background and text their clickable views show. The welfare module is initialised before the
 * loop because activity_main holds one of its views.
 */
package com.meldemex.resoullq.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.app.rqd.ContentJobsTest;
import com.app.rqd.fragment.fuli_imp.FuliHandle;
import com.meldemex.resoullq.R;
import com.meldemex.welfare.WelfareTestServer;
import com.meldemex.welfare.lib.WelfareConfig;
import com.meldemex.welfare.lib.WelfareManager;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every binding of com.meldemex.resoullq.databinding inflates its layout and binds the result
 * again: each layout holds every id its binding looks up, with a type the binding can cast to.
 * A plain Application keeps the app's start-up out of this check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {
  /**
   * Adding a binding here puts its layout under the same check; the footer is left out because its
   * only inflate needs a parent.
   */
  private static final Class<?>[] BINDINGS = {
      AActivityBinding.class, AFragmentBinding.class, AcitvityWxBinding.class,
      ActivityAboutmyBinding.class, ActivityCeshiBinding.class,
      ActivityChangepasswordBinding.class, ActivityDramaDetailBinding.class,
      ActivityEsarchBinding.class, ActivityFragmentContainerBinding.class,
      ActivityJinbilistBinding.class, ActivityKefuBinding.class, ActivityLoginBinding.class,
      ActivityMainBinding.class, ActivityNoTitleWebviewBinding.class,
      ActivityPasswordBinding.class, ActivitySearchBinding.class, ActivitySetBinding.class,
      ActivityTeenagerBinding.class, ActivityTixianlistBinding.class,
      ActivityTixiansaveBinding.class, ActivityTixianxiangqingBinding.class,
      ActivityTxX5NoTitleWebviewBinding.class, ActivityTxX5webviewBinding.class,
      ActivityWebviewFuliBinding.class, CustomToastBinding.class, DialogBelowBinding.class,
      DialogBuqianBinding.class, DialogDoubleBinding.class, DialogEdittextBinding.class,
      DialogGoldBinding.class, DialogHomerunBinding.class, DialogHongbaoNextBinding.class,
      DialogLookadOkBinding.class, DialogRemindsignBinding.class, DialogShaiXuanBinding.class,
      DialogTijiaookBinding.class, DialogTixianokBinding.class,
      DialogTwoTitleTwoBtnBinding.class, DialogViewBinding.class,
      FloatProgressViewBinding.class, FragmentCardFlowBinding.class,
      FragmentCardVideoBinding.class, FragmentHomeBinding.class, FragmentMyBinding.class,
      FragmentNewsBinding.class, FragmentShortpayBinding.class,
      FragmentShortpaylistBinding.class, FragmentVideoBinding.class,
      FragmentWelfareBinding.class, ItemHuodongBinding.class, ItemJinbiBinding.class,
      ItemListpay0Binding.class, ItemMainBinding.class, ItemNews0Binding.class,
      ItemNews1Binding.class, ItemNews2Binding.class, ItemTixianBinding.class,
      ItemTixianxiangqingBinding.class, ItemVideourlBinding.class,
      LayoutFloatBallBinding.class, LayoutFloatTextBinding.class,
      LayoutFuliQiandaoBinding.class, LayoutFuliTixianBinding.class,
      LayoutFuliUserBinding.class, LayoutHomeTopBinding.class, LayoutNetworkTipBinding.class,
      LunboImgBinding.class, RqdActivitySplash2Binding.class, RqdActivitySplashBinding.class,
      RqdDialogFirstBinding.class, TabTopBinding.class, UpApkBinding.class,
      UpdateProgressBinding.class, ViewActionBarBinding.class, ViewDramaDetailBinding.class,
  };

  @Test
  public void everyBindingInflatesAndBindsItsLayout() throws Exception {
    // A ContextThemeWrapper on AppTheme lets theme attributes in the layouts resolve without
    // starting any activity.
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), R.style.AppTheme));
    // activity_main's chest corner is the welfare module's view, made with the module's repository.
    WelfareManager.init(RuntimeEnvironment.getApplication(), new WelfareConfig.Build()
        .setRepository(WelfareTestServer.INSTANCE.repository("unused")).setActionHandler(new FuliHandle()).build());
    // Failures are gathered rather than thrown, so the final assertion lists every broken binding,
    // one per line.
    List<String> failures = new ArrayList<>();
    for (Class<?> type : BINDINGS) {
      try {
        // Both calls go through reflection because the bindings share no common static method;
        // anything thrown inside inflate or bind arrives wrapped in InvocationTargetException.
        ViewBinding inflated = (ViewBinding) type
            .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        View root = inflated.getRoot();
        ViewBinding bound = (ViewBinding) type.getMethod("bind", View.class).invoke(null, root);
        // A mismatch here is an AssertionError, which the catch does not take, so it ends the test
        // at once with the binding's simple name as its message.
        assertSame(type.getSimpleName(), root, bound.getRoot());
      } catch (InvocationTargetException e) {
        failures.add(type.getSimpleName() + ": " + rootCause(e));
      }
    }
    // The footer is a <merge> layout: its only inflate adds the views straight into a parent.
    try {
      FrameLayout parent = new FrameLayout(inflater.getContext());
      // For a merge layout the root is the parent passed in, so that parent itself must come back.
      assertSame(parent, MySrlClassicsFooterBinding.inflate(inflater, parent).getRoot());
    } catch (RuntimeException e) {
      failures.add("MySrlClassicsFooterBinding: " + rootCause(e));
    }
    // On failure the message holds one "Name: cause" line per broken binding; an empty list
    // passes.
    assertTrue(String.join("\n", failures), failures.isEmpty());

    // Clicked views show something: the double offer and the red packet a colour and a word; the
    // warm-start splash offers no skip that it never handles.
    DialogDoubleBinding offer = DialogDoubleBinding.inflate(inflater);
    assertNotNull(offer.doubleBtn.getBackground());
    assertNotNull(ContentJobsTest.findText(offer.getRoot(), "金币翻倍"));
    FragmentHomeBinding home = FragmentHomeBinding.inflate(inflater);
    assertNotNull(home.homeTopHongbao.getBackground());
    assertNotNull(ContentJobsTest.findText(home.getRoot(), "红包"));
    // An empty countdown text on the warm-start splash is what the test takes to mean that no skip
    // is offered.
    assertEquals("", RqdActivitySplash2Binding.inflate(inflater).tvSeconds.getText().toString());
  }

  /**
   * Walks down getCause() to the deepest throwable and stops where a cause names itself, so that
   * case cannot loop. The reported line therefore shows the error beneath the reflection and
   * inflation wrappers.
   */
  private static Throwable rootCause(Throwable e) {
    Throwable cause = e;
    while (cause.getCause() != null && cause.getCause() != cause) {
      cause = cause.getCause();
    }
    return cause;
  }
}
