/*
 * Shows a meal-task dialog fragment with three meal cards (breakfast, lunch, dinner) fed from the
 * sub-task list, plus one confirm button whose label and action depend on the cards' states.
 * newInstance sets task and subTasks before the fragment is shown. onViewCreated then pushes each
 * sub-task into its card and reads back the card states. A claimable card takes priority, then one
 * that can be made up; otherwise the button shows a waiting card's hour range. The confirm choice
 * goes to the listener from getOnConfirmListener as an EatTaskDialogResult, and a native ad is
 * requested into the ad container once it is laid out.
 */
package com.meldemex.welfare.lib.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.databinding.WDialogEatTaskBinding
import com.meldemex.welfare.lib.dialog.base.WBaseDialogFragment
import com.meldemex.welfare.lib.domain.SubTaskDomain
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.widget.WEatTaskCard
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * 吃饭任务弹窗
 */
class WelfareEatTaskDialog : WBaseDialogFragment() {

    /**
     * Set back to null in onDestroyView, so getContentView and getMaskView return null once the
     * view is gone.
     */
    private var viewBinding: WDialogEatTaskBinding? = null

    override fun getContentView(): View? {
        return viewBinding?.centerLayout
    }

    override fun getMaskView(): View? {
        return viewBinding?.root
    }

    /**
     * Assigned only in newInstance and read only inside the confirm click handlers, so it must be
     * set before either button action runs.
     */
    private lateinit var task: TaskDomain
    /**
     * Matched to cards by position: element 0 goes to the first card, 1 to the second, 2 to the
     * third.
     */
    private var subTasks: List<SubTaskDomain> = emptyList()
    /**
     * Filled in onViewCreated in breakfast, lunch, dinner order; that order decides which card
     * find() picks first.
     */
    private var eatViews: List<WEatTaskCard?> = emptyList()

    /**
     * 加载广告
     */
    private fun internalRequestNativeAd(viewGroup: ViewGroup) {
        WLog.d("[吃饭任务弹窗] 请求原生广告")
        // Without a repository the method returns and no ad is requested.
        val welfareRepository = WelfareManager.welfareRepository ?: return
        val lifecycleOwner = viewLifecycleOwner
        // Runs in the view lifecycle's scope, so the request is cancelled if the view is destroyed
        // first.
        lifecycleOwner.lifecycleScope.launch {
            val welfareAdSource = WelfareAdSource.AmountRewardDialog(-1.0)
            welfareRepository.requestNativeAd(
                owner = viewLifecycleOwner,
                source = welfareAdSource,
                parent = viewGroup
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses a live binding instead of inflating a second layout.
        if (viewBinding != null) {
            return viewBinding?.root
        }
        this.viewBinding = WDialogEatTaskBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let { binding ->
            // 延迟可点击
            binding.btnClose.delayEnable()
            // 关闭按钮
            binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }
            // 针对每一次吃饭卡片的操作
            eatViews = listOf(binding.eatBreakfast, binding.eatLunch, binding.eatDinner)
            // getOrNull drops extra sub-tasks; with only two sub-tasks, the dinner card gets no
            // setTask call.
            subTasks.forEachIndexed { i, subTaskDomain ->
                // 更新吃饭任务
                eatViews.getOrNull(i)?.setTask(subTaskDomain)
            }
            val dialog = this@WelfareEatTaskDialog
            // 是否有可领取的吃饭任务
            val isFindReward = eatViews.any { it?.eatState == WEatTaskCard.State.REWARD }
            // 是否有未完成的吃饭任务
            val isFindUncomplete = eatViews.any { it?.eatState == WEatTaskCard.State.UNCOMPLETE }
            // 优先显示可领取，其次显示可补签，否则显示下次时间
            if (isFindReward) {
                // 找到可领取的吃饭任务
                val findReward = eatViews.find { it?.eatState == WEatTaskCard.State.REWARD }
                // find returns the first matching card, so if breakfast and dinner are both
                // claimable, breakfast is sent.
                findReward?.let { card ->
                    binding.btnDialogConfirm.text = "可领取"
                    binding.btnDialogConfirm.setOnClickListener {
                        // The task and the card's sub-task are read at click time; with no
                        // listener set, the click only dismisses.
                        getOnConfirmListener()?.invoke(
                            EatTaskDialogResult(
                                task = dialog.task,
                                subTask = card.eatTask!!,
                                isReward = true,
                                isMakeup = false
                            )
                        )
                        dialog.dismissAllowingStateLoss()
                    }
                }
            } else if (isFindUncomplete) {
                // 找到可补签的吃饭任务
                val findUncomplete = eatViews.find { it?.eatState == WEatTaskCard.State.UNCOMPLETE }
                findUncomplete?.let { card ->
                    binding.btnDialogConfirm.text = "可补签"
                    binding.btnDialogConfirm.setOnClickListener {
                        getOnConfirmListener()?.invoke(
                            EatTaskDialogResult(
                                task = dialog.task,
                                subTask = card.eatTask!!,
                                isReward = false,
                                isMakeup = true
                            )
                        )
                        dialog.dismissAllowingStateLoss()
                    }
                }
            } else {
                // If no card is waiting either, the button keeps its layout text and gets no click
                // listener here.
                val findWait = eatViews.find { it?.eatState == WEatTaskCard.State.WAIT }
                findWait?.let { card ->
                    val (startTime, endTime) = card.getTimeRange()
                    val startHour = startTime.get(Calendar.HOUR_OF_DAY)
                    // Only the hours are shown, so a range of 11:00 to 13:30 reads "11点-13点再来".
                    val endHour = endTime.get(Calendar.HOUR_OF_DAY)
                    binding.btnDialogConfirm.text = "${startHour}点-${endHour}点再来"
                    binding.btnDialogConfirm.setOnClickListener { dismissAllowingStateLoss() }
                }
            }
            // Posting defers the request until the container has been attached and laid out.
            binding.adContainerLayout.post {
                internalRequestNativeAd(binding.adContainerLayout)
            }
        }
    }


    companion object {

        /**
         * Arguments are set as fields rather than in a Bundle.
         */
        fun newInstance(task: TaskDomain, subTasks: List<SubTaskDomain>): WelfareEatTaskDialog {
            val welfareEatTaskDialog = WelfareEatTaskDialog()
            welfareEatTaskDialog.task = task
            welfareEatTaskDialog.subTasks = subTasks
            return welfareEatTaskDialog
        }

    }
}
