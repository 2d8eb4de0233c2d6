/*
 * Shows a dialog that lays out a task's subtasks as a grid of cups, four per row, highlighting the
 * first incomplete cup and marking completed ones with a done icon. The task and subtask list are
 * assigned by newInstance before the view exists. onViewCreated builds the grid first, because
 * that step computes firstIncompleteIndex, which the confirm button then reads. The button either
 * only closes the dialog while the previous cup's cooldown is running, or hands a Reward confirm
 * data for the next cup to the confirm listener and dismisses. A native ad is requested into the
 * ad container once it has been laid out.
 */
package com.meldemex.welfare.lib.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.databinding.WDialogDrinkTaskBinding
import com.meldemex.welfare.lib.dialog.base.WBaseDialogFragment
import com.meldemex.welfare.lib.domain.SubTaskDomain
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.enums.TaskStatus
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WNumberUtils
import com.meldemex.welfare.lib.utils.WSizeUtils
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * 喝水任务弹窗 (喝水杯列表)
 */
class WelfareDrinkTaskDialog : WBaseDialogFragment() {

    /**
     * Cleared in onDestroyView; every use goes through a null check, so calls made after the view
     * is gone do nothing.
     */
    private var viewBinding: WDialogDrinkTaskBinding? = null

    private lateinit var task: TaskDomain
    private var subTasks: List<SubTaskDomain> = emptyList()
    /**
     * Stays -1 until setupWaterCups runs, and also when no subtask is incomplete;
     * setupConfirmButton treats -1 as "nothing to claim".
     */
    private var firstIncompleteIndex: Int = -1

    companion object {
        /**
         * task is lateinit and read when a confirm action fires, so it must be set here before the
         * dialog is shown.
         */
        fun newInstance(task: TaskDomain, subTasks: List<SubTaskDomain>): WelfareDrinkTaskDialog {
            return WelfareDrinkTaskDialog().apply {
                this.task = task
                this.subTasks = subTasks
            }
        }
    }

