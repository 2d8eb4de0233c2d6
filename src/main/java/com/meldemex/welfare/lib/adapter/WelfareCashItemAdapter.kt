/*
 * Shows a list that mixes section titles and selectable cash amounts. Each item is a
 * WelfareCashItemTitle (view type 101) or a WelfareCashItemData (view type 102). The
 * onItemViewType mapping picks the type from the item's class, and it has no else branch, so a new
 * WelfareCashItem subtype needs both a branch there and its own registered item type. Each binder
 * checks the item's class and returns silently on a mismatch.
 */
package com.meldemex.welfare.lib.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.data.WelfareCashItem
import com.meldemex.welfare.lib.data.WelfareCashItemData
import com.meldemex.welfare.lib.data.WelfareCashItemTitle
import com.meldemex.welfare.lib.databinding.WItemCashMoneyTitleV2Binding
import com.meldemex.welfare.lib.databinding.WItemCashMoneyV2Binding
import com.meldemex.welfare.lib.utils.WNumberUtils

// 根据 itemViewType 返回不同的ViewHolder
class WelfareCashItemAdapter : BaseMultiItemAdapter<WelfareCashItem>() {

    /**
     * Both item types are registered in the constructor, before any list is submitted, so every
     * type that onItemViewType can return has a binder.
     */
    init {
        // 注册 title 类型的ViewHolder
        addItemType(101, object : OnMultiItem<WelfareCashItem, QuickViewHolder>() {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.w_item_cash_money_title_v2, parent)
            }

            override fun onBind(holder: QuickViewHolder, position: Int, item: WelfareCashItem?) {
                // A null item or a non-title item leaves the row unchanged.
                if (item !is WelfareCashItemTitle) return
                val binding = WItemCashMoneyTitleV2Binding.bind(holder.itemView)
                binding.itemTitle.text = item.title
            }
        })

        // 注册 data 类型的ViewHolder
        addItemType(102, object : OnMultiItem<WelfareCashItem, QuickViewHolder>() {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.w_item_cash_money_v2, parent)
            }

            override fun onBind(holder: QuickViewHolder, position: Int, item: WelfareCashItem?) {
                // A null item or a non-data item leaves the row unchanged.
                if (item !is WelfareCashItemData) return
                val binding = WItemCashMoneyV2Binding.bind(holder.itemView)

                // The amount and its unit always share the item's amountColor, while the
                // description uses its own descColor.
                binding.itemTvCash.setTextColor(item.amountColor)
                binding.itemTvCashUnit.setTextColor(item.amountColor)
                binding.itemTvCash.text = WNumberUtils.formatDigits(item.amount, true, 0, 2, false)
                binding.itemTvCashDesc.setTextColor(item.descColor)
                binding.itemTvCashDesc.text = item.desc
                // Both branches set the background and the mark, so a recycled row never keeps a
                // previous item's selected look.
                if (item.isChoice) {
                    binding.root.setBackgroundResource(R.drawable.w_shape_cash_money_v2_on)
                    binding.itemIvMark.visibility = View.VISIBLE
                } else {
                    binding.root.setBackgroundResource(R.drawable.w_shape_cash_money_v2_off)
                    binding.itemIvMark.visibility = View.GONE
                }

            }
        })

        // 绑定 itemViewType 的逻辑
        onItemViewType { position, list ->
            when (list[position]) {
                is WelfareCashItemTitle -> 101
                is WelfareCashItemData -> 102
            }
        }
    }
}
