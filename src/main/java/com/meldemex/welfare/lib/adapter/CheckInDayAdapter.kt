/*
 * Binds daily check-in rows. Each bind starts from defaults (the unchecked coin icon, a white
 * "+amount" label and a grey day name), and the state branch overrides only what differs. LOCKED
 * keeps every default. AVAILABLE and MAKE_UP turn the day label orange, with MAKE_UP also
 * replacing the day name. CHECKED_IN swaps in the done icon, replaces the day name and hides the
 * amount label.
 */
package com.meldemex.welfare.lib.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.data.CheckInDayItem
import com.meldemex.welfare.lib.databinding.WItemCheckInDayListBinding
import com.meldemex.welfare.lib.enums.CheckInDayState
import com.meldemex.welfare.lib.utils.WNumberUtils

class CheckInDayAdapter: BaseQuickAdapter<CheckInDayItem, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CheckInDayItem?) {
        // A null item binds nothing, so a recycled view keeps whatever it last showed.
        item ?: return
        val binding = WItemCheckInDayListBinding.bind(holder.itemView)
        var coinIcon = R.mipmap.w_img_check_in_day_on
        var coinText = "+${WNumberUtils.format(item.rewardAmount, false, 0)}"
        var coinTextColor = "#FFFFFF".toColorInt()
        var dayText = item.displayName
        var dayTextColor = "#666666".toColorInt()

        when(item.state) {
            CheckInDayState.LOCKED -> {
            }
            CheckInDayState.AVAILABLE -> {
                dayTextColor = "#FF471A".toColorInt()
            }
            CheckInDayState.CHECKED_IN -> {
                coinIcon = R.mipmap.w_img_check_in_day_done
                dayText = "已领取"
            }
            CheckInDayState.MAKE_UP -> {
                dayTextColor = "#FF471A".toColorInt()
                dayText = "可补签"
            }
        }

        binding.itemIvCoin.setImageResource(coinIcon)
        // The amount text and colour are still set while hidden, so a view rebound to another
        // state shows correct values.
        binding.itemTvCoin.visibility = if (item.state == CheckInDayState.CHECKED_IN) View.GONE else View.VISIBLE
        binding.itemTvCoin.text = coinText
        binding.itemTvCoin.setTextColor(coinTextColor)
        binding.itemTvCheckInDay.text = dayText
        binding.itemTvCheckInDay.setTextColor(dayTextColor)

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.w_item_check_in_day_list, parent)
    }
}
