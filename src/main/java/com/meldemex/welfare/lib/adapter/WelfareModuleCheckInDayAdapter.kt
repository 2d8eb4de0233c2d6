/*
 * Binds the check-in card with a fixed title, a subtitle from the task, a guide button and the
 * inner day list, then scrolls that list to the first available day. The button state is read from
 * checkInAdapter.items, so the shared inner adapter must already hold the day items before this
 * card binds.
 */
package com.meldemex.welfare.lib.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.data.CheckInDayItem
import com.meldemex.welfare.lib.data.WelfareCheckInData
import com.meldemex.welfare.lib.databinding.WModuleCheckInBinding
import com.meldemex.welfare.lib.enums.CheckInDayState
import com.meldemex.welfare.lib.utils.WSpanUtils

class WelfareModuleCheckInDayAdapter(
    val checkInAdapter: BaseQuickAdapter<CheckInDayItem, QuickViewHolder>
):BaseQuickAdapter<WelfareCheckInData, QuickViewHolder>(){
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WelfareCheckInData?) {
        val binding=WModuleCheckInBinding.bind(holder.itemView)
        WSpanUtils.with(binding.itemTvCheckInTitle)
            .append("每日").append("签到")
            .setForegroundColor(Color.parseColor("#FE471E"))
            .create()
        binding.itemTvCheckInSubTitle.text=item?.task?.taskDesc ?: "连续签到领现金 最高得20元现金 "
        // The button is enabled with the task's btnHint, or fallback text, when any day is
        // AVAILABLE. With no such day, or an empty list, it is disabled with fixed text.
        val canCheckIn = checkInAdapter.items.any {
            it.state == CheckInDayState.AVAILABLE
        }
        binding.wBtnCheckInGuide.isEnabled=canCheckIn
        binding.wBtnCheckInGuide.text=if (canCheckIn) item?.task?.btnHint ?: "去签到" else "已签到"
        binding.itemCheckInRv.adapter =checkInAdapter
        val canCheckInIndex = checkInAdapter.items.indexOfFirst {
            it.state == CheckInDayState.AVAILABLE
        }
        // indexOfFirst gives -1 when nothing is available, so no scroll happens then. For example,
        // days 0 to 2 done and day 3 AVAILABLE scrolls to position 3.
        if (canCheckInIndex>=0){
            binding.itemCheckInRv.smoothScrollToPosition(canCheckInIndex)
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
       return QuickViewHolder(R.layout.w_module_check_in,parent)
    }

}