    /**
     * 请求原生广告并展示在容器中
     * @param container 广告容器
     */
    private fun internalRequestNativeAd(container: ViewGroup) {
        WLog.d("[喝水任务弹窗]  请求原生广告")
        // Without a repository no ad is requested and the container stays empty.
        val repository = WelfareManager.welfareRepository ?: return
        // Runs in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val ad = WelfareAdSource.AmountRewardDialog(-1.0)
            repository.requestNativeAd(viewLifecycleOwner, ad, container)
        }
    }

    /**
     * Sends the Ad variant for this task and subtask to the listener, then dismisses; the listener
     * is invoked before dismissal.
     */
    private fun internalRequestRewardAd(subTask: SubTaskDomain) {
        getOnConfirmListener()?.invoke(
            DrinkTaskConfirmData.Ad(
                task,
                subTask
            )
        )
        dismissAllowingStateLoss()
    }

    /**
     * Same flow as the ad path, but with the Reward variant.
     */
    private fun onReward(subTask: SubTaskDomain) {
        getOnConfirmListener()?.invoke(
            DrinkTaskConfirmData.Reward(
                task,
                subTask
            )
        )
        dismissAllowingStateLoss()
    }

    private fun setupConfirmButton() {
        val binding = viewBinding ?: return
        val btn = binding.btnDialogConfirm

        // 直接获取 firstIncompleteIndex 对应的 item
        val nextIndex = firstIncompleteIndex
        // Hides the button when the list is empty or every cup is already complete.
        if (nextIndex < 0 || nextIndex >= subTasks.size) {
            btn.visibility = View.GONE
            return
        }

        val nextTask = subTasks[nextIndex]

        // 判断前一个 item 是否有 completedTime 且未超过冷却时间
        val prevIndex = nextIndex - 1
        // The first cup has no predecessor, so it is never held back by a cooldown.
        if (prevIndex in subTasks.indices) {
            val prevTask = subTasks[prevIndex]
            if (prevTask.status == TaskStatus.COMPLETED && prevTask.completedTime != null) {
                // 计算前一个 item 的完成时间 + intervalSeconds
                val completedTime = prevTask.completedTime!! * 1000L
                val cooldownEnd = Calendar.getInstance().apply {
                    timeInMillis = completedTime
                    // The waiting time comes from the next cup's intervalSeconds, not from the
                    // previous cup's.
                    add(Calendar.SECOND, nextTask.intervalSeconds!!.toInt())
                }.time
                val now = Date()

                // 如果冷却时间未到，点击按钮只关闭弹窗
                if (cooldownEnd.after(now)) {
                    btn.text = "等会再来~"
                    btn.setOnClickListener { dismissAllowingStateLoss() } // 可以直接关闭弹窗
                    return
                }
            }
        }

        // 否则按钮可点击，文本显示“领取奖励”
        btn.text = "领取奖励"
        btn.setOnClickListener { onReward(nextTask) }
    }

    private fun setupWaterCups(gridLayout: GridLayout) {
        // 清空
        gridLayout.removeAllViews()

        // With an empty list, firstIncompleteIndex keeps its earlier value, which is -1 by
        // default, so the button hides.
        if (subTasks.isEmpty()) return

        // 找到第一个未完成的索引
        firstIncompleteIndex = subTasks.indexOfFirst {
            it.status == TaskStatus.INCOMPLETE
        }

        subTasks.forEachIndexed { index, subTask ->
            val itemView = layoutInflater.inflate(
                R.layout.w_item_water_glass,
                gridLayout,
                false
            )

            // GridLayout 参数
            val params = GridLayout.LayoutParams()
            // Index 5 maps to row 1, column 1. The weight of 1 makes the four columns share the
            // width equally.
            params.rowSpec = GridLayout.spec(index / 4, GridLayout.FILL, 1f)   // 每行4个
            params.columnSpec = GridLayout.spec(index % 4, GridLayout.FILL, 1f)
            // These margins are raw pixels, not dp.
            params.setMargins(4, 4, 4, 4)
            itemView.layoutParams = params

            // 填充内容
            itemView.findViewById<AppCompatTextView>(R.id.item_title)?.text = subTask.subTaskName
            itemView.findViewById<AppCompatTextView>(R.id.item_tv_coin)?.apply {
                text = WNumberUtils.format(subTask.reward, false, 0)
                val size = WSizeUtils.dp2px(16f)
                val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.w_ic_user_coin)
                // setCompoundDrawables draws nothing unless bounds are set, so the coin icon is
                // sized here to a 16dp square.
                drawable?.setBounds(0, 0, size, size)
                setCompoundDrawables(drawable, null, null, null)
            }

            // 背景选择
            val root = itemView.findViewById<ConstraintLayout>(R.id.item_root)
            // Cups are display-only; claiming happens only through the confirm button.
            root?.isClickable = false
            root?.isFocusable = false
            if (index == firstIncompleteIndex) {
                root?.setBackgroundResource(R.drawable.w_shape_cup_choice_bg)
            } else {
                root?.setBackgroundResource(R.drawable.w_shape_cup_bg)
            }

            // 完成状态
            val doneIv = itemView.findViewById<ImageView>(R.id.item_done_iv)
            val cupIv = itemView.findViewById<ImageView>(R.id.item_cpu_iv)
            // Any status other than COMPLETED shows the empty cup.
            if (subTask.status == TaskStatus.COMPLETED) {
                doneIv?.visibility = View.VISIBLE
                cupIv?.visibility = View.GONE
            } else {
                doneIv?.visibility = View.GONE
                cupIv?.visibility = View.VISIBLE
            }
            gridLayout.addView(itemView)
        }
    }

    override fun getContentView(): View? = viewBinding?.contentLayout

    override fun getMaskView(): View? = viewBinding?.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding; otherwise it inflates one and keeps it for later lookups.
        return viewBinding?.root ?: WDialogDrinkTaskBinding.inflate(inflater, container, false)
            .also { viewBinding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            btnClose.delayEnable()
            btnClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // Must run before setupConfirmButton, which depends on the index this call computes.
            setupWaterCups(cupContainerLayout)
            setupConfirmButton()

            // 广告内容
            adContainerLayout.post {
                internalRequestNativeAd(adContainerLayout)
            }
        }
    }

}
