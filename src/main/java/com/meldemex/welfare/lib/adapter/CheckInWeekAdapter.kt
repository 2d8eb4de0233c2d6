/*
 * Binds weekly check-in cells using the same default-then-override pattern as the daily adapter.
 * Here the state drives the coin card's background, the icon and the coin label. The day label's
 * colour depends only on its text: a displayName equal to "今天" is orange and any other name is
 * grey, whatever the state.
 */
package com.meldemex.welfare.lib.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.data.CheckInDayItem
import com.meldemex.welfare.lib.databinding.WItemCheckInWeekListBinding
import com.meldemex.welfare.lib.enums.CheckInDayState
import com.meldemex.welfare.lib.utils.WNumberUtils

class CheckInWeekAdapter: BaseQuickAdapter<CheckInDayItem, QuickViewHolder>() {


    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CheckInDayItem?) {
        item ?: return
        val binding = WItemCheckInWeekListBinding.bind(holder.itemView)

        var coinBgColor = "#F8FAFB".toColorInt()
        var coinIcon = R.mipmap.w_ic_check_in_coin
        var coinText = "+${WNumberUtils.format(item.rewardAmount, false, 0)}"
        var coinTextColor = "#999999".toColorInt()
        var dayText = item.displayName
        // For example, an AVAILABLE item named "今天" gets an orange label, and an AVAILABLE item
        // with any other name keeps the grey label.
        val dayTextColor = if (dayText == "今天") "#FF9549".toColorInt() else "#666666".toColorInt()

        // LOCKED keeps the light card, the plain coin and the grey "+amount" text.
        when(item.state) {
            CheckInDayState.LOCKED -> {
            }
            CheckInDayState.AVAILABLE -> {
                coinBgColor = "#FCFAED".toColorInt()
                coinTextColor = "#FF9549".toColorInt()
            }
            CheckInDayState.CHECKED_IN -> {
                coinIcon = R.mipmap.w_ic_check_in_coin_done
                // Unlike the daily adapter, the label stays visible and shows "已签" in place of the
                // amount.
                coinText = "已签"
            }
            CheckInDayState.MAKE_UP -> {
                // MAKE_UP is the only state with a dark card, so its label switches to white to
                // stay readable.
                coinBgColor = "#FF7442".toColorInt()
                coinTextColor = "#FFFFFF".toColorInt()
                coinText = "补签"
            }
        }

        binding.itemIvCoin.setImageResource(coinIcon)
        binding.itemCardCoin.setCardBackgroundColor(coinBgColor)
        binding.itemTvCoin.text = coinText
        binding.itemTvCoin.setTextColor(coinTextColor)
        binding.itemTvCheckInDay.text = dayText
        binding.itemTvCheckInDay.setTextColor(dayTextColor)

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.w_item_check_in_week_list, parent)
    }
}
