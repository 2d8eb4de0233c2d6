/*
 * Shows a paged list of history records for one HistoryType, taken from the "type" intent extra,
 * which picks the titles and configures the ViewModel through WelfareHistoryViewModelFactory.
 * initView needs a non-null WelfareConfig. It then wires the views, collects the ViewModel's
 * uiState and events, and installs the refresh header. Pull-to-refresh calls viewModel.refresh and
 * the trailing footer calls loadNextPage. Each emitted state goes through renderState into the
 * refresh spinner, footer, user amounts and adapter list. getContentView creates the binding
 * lazily and onDestroy clears it.
 */
package com.meldemex.welfare.lib.features.history

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.adapter.WelfareHistoryAdapter
import com.meldemex.welfare.lib.data.WelfareUserData
import com.meldemex.welfare.lib.databinding.WActivityHistoryBinding
import com.meldemex.welfare.lib.databinding.WItemEmptyViewBinding
import com.meldemex.welfare.lib.features.base.WBaseActivity
import com.meldemex.welfare.lib.inter.WelfareRepository
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WNumberUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class WelfareHistoryActivity : WBaseActivity() {

    companion object {
        /**
         * Enums are Serializable, so the value survives as an extra under the same "type" key that
         * the lazy type property reads back.
         */
        fun newIntent(context: Context, type: HistoryType):Intent{
            val intent = Intent(context, WelfareHistoryActivity::class.java)
            intent.putExtra("type",type)
            return intent
        }

        fun start(context: Context, type: HistoryType){
            context.startActivity(newIntent(context,type))
        }
    }

    private var viewBinding: WActivityHistoryBinding? = null

    /**
     * Lazy so the intent is read only after the activity has one; starting without this extra
     * makes the cast throw.
     */
    private val type:HistoryType by lazy {
        intent.getSerializableExtra("type") as HistoryType
    }

    private lateinit var adapterHelper: QuickAdapterHelper
    private val adapter = WelfareHistoryAdapter()

    /**
     * Read once when the activity is constructed; a null value makes initView close the page.
     */
    private val config: WelfareConfig? = WelfareManager.welfareConfig
    /**
     * Re-read on every access and throws if WelfareManager has no repository, first hit when
     * viewModel is created.
     */
    private val repository: WelfareRepository
        get() = WelfareManager.welfareRepository
            ?: throw IllegalStateException("WelfareRepository is null, please init WelfareManager first.")

    /**
     * ViewModelProvider keeps the instance across configuration changes, so the factory and its
     * type are used only on first creation.
     */
    private val viewModel: WelfareHistoryViewModel by lazy {
        ViewModelProvider(
            this,
            WelfareHistoryViewModelFactory(repository, type)
        ).get(WelfareHistoryViewModel::class.java)
    }

    /**
     * Separate coroutines so state rendering and events do not wait on each other; collectLatest
     * cancels an unfinished handler when a newer value arrives.
     */
    private fun initObserver() {
        lifecycleScope.launch {
            viewModel.uiState.collectLatest { uiState ->
                renderState(uiState)
            }
        }
        lifecycleScope.launch {
            viewModel.events.collectLatest { event ->
                when (event) {
                    is WelfareHistoryEvent.ShowToast -> showToast(event.msg)
                }
            }
        }
    }

    private fun initUI(config: WelfareConfig) {
        viewBinding?.backBtn?.setOnClickListener {
            WLog.d("[历史记录页] initView: 点击返回")
            finish()
        }
        viewBinding?.btnWithdrawal?.setOnClickListener {
            WLog.d("[历史记录页] initView: 点击去提现")
            finish()
        }
        // For Amount the titles and empty text are built from config.unit.
        viewBinding?.title?.text = when (type) {
            HistoryType.Withdrawal -> "提现记录"
            HistoryType.Amount -> "${config.unit}记录"
        }
        viewBinding?.tvHistoryTitle?.text = when (type) {
            HistoryType.Withdrawal -> "提现明细"
            HistoryType.Amount -> "${config.unit}明细"
        }
        val binding = WItemEmptyViewBinding.inflate(layoutInflater)
        binding.tvContent.text = when (type) {
            HistoryType.Withdrawal -> "暂无提现记录"
            HistoryType.Amount -> "暂无${config.unit}记录"
        }
        // The adapter shows this view in place of rows while the list is empty.
        adapter.stateView = binding.root
        adapter.isStateViewEnable = true

        // The RecyclerView must get adapterHelper.adapter, not the raw adapter, or the trailing
        // footer never appears.
        adapterHelper = QuickAdapterHelper.Builder(adapter)
            // BRVAH 4.1.4: trailing auto load-more is on by default
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun isAllowLoading(): Boolean {
                    // Blocks load-more during pull-to-refresh, and also when the binding is gone,
                    // since null == false is false.
                    return viewBinding?.wRefreshLayout?.isRefreshing == false
                }

                override fun onFailRetry() {
                    viewModel.loadNextPage()
                }

                override fun onLoad() {
                    viewModel.loadNextPage()
                }
            }).build()

        viewBinding?.wRecyclerView?.adapter = adapterHelper.adapter

        viewBinding?.wRefreshLayout?.setOnRefreshListener {
            WLog.d("[历史记录页] initView: 触发下拉刷新")
            // Clears the footer first so an end-of-list state from the old list does not linger
            // during refresh.
            adapterHelper.trailingLoadState = LoadState.None
            viewModel.refresh()
        }
    }

    private fun renderState(uiState: WelfareHistoryUiState) {
        viewBinding?.wRefreshLayout?.let {
            // Stops the spinner only when it is running and the state reports the refresh done.
            if (it.isRefreshing && !uiState.isRefreshing) {
                it.finishRefresh()
            }
        }

        // Map the paging state to the trailing load-more footer
        val trailState = when {
            // Order matters: isLoading at pageIndex 2 gives Loading; isLoading at pageIndex 0 with
            // hasMore falls to None, hiding the footer on first load; hasMore false at any page
            // gives NotLoading(true), the end footer.
            uiState.isLoading && uiState.pageIndex > 0 -> {
                LoadState.Loading
            }
            !uiState.hasMore -> {
                LoadState.NotLoading(true)
            }
            uiState.pageIndex > 0 -> {
                LoadState.NotLoading(false)
            }
            else -> {
                LoadState.None
            }
        }
        adapterHelper.trailingLoadState = trailState

        uiState.userData?.let {
            updateUserInfo(it)
        }

        // Gives the adapter its own list rather than the state's collection.
        adapter.submitList(
            uiState.items.toList()
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateUserInfo(userInfoData: WelfareUserData) {
        WLog.d("[历史记录页] updateUserInfo: 更新用户资产显示")
        when (userInfoData) {
            is WelfareUserData.Login -> {
                viewBinding?.tvUserAmount?.text =
                    WNumberUtils.format(userInfoData.coinAmount, false, 0)
                viewBinding?.tvUserAmountRmb?.text = "${userInfoData.coinRmbAmount}元"
            }

            is WelfareUserData.Logout -> {

            }
        }
    }


    override fun getContentView(): View {
        // Reuses an existing binding so repeated calls do not inflate the layout again.
        return viewBinding?.root ?: WActivityHistoryBinding.inflate(layoutInflater).also {
            viewBinding = it
        }.root
    }

    override fun initView() {
        WLog.d("[历史记录页] initView: 初始化 type=$type")

        // Returning here skips initObserver, so no state or event is ever collected.
        if (config == null) {
            WLog.e("[历史记录页] initView: WelfareConfig 未初始化，关闭页面")
            finish()
            return
        }

        initUI(config)
        initObserver()

        viewBinding?.wRefreshLayout?.setRefreshHeader(
            config.refreshHeaderCreator.create(this) as RefreshHeader
        )

        // The layout's own load-more is off because paging runs through the adapter's trailing
        // footer.
        viewBinding?.wRefreshLayout?.setEnableLoadMore(false)

    }

    override fun onDestroy() {
        super.onDestroy()
        WLog.d("[历史记录页] onDestroy: 页面销毁")
        // Later callbacks reach views only through safe calls, which then do nothing.
        viewBinding = null
    }

}
