/*
 * Binds a normal task row in a multi-type RecyclerView list: onCreate inflates the row layout into
 * a holder, and onBind fills it from a TaskDataWrapping.Normal item. Binding sets the background
 * and divider from the row's place in its group, the icon, a title with a completed-subtask count,
 * the next incomplete subtask's reward, the action button's label and enabled state, and a
 * countdown until the next subtask opens. Holders are reused across items, so every bind path
 * either starts the countdown or stops and hides it.
 */
package com.meldemex.welfare.lib.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.data.PositionType
import com.meldemex.welfare.lib.data.TaskDataWrapping
import com.meldemex.welfare.lib.databinding.WItemTaskNormalBinding
import com.meldemex.welfare.lib.enums.SceneType
import com.meldemex.welfare.lib.enums.TaskStatus
import com.meldemex.welfare.lib.enums.TaskType
import com.meldemex.welfare.lib.utils.WCountdownUtils
import com.meldemex.welfare.lib.utils.WNumberUtils
import com.meldemex.welfare.lib.utils.WSpanUtils

class WelfareTaskNormalAdapter :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<TaskDataWrapping, WelfareTaskNormalAdapter.WelfareTitleHolder> {

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): WelfareTitleHolder {
        val viewBinding = WItemTaskNormalBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return WelfareTitleHolder(viewBinding)
    }


    override fun onBind(
        holder: WelfareTitleHolder,
        position: Int,
        item: TaskDataWrapping?
    ) {
        // Items of any other TaskDataWrapping variant are left unbound, so this listener should
        // only be registered for the normal task view type.
        if (item is TaskDataWrapping.Normal) {
            val binding = holder.viewBinding


            // 背景与分割线
            when (item.positionType) {
                PositionType.Header -> binding.root.setBackgroundResource(R.drawable.w_shape_task_center_bg)
                PositionType.Center ->binding.root.setBackgroundResource(R.drawable.w_shape_task_center_bg)
                PositionType.Bottom -> binding.root.setBackgroundResource(R.drawable.w_shape_task_bottom_bg)
                else -> binding.root.background = null
            }
            // The bottom row of a group hides its divider; all other positions, including unlisted
            // ones, show it.
            binding.itemDividingLine.isVisible = item.positionType != PositionType.Bottom

            // 图标
            if (item.task.iconUrl.isNullOrEmpty()) {
                binding.itemIvHeader.setImageResource(R.mipmap.w_ic_task_header)
            } else {
                Glide.with(binding.itemIvHeader)
                    .load(item.task.iconUrl)
                    .circleCrop()
                    .into(binding.itemIvHeader)
            }

            // 标题
            if (item.task.subTasks.size > 1) {
                // Only multi-step tasks show progress, e.g. three subtasks with one COMPLETED
                // render as name(1/3), where the colour call follows the appended count.
                val finishedSubTasks = item.task.subTasks.filter { it.status == TaskStatus.COMPLETED }
                WSpanUtils.with(binding.itemTvTaskName)
                    .append(item.task.taskName)
                    .append("(")
                    .append(finishedSubTasks.size.toString())
                    .setForegroundColor(Color.parseColor("#FF4135"))
                    .append("/${item.task.subTasks.size})")
                    .create()
            } else {
                binding.itemTvTaskName.text = item.task.taskName
            }

            // 按钮文案/描述
            binding.itemTvTaskDescribe.text = item.task.taskDesc
            // The shown reward belongs to the first INCOMPLETE subtask; when there is none, or its
            // value is zero or negative, both the coin and the amount are hidden.
            var reward = item.task.subTasks.firstOrNull { it.status == TaskStatus.INCOMPLETE }?.reward
            reward = reward?.takeIf { it.toDouble() > 0.0 }
            binding.itemIvCoin.isVisible = reward != null
            binding.itemRewardSize.isVisible = reward != null
            reward?.let {
                binding.itemRewardSize.text = WNumberUtils.format(it.toDouble(), false, 0)
            }

            val defaultBtnText = if (isUseDefaultBtnHint(item)) {
                when (item.task.taskType) {
                    TaskType.POPUP -> {
                        when (item.task.sceneType) {
                            SceneType.POPUP_EAT -> "去吃饭"
                            SceneType.POPUP_DRINK -> "去喝水"
                            SceneType.POPUP_CHECK_IN -> "去打卡"
                            else -> "去完成"
                        }
                    }

                    TaskType.INVITE -> "去邀请"
                    TaskType.LINK -> "打开"
                    TaskType.DOWNLOAD -> "去下载"
                    else -> "去完成"
                }
            } else {
                // Safe from null here because isUseDefaultBtnHint returns true for a null hint.
                item.task.btnHint!!
            }

            // 按钮可用状态
            binding.itemBtnTaskAction.isEnabled = if (item.task.status != TaskStatus.INCOMPLETE) {
                item.task.subTasks.any { it.status == TaskStatus.INCOMPLETE }
            } else {
                true
            }
            // The whole row mirrors the button's enabled state.
            binding.root.isEnabled = binding.itemBtnTaskAction.isEnabled
            binding.itemBtnTaskAction.text = if (binding.itemBtnTaskAction.isEnabled) defaultBtnText else "已完成"

            // 任务间隔倒计时
            val hasInterval = item.task.subTasks.any { sub ->
                val interval = sub.intervalSeconds ?: 0L
                interval != 0L
            }
            val currentSubTask = item.task.subTasks.firstOrNull { it.status == TaskStatus.INCOMPLETE }

            if (hasInterval && currentSubTask != null) {
                // The wait is measured from the previous subtask's completion, so the first
                // subtask (index 0) never gets a countdown.
                val currentIndex = item.task.subTasks.indexOf(currentSubTask)
                val previousSubTask = if (currentIndex > 0) item.task.subTasks.getOrNull(currentIndex - 1) else null
                val completedTime = previousSubTask?.completedTime

                if (completedTime != null) {
                    // Times are in seconds: completedTime 1000 plus interval 300 with the clock at
                    // 1200 leaves 100 seconds to wait.
                    val remainingTime = completedTime + (currentSubTask.intervalSeconds ?: 0L) - System.currentTimeMillis() / 1000
                    if (remainingTime > 0) {
                        binding.itemTipCountdown.isVisible = true
                        // 添加倒计时
                        addCountdown2View(binding.itemTipCountdown, remainingTime)
                    } else {
                        WCountdownUtils.stopCountdown(binding.itemTipCountdown)
                        binding.itemTipCountdown.isVisible = false
                    }
                } else {
                    WCountdownUtils.stopCountdown(binding.itemTipCountdown)
                    binding.itemTipCountdown.isVisible = false
                }
            } else {
                // Stopping here keeps a countdown started for an earlier item from running on this
                // reused view.
                WCountdownUtils.stopCountdown(binding.itemTipCountdown)
                binding.itemTipCountdown.isVisible = false
            }
        }
    }

    /** 添加倒计时到视图 */
    private fun addCountdown2View(itemTipCountdown: TextView, remainingTime: Long) {
        // 如果剩余时间大于0，启动倒计时
        if (remainingTime > 0) {
            // When the countdown ends the tip hides itself; the row is not rebound, so the button
            // state stays as last bound.
            WCountdownUtils.startCountdown(itemTipCountdown, remainingTime) {
                itemTipCountdown.visibility = View.GONE
            }
        } else {
            WCountdownUtils.stopCountdown(itemTipCountdown)
            itemTipCountdown.text = "00:00后领取"
        }
    }


    /**
     * A hint counts as missing when it is null, empty, or one of the two placeholder strings, and
     * then a label is chosen from the task type and scene.
     */
    private fun isUseDefaultBtnHint(item: TaskDataWrapping.Normal): Boolean {
        return item.task.btnHint == null ||
                item.task.btnHint.isEmpty() ||
                item.task.btnHint == "无" ||
                item.task.btnHint == "null"
    }


    /**
     * Keeps the generated binding so onBind can reach the row's views directly.
     */
    class WelfareTitleHolder(val viewBinding: WItemTaskNormalBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
