/*
 * Picks the logged-in or logged-out user card from each item's itemType, and builds banner
 * adapters that show strings as circular avatar images.
 */
package com.meldemex.welfare.lib.adapter

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.data.WelfareUserData
import com.meldemex.welfare.lib.databinding.WItemLuckUserBinding
import com.youth.banner.adapter.BannerAdapter

class WelfareModuleUserAdapter : BaseMultiItemAdapter<WelfareUserData>() {
    /**
     * The view types are layout ids, so an item's itemType must equal one of these two layouts.
     */
    init {
        addItemType(R.layout.w_module_user_login_info, WelfareModuleUserLoginAdapter())
        addItemType(R.layout.w_module_user_no_login, WelfareModuleNoLoginAdapter())
        onItemViewType { position, list -> list[position].itemType }
    }
}

internal fun createBannerAdapter(data:List<String>) = object : BannerAdapter<String, QuickViewHolder>(data){
    override fun onBindView(
        holder: QuickViewHolder,
        data: String,
        position: Int,
        size: Int
    ) {
        WItemLuckUserBinding.bind(holder.itemView).apply { 
            // Each string is loaded as an image source and circle-cropped. If loading fails,
            // w_luck_man is shown instead.
            Glide.with(itemIvHeader)
                .load(data)
                .circleCrop()
                .error(R.mipmap.w_luck_man)
                .into(itemIvHeader)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.w_item_luck_user,parent)
    }
}
