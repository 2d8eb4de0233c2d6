/*
 * Binds section title rows in the same multi-type list: onCreate inflates the title layout into a
 * holder, and onBind writes the item's title text.
 */
package com.meldemex.welfare.lib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.meldemex.welfare.lib.data.TaskDataWrapping
import com.meldemex.welfare.lib.databinding.WItemTaskTitleBinding

class WelfareTaskTitleAdapter :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<TaskDataWrapping, WelfareTaskTitleAdapter.WelfareTitleHolder> {

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): WelfareTitleHolder {
        val viewBinding = WItemTaskTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        return WelfareTitleHolder(viewBinding)
    }

    override fun onBind(
        holder: WelfareTitleHolder,
        position: Int,
        item: TaskDataWrapping?
    ) {
        // Only Title items set the text; any other item leaves the previous text on a reused
        // holder.
        if(item is TaskDataWrapping.Title) {
            val binding = holder.viewBinding
            binding.itemTvTaskTitle.text = item.title
        }
    }

    class WelfareTitleHolder(val viewBinding: WItemTaskTitleBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
