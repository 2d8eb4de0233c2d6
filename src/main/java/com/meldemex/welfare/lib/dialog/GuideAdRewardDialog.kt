/*
 * Runs a new-user guide popup on a DialogX CustomDialog and acts as its own LifecycleOwner. When
 * shown without a task, it fetches the hidden guide task. The open button requests a rewarded ad,
 * and a successful ad leads to a task submission. After the submission, the popup plays the Lottie
 * animation to its end and reveals the reward amount and a close button. All requests run in one
 * main-thread scope that is cancelled on dismiss, and the caller then receives the isReward and
 * isException flags. The lifecycle goes CREATED after show(), RESUMED in onShow and DESTROYED in
 * onDismiss.
 */
package com.meldemex.welfare.lib.dialog

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.airbnb.lottie.LottieDrawable
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.databinding.WDialogGuideNewUserBinding
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.enums.SceneType
import com.meldemex.welfare.lib.enums.TaskType
import com.meldemex.welfare.lib.inter.WelfareRepository
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WScreenUtils
import com.meldemex.welfare.lib.utils.WSpanUtils
import com.meldemex.welfare.lib.utils.WelfareToast
import com.meldemex.welfare.lib.widget.LoadingDialogCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 新人引导弹窗
 * @param task 如果不传，则在弹窗显示后请求新人引导任务
 */
