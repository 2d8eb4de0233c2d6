/*
 * Displays the treasure chest task card and connects it to a TreasureChestTaskViewModel that is
 * built over the welfare repository. Initialization happens once per attachment, either through
 * setLifecycleOwner or through onAttachedToWindow. It registers a resume observer that refreshes
 * the task, starts lifecycle-bound collectors for the ViewModel's task, visibility, loading and
 * event flows, and then loads the task. Events trigger toasts or a reward dialog, and the dialog's
 * ad callback goes back to the ViewModel. Detaching drops the owner, the collectors and the
 * FragmentManager, so the next attach initializes the view again.
 */
package com.meldemex.welfare.lib.features.treasurechest

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.WelfareRewardData
import com.meldemex.welfare.lib.databinding.WViewTreasureChestTaskViewBinding
import com.meldemex.welfare.lib.dialog.WelfareRewardTipDialog
import com.meldemex.welfare.lib.domain.SubTaskDomain
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.inter.WelfareRepository
import com.meldemex.welfare.lib.internal.InternalRepository
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WViewUtils
import com.meldemex.welfare.lib.utils.WelfareToast
import com.meldemex.welfare.lib.widget.LoadingDialogCreator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 宝箱任务自定义View
 *
 * 负责渲染UI和事件分发。
 * 不直接操作 [com.meldemex.welfare.lib.domain.TaskDomain]，通过 ViewModel 操作数据。
 *
 * ### 使用方式：在Fragment的View里生命周期初始化
 * ```kotlin
 * class MyFragment : Fragment() {
 *     override fun onViewCreated(view: View) {
 *         binding.taskView.setFragmentManager(childFragmentManager)
 *         binding.taskView.setLifecycleOwner(viewLifecycleOwner)
 *     }
 * }
 * ```
 * 或者不做任何设置，View attach 到窗口时内部自动获取LifecycleOwner。
 *
 * @see [com.meldemex.welfare.lib.features.treasurechest.TreasureChestTaskViewModel] ViewModel
 */
class TreasureChestTaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * With attachToRoot set to true, the layout's children are added straight into this
     * FrameLayout.
     */
    private val viewBinding: WViewTreasureChestTaskViewBinding =
        WViewTreasureChestTaskViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** 仓库接口 */
    private val repository: WelfareRepository = when {
        // The layout preview gets an InternalRepository, so it never touches WelfareManager. At
        // runtime, welfareRepository must already be set before the view is inflated, or the
        // constructor throws.
        isInEditMode -> InternalRepository()
        else -> WelfareManager.welfareRepository
            ?: throw NullPointerException("welfareRepository is null")
    }

    /** ViewModel，负责数据管理 */
    internal val viewModel = TreasureChestTaskViewModel(repository)

    /** 生命周期观察者，页面恢复时刷新任务 */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            // This also fires on the first initialization, because a lifecycle that is already
            // resumed replays ON_RESUME to a newly added observer. Each return to the page
            // triggers a refresh as well.
            Lifecycle.Event.ON_RESUME -> {
                viewModel.refresh()
            }

            else -> {}
        }
    }

    /** FragmentManager，用于弹窗 */
    private var fragmentManager: FragmentManager? = null

    /** 生命周期所有者 */
    private var lifecycleOwner: LifecycleOwner? = null

    /** 初始化完成标志 */
    private var isInitialized = false

    /** 加载对话框 */
    private var loadingDialog: Dialog? = null

    /** ViewModel 观察协程 */
    private var observeJob: Job? = null

    init {
        if (!isInEditMode) {
            // Glide is bound to the ImageView itself, so the GIF request follows that view. It is
            // skipped in preview, where Glide cannot load resources.
            Glide.with(viewBinding.ivBoxFloating).asGif().load(R.mipmap.w_gif_treasure_box)
                .into(viewBinding.ivBoxFloating)
        }
    }

    /**
     * 自动初始化
     *
     * 尝试自动获取 LifecycleOwner，如果获取失败，则需要手动调用 [setLifecycleOwner] 方法。
     * 在 [onAttachedToWindow] 和 [setLifecycleOwner] 中调用。
     */
    private fun initialize() {
        // The flag is cleared on detach, so a view that is attached again goes through this setup
        // again. Repeat calls while attached do nothing.
        if (isInEditMode || isInitialized) return

        // 未设置，尝试自动获取
        val owner = lifecycleOwner
            ?: ViewTreeLifecycleOwner.get(this)
            ?: run {
                // The method returns without setting isInitialized, so a later setLifecycleOwner
                // call or a later attach can still finish initialization.
                WLog.w("[宝箱任务] initialize: 无法获取 LifecycleOwner，请确保 View 已 attach 到窗口或手动调用 setLifecycleOwner()")
                return
            }

        lifecycleOwner = owner
        isInitialized = true

        // The lifecycle observer is registered before the collectors start and before loadTask
        // runs. The refresh from the replayed ON_RESUME therefore arrives as soon as the owner is
        // resumed.
        owner.lifecycle.addObserver(lifecycleObserver)

        observeViewModel(owner)
        viewModel.loadTask()

        WLog.d("[宝箱任务] initialize: 初始化完成")
    }

    /**
     * 观察ViewModel
     *
     * [TreasureChestTaskViewModel]
     */
    private fun observeViewModel(owner: LifecycleOwner) {
        // The previous collector job is cancelled so that initializing again never leaves two sets
        // of collectors updating the same view.
        observeJob?.cancel()
        observeJob = owner.lifecycleScope.launch {
            // All four collectors stop when the owner falls below STARTED and are relaunched when
            // it returns to STARTED.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels any unfinished handling of an older value when a newer
                    // one arrives.
                    viewModel.taskState.collectLatest { task ->
                        if (task != null) updateUI(task)
                    }
                }
                launch {
                    viewModel.isVisible.collectLatest { visible ->
                        visibility = if (visible) VISIBLE else GONE
                        WLog.d("[宝箱任务] isVisible: $visible")
                    }
                }
                launch {
                    viewModel.isLoading.collectLatest { loading ->
                        if (loading) showLoadingDialog() else hideLoadingDialog()
                    }
                }
                launch {
                    viewModel.events.collectLatest { event -> handleEvent(event) }
                }
            }
        }
    }

    /** 处理ViewModel 单次事件 [TreasureChestEvent] */
    private fun handleEvent(event: TreasureChestEvent) {
        when (event) {
            is TreasureChestEvent.ShowToast -> {
                WLog.d("[宝箱任务] ShowToast: ${event.msg}")
                WelfareToast.toast(event.msg)
            }

            is TreasureChestEvent.ShowRewardDialog -> {
                showRewardDialog(event.rewardData, event.task, event.subTask)
            }
        }
    }

    /** 关闭Loading对话框 */
    private fun hideLoadingDialog() {
        // The reference is dropped after dismissing, so the next showLoadingDialog call builds a
        // new dialog with the message it is given.
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * 显示Loading对话框
     *
     * @see [com.meldemex.welfare.lib.widget.LoadingDialogCreator]
     * */
    private fun showLoadingDialog(msg: String = "加载中...", cancelable: Boolean = false) {
        // The dialog is not shown again while it is already visible. An existing hidden instance
        // is reused before a new one is created.
        if (loadingDialog?.isShowing == true) return
        loadingDialog = loadingDialog ?: LoadingDialogCreator.create(context, msg, cancelable)
        loadingDialog?.show()
    }

    /**
     * 显示奖励弹窗
     */
    private fun showRewardDialog(reward: WelfareRewardData, task: TaskDomain, subTask: SubTaskDomain) {
        // A manually set FragmentManager takes priority. Otherwise one is looked up from the view
        // tree and cached. If none is found, the error is logged and no dialog appears.
        val fm = fragmentManager ?: run {
            WViewUtils.findFragmentManager(this)?.also { fragmentManager = it }
                ?: return run {
                    WLog.e("[宝箱任务] showRewardDialog: 无法获取 FragmentManager，弹窗无法显示")
                }
        }
        val owner = lifecycleOwner ?: return WLog.w("[宝箱任务] showRewardDialog: LifecycleOwner 未设置")
        WelfareRewardTipDialog.create(reward)
            .setOnRequestRewardAdListener {
                // The lambda captures the owner, task and subTask as they were when the dialog was
                // created.
                viewModel.handleDoubleReward(owner, task, subTask)
            }
            .show(fm, "TreasureChestRewardDialog")
    }

    /** 任务状态变化时回调，当前仅输出日志 */
    private fun updateUI(task: TaskDomain) {
        WLog.d("[宝箱任务] updateUI: task=${task.taskName} status=${task.status}")
    }

    /**
     *  View 被点击的回调
     *
     * 在点击事件中调用此方法：未登录时先确保登录，已登录时执行任务点击。
     */
    fun handleTaskClick() {
        // A click that arrives before initialization, or after detach, is logged and ignored.
        val owner = lifecycleOwner ?: return WLog.w("[宝箱任务] handleTaskClick: LifecycleOwner 未设置")
        owner.lifecycleScope.launch {
            if (repository.isLogin()) {
                viewModel.handleTaskClick(owner)
            } else {
               // The task is refreshed only when ensureLogin returns true. A missing config or a
               // missing handler counts as a failed login, so nothing is refreshed.
               if (WelfareManager.welfareConfig
                       ?.actionHandler?.ensureLogin(context) == true
               ) {
                   viewModel.refresh()
               }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When a lifecycleOwner was set earlier, it is used here; otherwise the owner is looked up
        // from the view tree.
        if (!isInitialized) initialize()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Everything is reset on detach, including a manually supplied owner and FragmentManager.
        // After attaching again, the view falls back to automatic lookup unless the setters are
        // called again first.
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        observeJob?.cancel()
        observeJob = null
        lifecycleOwner = null
        fragmentManager = null
        isInitialized = false
        WLog.d("[宝箱任务] onDetachedFromWindow: 清理资源")
    }

    // ========== 公开设置方法 ==========
    /**
     *设置FragmentManager，用于显示奖励弹窗
     *
     * @param fragmentManager 用于显示弹窗的Fragment管理器
     */
    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    /**
     * 设置LifecycleOwner，用于观察ViewModel变化和管理生命周期
     *
     * @param owner 生命周期所有者，确保在 View attach 到窗口前设置完成
     */
    fun setLifecycleOwner(owner: LifecycleOwner) {
        // Once the view is initialized, a new owner is ignored until detach resets the flag.
        if (isInitialized) {
            WLog.w("[宝箱任务] setLifecycleOwner: View 已初始化，无法更改 LifecycleOwner")
            return
        }
        lifecycleOwner = owner
        // The view initializes right away, even when it is not yet attached to a window.
        initialize()
    }
}
