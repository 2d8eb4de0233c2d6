/*
 * Binds notification rows by putting each item's title into the row and showing the arrow only for
 * ConfirmWithdrawal items.
 */
package com.meldemex.welfare.lib.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.data.WelfareNotifyData
import com.meldemex.welfare.lib.databinding.WItemNotifyBinding

class WelfareNotifyAdapter: BaseQuickAdapter<WelfareNotifyData, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: WelfareNotifyData?
    ) {
        // A null item leaves the row as it was.
        if (item==null)return
        val binding = WItemNotifyBinding.bind(holder.itemView)
        binding.wItemTitle.text = item.title
        // Visibility is set in both branches because a recycled row may still carry the previous
        // item's arrow state.
        if (item is WelfareNotifyData.ConfirmWithdrawal) {
            binding.wItemArrow.visibility = View.VISIBLE
        }else{
            binding.wItemArrow.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.w_item_notify, parent)
    }
}