class GuideAdRewardDialog(
    val context: Context,
    task: TaskDomain? = null
) : LifecycleOwner {

    /**
     * Both dependencies are read at construction, so building the dialog before WelfareManager
     * holds a repository and a config throws a RuntimeException.
     */
    internal val repository: WelfareRepository = WelfareManager.welfareRepository
        ?: throw RuntimeException("welfareRepository 不可为NULL")
    private val config: WelfareConfig = WelfareManager.welfareConfig
        ?: throw RuntimeException("welfareConfig 不可为NULL")

    private var dialog: CustomDialog? = null
    private var binding: WDialogGuideNewUserBinding? = null
    private var loadingDialog: Dialog? = null
    /**
     * Set to true only at the end of internalSubmitTask, after a submit attempt of either outcome.
     */
    internal var isReward = false
    /**
     * Stays null until internalRequestTask succeeds. Tapping open before then makes
     * internalRequestAd dismiss the dialog.
     */
    private var guideTask: TaskDomain? = task

    // 在弹窗作用域内持有协程需要设置的作用域，用于请求接口时使用
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * This owner is passed to requestRewardAd, so the ad request sees the dialog's lifecycle
     * states.
     */
    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    /**
     * Starts true and is cleared only after the submit step. Closing early or any dismissing error
     * path therefore reports (false, true).
     */
    internal var isException = true

    /**
     * onReward is invoked once, from onDismiss, with (isReward, isException).
     */
    fun show(onReward: (Boolean, Boolean) -> Unit) {
        dialog = CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.w_dialog_guide_new_user) {
                override fun onBind(
                    dialog: CustomDialog?,
                    v: View
                ) {
                    val binding = WDialogGuideNewUserBinding.bind(v)
                    this@GuideAdRewardDialog.binding = binding
                    this@GuideAdRewardDialog.onBind(binding)
                }
            })
            .setMaskColor(Color.parseColor("#CC000000"))
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() { override fun onShow(dialog: CustomDialog) {
                lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                if (guideTask == null) { // 这里需要请求新人引导弹窗的任务信息
                    internalRequestTask()
                }
            }
            override fun onDismiss(dialog: CustomDialog) {
                lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
                // Pending requests are cancelled before the callback runs. A cancelled scope
                // cannot run new coroutines, so each instance serves one showing.
                scope.cancel()
                onReward.invoke(isReward, isException)
            } })
            .show()
        // This assignment runs after the show() call on the builder has been made.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * Sizes the root to the screen width, starts the idle animation, wires both buttons and fades
     * in the bottom close button.
     */
    private fun onBind(binding: WDialogGuideNewUserBinding) = binding.run {
        root.updateLayoutParams {
            width = WScreenUtils.getScreenWidth()
        }
        // 配置动画的最小进度与最大进度
        lottieView.setMinProgress(0.0f)
        // With the range capped at 0.09, REVERSE and INFINITE make the animation ping-pong over
        // its first 9% as an idle loop.
        lottieView.setMaxProgress(0.09f)
        lottieView.repeatMode = LottieDrawable.REVERSE
        lottieView.repeatCount = LottieDrawable.INFINITE
        lottieView.playAnimation()
        btnOpen.setOnClickListener {
            internalRequestAd()
        }
        btnCloseBottom.setOnClickListener { dialog?.dismiss() }
        // The bottom close button waits 1000 ms, then fades to full opacity over 1000 ms.
        btnCloseBottom.animate().alpha(1f).setDuration(1000).setStartDelay(1000).start()
    }

    private fun internalRequestTask() {
        scope.launch {
            // Fetches tasks of the HIDDEN type for the new-user guide scene. Only the first result
            // is used.
            val result = repository.getTaskByType(TaskType.HIDDEN.code, SceneType.HIDE_NEW_USER_GUIDE.code)
            when(result) {
                is WelfareResult.Error -> {
                    WLog.e("新人引导任务获取失败")
                    dialog?.dismiss()
                }
                is WelfareResult.Success -> {
                    // An empty list is handled like an error: the dialog is dismissed.
                    val task = result.data.firstOrNull()
                    if (task == null) {
                        WLog.e("新人引导任务获取失败:NULL")
                        dialog?.dismiss()
                        return@launch
                    }
                    guideTask = task
                }
            }
        }
    }

    private fun internalRequestAd() {
        // Copied into a local val so the null check smart-casts despite guideTask being mutable.
        val task = guideTask
        if (task == null) {
            WLog.e("请求广告时，任务为NULL")
            dialog?.dismiss()
            return
        }
        scope.launch {
            // 子任务为空则不处理后续操作
            val subTask = task.subTasks.firstOrNull()
            if (subTask == null) {
                WLog.e("没有子任务")
                dialog?.dismiss()
                return@launch
            }
            // The loading dialog covers the suspending ad call and is hidden whichever result
            // comes back.
            showLoadingDialog()
            val result = repository.requestRewardAd(
                this@GuideAdRewardDialog,
                WelfareAdSource.Task(task, subTask)
            )
            hideLoadingDialog()
            when (result) {
                is WelfareResult.Error -> {
                    // An ad error only shows a toast, so the dialog stays open and the user can
                    // tap open again.
                    WelfareToast.toast(result.msg)
                }
                is WelfareResult.Success -> {
                    // Starts a separate coroutine in the same scope, which submits the task.
                    internalSubmitTask()
                }
            }
        }
    }

    internal fun internalSubmitTask() {
        val task = guideTask
        if (task == null) {
            WLog.e("任务提交时，任务为NULL")
            dialog?.dismiss()
            return
        }
        scope.launch {
            // 子任务为空则不处理后续操作
            val subTask = task.subTasks.firstOrNull()
            if (subTask == null) {
                WLog.e("没有子任务")
                dialog?.dismiss()
                return@launch
            }
            showLoadingDialog()
            val result = repository.submitTaskData(task, subTask)
            hideLoadingDialog()
            when (result) {
                is WelfareResult.Error -> {
                    WLog.d("引导任务提交失败", result.msg)
                    WelfareToast.toast(result.msg)
                }
                is WelfareResult.Success -> {
                    WLog.d("引导任务提交成功")
                }
            }
            // 不管提交结果如何，都视为链路走完
            isReward = true
            // Cleared here so that the dismiss callback reports (true, false) once this point is
            // reached.
            isException = false
            // The progress listener is registered before the animation resumes, so the 0.15
            // threshold is not missed.
            showRewardTip()
            continueLottieToFinish()
        }
    }

    /**
     * Turns the idle ping-pong into a single forward play over the whole animation.
     */
    internal fun continueLottieToFinish() {
        binding?.lottieView?.apply {
            repeatCount = 0
            repeatMode = LottieDrawable.RESTART
            setMinProgress(0f)
            setMaxProgress(1f)
            // The REVERSE repeat mode may leave the speed negative. Making it positive ensures
            // playback runs forward to progress 1.
            if (speed < 0) speed = -speed
            resumeAnimation()
        }
    }

    /**
     * Hides the open button and waits until the animation passes 0.15 progress before revealing
     * the reward.
     */
    internal fun showRewardTip() {
        binding?.apply {
            btnOpen.isVisible = false
            lottieView.addAnimatorUpdateListener(
                object :ValueAnimator.AnimatorUpdateListener{
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        // The idle loop never passes 0.09, so this check cannot fire until
                        // continueLottieToFinish widens the range. A non-Float value counts as 0.
                        val pg = animation.animatedValue as? Float ?: 0f
                        if (pg >= 0.15f) {
                            // 移除监听，避免重复触发
                            this@GuideAdRewardDialog.binding?.lottieView?.removeUpdateListener(this)

                            // Because the listener removes itself first, the tip animation starts
                            // once rather than on every later frame.
                            showTipAnim()
                        }
                    }
                }
            )
        }
    }

    /**
     * Writes the amount as a large bold "0.1" followed by a smaller "元". It then pops in the
     * amount and the close button from half scale and zero alpha with an overshoot.
     */
    private fun showTipAnim() {
        binding?.apply {
            tvRewardSize.apply {
                // 展示奖励金额
                WSpanUtils.with(this)
                    .append("0.1")
                    .setFontSize(60, true)
                    .setBold()
                    .append("元").setFontSize(22, true)
                    .create()
            }
            tvRewardSize.apply {
                // Over 400 ms the text grows from scale 0.5 to 1 and fades from 0 to 1,
                // overshooting slightly before settling.
                isVisible = true
                alpha = 0f
                scaleX = 0.5f
                scaleY = 0.5f
                animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(400)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            }

            // 关闭浮层按钮放大动画
            btnClose.apply {
                // This close button starts 200 ms after the amount, so the two appear staggered.
                isVisible = true

                alpha = 0f
                scaleX = 0.5f
                scaleY = 0.5f
                animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setStartDelay(200)
                    .setDuration(400)
                    .setInterpolator(OvershootInterpolator())
                    .start()
                setOnClickListener {
                    // Dismissing here reaches onDismiss after isReward was set, so the caller is
                    // told the reward was earned.
                    dialog?.dismiss()
                }
            }
        }
    }

    /**
     * The reference is dropped even when the dialog was not showing, so the next showLoadingDialog
     * creates a fresh instance.
     */
    internal fun hideLoadingDialog() {
        // 隐藏旧的加载对话框
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
    }

    /**
     * msg and cancelable only take effect when a new dialog is created. If one is already showing,
     * the call does nothing.
     */
    internal fun showLoadingDialog(msg: String = "加载中...", cancelable: Boolean = false) {
        // 如果对话框已经显示，则直接返回
        if (loadingDialog?.isShowing == true) {
            return
        }
        // 创建或获取加载对话框
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogCreator.create(context, msg, cancelable)
        }
        // 显示加载对话框
        loadingDialog?.show()
    }

}
