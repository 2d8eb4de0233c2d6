/*
 * Shows one meal task card (breakfast, lunch or dinner) chosen by the time layout attribute, and
 * turns a SubTaskDomain into a displayed reward, claim state and title style. setTask must be
 * called to fill the card. It reads the task status and compares the current time with fixed meal
 * windows of 7 to 9, 11 to 13 and 17 to 19 o'clock. The claim state comes from the meal's own
 * window, while the title highlight uses a wider window that runs from the end of the previous
 * meal.
 */
package com.meldemex.welfare.lib.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.databinding.WViewEatBinding
import com.meldemex.welfare.lib.domain.SubTaskDomain
import com.meldemex.welfare.lib.enums.TaskStatus
import com.meldemex.welfare.lib.utils.WNumberUtils
import java.util.Calendar

class WEatTaskCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val viewBinding by lazy { WViewEatBinding.inflate(LayoutInflater.from(context), this, true) }

    var eatTask: SubTaskDomain? = null
        private set
    var eatTime: Time = Time.Breakfast
        private set
    var eatState: State = State.UNCOMPLETE
        private set

    /**
     * Window bounds are built once at construction and keep that day's date; only hour, minute,
     * second and millisecond are overwritten.
     */
    private val timePeriod = mutableMapOf(
        Time.Breakfast to createCalender(7, 9),
        Time.Lunch to createCalender(11, 13),
        Time.Dinner to createCalender(17, 19)
    )

    private fun createCalender(startHourOfDay: Int, endHourOfDay: Int): Pair<Calendar, Calendar> {
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, startHourOfDay)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val end = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, endHourOfDay)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return start to end
    }

    init {
        attrs?.run {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WEatTaskCard)
            val time = typedArray.getInt(R.styleable.WEatTaskCard_time, 0)
            // The attribute value indexes Time in declaration order: 0 breakfast, 1 lunch, 2
            // dinner. Any other value throws.
            eatTime = Time.entries[time]
            typedArray.recycle()
        }

        when (eatTime) {
            Time.Breakfast -> viewBinding.itemTitle.text = "早餐"
            Time.Lunch -> viewBinding.itemTitle.text = "午餐"
            Time.Dinner -> viewBinding.itemTitle.text = "晚餐"
        }
    }

    /**
     * For lunch, 10:00 counts because it is after breakfast's 9:00 end and before lunch's 13:00
     * end. Breakfast has no lower bound, so any time before 9:00 is inside.
     */
    private fun checkIfInRewardPeriod(curDate: Calendar): Boolean {
        return when (eatTime) {
            Time.Breakfast -> curDate.before(timePeriod[Time.Breakfast]?.second!!)
            Time.Lunch -> curDate.after(timePeriod[Time.Breakfast]?.second!!) && curDate.before(
                timePeriod[Time.Lunch]?.second!!
            )

            Time.Dinner -> curDate.after(timePeriod[Time.Lunch]?.second!!) && curDate.before(
                timePeriod[Time.Dinner]?.second!!
            )
        }
    }

    fun getTimeRange(): Pair<Calendar, Calendar> {
        return timePeriod.getValue(eatTime)
    }

    private fun updateTitleStyle(isRewardPeriod: Boolean) {
        if (isRewardPeriod) {
            viewBinding.itemTitle.setTextColor(Color.WHITE)
            viewBinding.itemTitle.setBackgroundResource(R.drawable.w_shape_eat_reward_header)
        } else {
            viewBinding.itemTitle.setTextColor(Color.parseColor("#FF4425"))
            viewBinding.itemTitle.setBackgroundResource(R.drawable.w_shape_eat_none_header)
        }
    }

    fun setTask(task: SubTaskDomain) {
        eatTask = task
        viewBinding.itemTvCoin.text = WNumberUtils.format(task.reward, false, 0)

        val curDate = Calendar.getInstance()
        when (task.status) {
            TaskStatus.COMPLETED -> eatState = State.COMPLETE
            TaskStatus.INCOMPLETE -> {
                val timePeriod = timePeriod.getValue(eatTime)
                val startTime = timePeriod.first
                val endTime = timePeriod.second
                // Example for lunch: 12:00 gives REWARD, 10:00 gives WAIT and 14:00 gives
                // UNCOMPLETE. Exactly 11:00 or 13:00 also falls to UNCOMPLETE, since after and
                // before are strict.
                eatState = if (curDate.after(startTime) && curDate.before(endTime)) {
                    State.REWARD
                } else if (curDate.before(startTime) && curDate.before(endTime)) {
                    State.WAIT
                } else {
                    State.UNCOMPLETE
                }
            }
        }


        viewBinding.itemState.text = eatState.tip
        // Only UNCOMPLETE hides the coin icon and shows the make-up icon instead.
        viewBinding.itemIvCoin.visibility = if (eatState != State.UNCOMPLETE) VISIBLE else GONE
        viewBinding.itemIvMakeup.visibility = if (eatState != State.UNCOMPLETE) GONE else VISIBLE

        updateTitleStyle(checkIfInRewardPeriod(curDate))
    }

    enum class Time { Breakfast, Lunch, Dinner }

    /**
     * tip is the text shown in itemState for each state.
     */
    enum class State(val tip: String) {
        COMPLETE("已领取"), WAIT("待领取"), REWARD("可领取"), UNCOMPLETE("可补签")
    }
}
