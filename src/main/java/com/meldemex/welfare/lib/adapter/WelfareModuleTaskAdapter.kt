/*
 * Routes task items to the title binder for itemType 0 and to the normal task binder for itemType
 * 1, chosen per item.
 */
package com.meldemex.welfare.lib.adapter

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.meldemex.welfare.lib.data.TaskDataWrapping

class WelfareModuleTaskAdapter:BaseMultiItemAdapter<TaskDataWrapping>() {
    init {
        addItemType(0,WelfareTaskTitleAdapter())
        addItemType(1,WelfareTaskNormalAdapter())
        onItemViewType { position, list -> list[position].itemType }
    }
}
