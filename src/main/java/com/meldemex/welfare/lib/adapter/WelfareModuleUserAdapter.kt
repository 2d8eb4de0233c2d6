package com.meldemex.welfare.lib.adapter

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.data.WelfareUserData

class WelfareModuleUserAdapter : BaseMultiItemAdapter<WelfareUserData>() {
    init {
        // Layout ids serve as view types, so each item's itemType must equal one of these two
        // layouts.
        addItemType(R.layout.w_module_user_login_info, WelfareModuleUserLoginAdapter())
        addItemType(R.layout.w_module_user_no_login, WelfareModuleNoLoginAdapter())
        onItemViewType { position, list -> list[position].itemType }
    }
}
