/*
 * Binds each history record into the w_item_history layout, showing its title, time and a signed
 * amount; the unit comes from the item, else from WelfareManager's config unit, else nothing.
 */
package com.meldemex.welfare.lib.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.WelfareHistoryItemData
import com.meldemex.welfare.lib.databinding.WItemHistoryBinding

class WelfareHistoryAdapter : BaseQuickAdapter<WelfareHistoryItemData, QuickViewHolder>(){
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WelfareHistoryItemData?) {
        if (null==item)return
        WItemHistoryBinding.bind(holder.itemView).apply {
            itemTitle.text=item.title
            itemTime.text=item.time
            // Only strictly positive amounts get a "+" prefix and #FF3B35, while zero and
            // negatives take the else branch, where a negative Double prints its own minus sign.
            // For example, 5.0 with no item unit and config unit "pt" shows "+5.0pt", and -2.5
            // shows "-2.5pt" in #333333.
            when{
                item.amount > 0.0 -> {
                    itemAmount.text="+${item.amount}${item.unit ?: (WelfareManager.welfareConfig?.unit ?: "")}"
                    itemAmount.setTextColor(Color.parseColor("#FF3B35"))
                }else -> {
                    itemAmount.text="${item.amount}${item.unit ?: (WelfareManager.welfareConfig?.unit ?: "")}"
                    itemAmount.setTextColor(Color.parseColor("#333333"))
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.w_item_history, parent)
    }
}
