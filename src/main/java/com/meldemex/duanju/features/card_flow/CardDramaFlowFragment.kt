/*
 * Fragment that shows drama cards in a vertical ViewPager2. initParams wires the orientation, the
 * adapter and a page listener. initData requests the first batch, and selecting the last page
 * requests another. Every response is passed to submitList, so it replaces the adapter's list
 * rather than adding to it.
 */
package com.meldemex.duanju.features.card_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2

import com.app.rqd.activity.drama.helper.DramaInfoData
import com.app.rqd.base.BaseFragment
import com.app.rqd.fragment.main.card_flow.CadrDramaFlowModel
import com.app.rqd.fragment.main.card_flow.CardDramaFlowAdapter
import com.app.rqd.okhttp.APIListener
import com.meldemex.resoullq.databinding.FragmentCardFlowBinding

class CardDramaFlowFragment : BaseFragment<FragmentCardFlowBinding>() {


    /**
     * Built on first access, which is when initParams sets it on the pager. The fragment is passed
     * in as its owner.
     */
    val adapter by lazy { CardDramaFlowAdapter(this) }

    override fun inflateBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentCardFlowBinding =
        FragmentCardFlowBinding.inflate(inflater!!)

    override fun initView() {

    }

    fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return requireActivity()
    }


    private fun loadMoreData() {
        CadrDramaFlowModel.API_CadrPayList(object : APIListener.APIAdapter<MutableList<DramaInfoData>>() {
            override fun onResponse(
                response: MutableList<DramaInfoData>?,
                msg: String?,
                code: String?
            ) {
                super.onResponse(response, msg, code)
                // A null response becomes an empty list, which leaves the pager with no pages.
                adapter.submitList(response.orEmpty())
            }

            // On error the current list stays as it is.
            override fun onErrordata(errMsg: String?, code: String?) {
                super.onErrordata(errMsg, code)

            }
        })
    }

    override fun initParams(savedInstanceState: Bundle?) {
        viewBinding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewBinding.viewPager.adapter = adapter

        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // With 5 items, selecting position 4 triggers a load. The itemCount > 0 check
                // means an empty list never triggers one. Selecting the last page again requests
                // again.
                if (position == adapter.itemCount - 1 && adapter.itemCount > 0) {
                    loadMoreData()
                }

            }
        })
    }

    /**
     * The first load goes through the same path as paging, so its result also replaces the list.
     */
    override fun initData() {
        loadMoreData()
    }

}
