/*
 * Feeds a ViewPager2 with one CardDramaVideoFragment per DramaInfoData in an append-only list;
 * submitList adds to the end and reports only the inserted range, so pages already created are
 * kept.
 */
package com.app.rqd.fragment.main.card_flow

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.app.rqd.activity.drama.helper.DramaInfoData
import com.meldemex.duanju.features.card_flow.CardDramaVideoFragment

class CardDramaFlowAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    
    private val items = mutableListOf<DramaInfoData>()
    
    override fun getItemCount(): Int = items.size
    
    override fun createFragment(position: Int): Fragment {
        return CardDramaVideoFragment.newInstance(items[position])
    }
    
    fun submitList(newItems: List<DramaInfoData>) {
        // With 5 items held and 3 submitted, positions 5 through 7 are reported as inserted.
        val startPosition = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(startPosition, newItems.size)
    }
}
