/*
 * Shows the withdrawal page: the selectable cash amounts, the user's two balances, pull-to-refresh
 * and the withdrawal result dialogs. A ViewModel built from the repository and
 * WelfareManager.welfareConfig publishes a state flow and an event flow. The state flow is turned
 * into the loading dialog, the balance texts and a grouped adapter list. The event flow drives
 * toasts, result dialogs, button text and the end of a refresh. Setup runs once per view:
 * onViewCreated binds the layout, then initView wires the observers, clicks and adapter. The
 * fragment also serves the guide manager while it is resumed, locating target views for two guide
 * steps.
 */
package com.meldemex.welfare.lib.features.cash

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.adapter.WelfareCashItemAdapter
import com.meldemex.welfare.lib.data.WelfareCashItem
import com.meldemex.welfare.lib.data.WelfareCashItemData
import com.meldemex.welfare.lib.data.WelfareCashItemTitle
import com.meldemex.welfare.lib.data.WelfareUserData
import com.meldemex.welfare.lib.data.WithdrawCashConfig
import com.meldemex.welfare.lib.databinding.WFragmentCashV2Binding
import com.meldemex.welfare.lib.dialog.WelfareWithdrawalDialog
import com.meldemex.welfare.lib.enums.CashSortType
import com.meldemex.welfare.lib.features.base.WBaseFragment
import com.meldemex.welfare.lib.features.guide.GuideStepKey
import com.meldemex.welfare.lib.features.guide.GuideUIHandler
import com.meldemex.welfare.lib.features.guide.WelfareGuideManager
import com.meldemex.welfare.lib.features.history.HistoryType
import com.meldemex.welfare.lib.features.history.WelfareHistoryActivity
import com.meldemex.welfare.lib.features.rules.WelfareRulesActivity
import com.meldemex.welfare.lib.inter.WelfareRepository
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WNumberUtils
import com.meldemex.welfare.lib.utils.WSpanUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 福利提现功能页面(重构版)
 *
 * 说明:
 * - 负责展示提现金额列表、用户信息、下拉刷新、提现申请弹窗等UI交互行为
 * - 使用 ViewModel 管理业务状态，与UI解耦
 *
 * 设计要点:
 * - ViewModel 通过 Flow 发射状态变更
 * - UI 仅负责渲染状态和触发事件
 */
class WelfareCashFragment : WBaseFragment(R.layout.w_fragment_cash_v2), GuideUIHandler {

    /**
     * Set in onViewCreated and cleared in onDestroyView; every access goes through ?. so callbacks
     * that arrive without a view do nothing.
     */
    var viewBinding: WFragmentCashV2Binding? = null

    /**
     * Created on first access, which is initObserver's collection (or a refresh). getRepository
     * throws if the repository is missing.
     */
    private val viewModel: WelfareCashViewModel by lazy {
        ViewModelProvider(
            this,
            WelfareCashViewModelFactory(
                getRepository(),
                WelfareManager.welfareConfig
            )
        )[WelfareCashViewModel::class.java]
    }

    /**
     * Belongs to the fragment rather than the view, so the same instance is attached again to each
     * new RecyclerView in initAdapter.
     */
    private val adapter = WelfareCashItemAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be bound before initView, which reads the binding throughout.
        viewBinding = WFragmentCashV2Binding.bind(view)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WLog.d("[提现页-V2] onDestroyView: 页面销毁")
        viewBinding = null
    }

    /**
     * 初始化 View 基础数据
     *
     */
    private fun initView() {
        WLog.d("[提现页-V2] initView: 初始化页面")
        val welfareConfig = WelfareManager.welfareConfig
        // Without config the page closes, and observers, clicks and the adapter are never set up.
        if (welfareConfig == null) {
            showToast("配置信息为NULL")
            requireActivity().finish()
            return
        }

        //获取提现信息配置
        val actionHandler = welfareConfig.actionHandler
        // A missing handler or a null result both fall back to a default WithdrawCashConfig.
        val withdrawCashConfig: WithdrawCashConfig =
            actionHandler?.handleWithdrawCashConfig() ?: WithdrawCashConfig()

        //如果需要看广告 才可以提现 则在按钮文字上标识一下
        val buttonText = if (withdrawCashConfig.needAd) "看视频申请提现" else "提现"
        // Initial text only; an UpdateWithdrawButtonText event can overwrite it later.
        viewBinding?.btnWithdrawal?.text = buttonText

        //设置刷新头部
        viewBinding?.refreshLayout?.setRefreshHeader(
            welfareConfig.refreshHeaderCreator.create(requireContext())
        )

        // Pull-down only; the header is closed again by the FinishRefresh event.
        viewBinding?.refreshLayout?.setEnableLoadMore(false)

        //下拉刷新
        viewBinding?.refreshLayout?.setOnRefreshListener {
            viewModel.refresh()
        }

        // Observers start first, which also creates the ViewModel lazily before any click can
        // reach it.
        initObserver()
        initClick()
        initAdapter()
    }

    private fun getRepository(): WelfareRepository {
        // checkNotNull throws IllegalStateException with this message when the repository is null.
        return checkNotNull(WelfareManager.welfareRepository) {
            "WelfareRepository is null, please init WelfareManager first."
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        //跳转到福利规则页
        viewBinding?.btnRules?.setOnClickListener {
            WelfareRulesActivity.start(requireContext())
        }

        //返回
        viewBinding?.backBtn?.setOnClickListener {
            WLog.d("[提现页-V2] initClick: 点击返回")
            requireActivity().finish()
        }

        //金额明细
        viewBinding?.btnRmbAmountHistory?.setOnClickListener {
            WelfareHistoryActivity.start(requireContext(), HistoryType.Withdrawal)
        }

        //提现
        viewBinding?.btnWithdrawal?.setOnClickListener {
            WLog.d("[提现页-V2] initClick: 点击立即提现按钮")
            // The ViewModel decides the withdrawal flow; its outcome returns to this fragment as
            // events.
            viewModel.onClickWithdraw(this)
        }
    }

    /**
     * 初始化观察者，监听 Flow
     */
    private fun initObserver() {
        // 监听状态 Flow
        lifecycleScope.launch {
            // Tied to the fragment's lifecycleScope without repeatOnLifecycle, so states keep
            // rendering while stopped, until the fragment is destroyed.
            viewModel.uiState.collectLatest { state ->
                renderState(state)
            }
        }

        // 监听事件 Flow
        lifecycleScope.launch {
            // Events are collected only while at least STARTED; collection is cancelled below
            // STARTED and restarts when the fragment is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collectLatest { event ->
                when (event) {
                    is WelfareCashEvent.ShowToast -> {
                        showToast(event.msg)
                    }
                    is WelfareCashEvent.ShowWithdrawalSuccess -> {
                        WLog.d("[提现页-V2] initObserver: 申请成功，显示结果弹窗")
                        // Closing the result dialog sets RESULT_OK and finishes the activity, so a
                        // successful application ends the page.
                        WelfareWithdrawalDialog.create(event.data)
                            .setOnDismissListener {
                                requireActivity().setResult(Activity.RESULT_OK)
                                requireActivity().finish()
                            }
                            .show(childFragmentManager, "WelfareWithdrawalDialog")
                    }
                    is WelfareCashEvent.ShowWithdrawalConfirmSuccess -> {
                        WLog.d("[提现页-V2] initObserver: 提现成功，显示结果弹窗")
                        // Same as the success path, but passes true to the dialog for the
                        // confirmed-withdrawal variant.
                        WelfareWithdrawalDialog.create(event.data, true)
                            .setOnDismissListener {
                                requireActivity().setResult(Activity.RESULT_OK)
                                requireActivity().finish()
                            }
                            .show(childFragmentManager, "WelfareWithdrawalDialog")
                    }
                    is WelfareCashEvent.UpdateWithdrawButtonText -> {
                        viewBinding?.btnWithdrawal?.text = event.text
                    }
                    // The isRefreshing check makes this a no-op when no pull-to-refresh is
                    // running.
                    WelfareCashEvent.FinishRefresh -> {
                        viewBinding?.refreshLayout?.let {
                            if (it.isRefreshing) it.finishRefresh()
                        }
                    }
                }
            }
            }
        }
    }

    /**
     * 渲染 UI 状态
     * @param state UI 状态
     */
    private fun renderState(state: WelfareCashUiState) {
        // 更新加载状态
        if (state.isLoading) {
            // Each emitted state toggles the loading dialog to match isLoading.
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }

        // 渲染用户信息
        state.userData?.let { updateUserInfo(it) }

        // 构建分组列表并提交到 Adapter
        val newCashList = buildGroupedList(state.cashList)
        // The whole list is rebuilt from state on every emission and handed to the adapter.
        adapter.submitList(newCashList)
    }

    /**
     * 根据 [CashSortType] 对状态数据源分组显示
     */
    private fun buildGroupedList(cashList: List<WelfareCashItemData>): List<WelfareCashItem> {
        if (cashList.isEmpty()) {
            return emptyList()
        }
        // LinkedHashMap keeps each group's items in their incoming order; groups are then ordered
        // by CashSortType's natural order. Example: [TASK a, NORMAL b, NORMAL c], with NORMAL
        // ordered first, gives [title NORMAL, b, c, title TASK a].
        val groupedMap = LinkedHashMap<CashSortType, MutableList<WelfareCashItemData>>()
        cashList.forEach { item ->
            groupedMap.getOrPut(item.sortType) { mutableListOf() }.add(item)
        }

        val resultList = mutableListOf<WelfareCashItem>()
        val sortKeys = groupedMap.keys.sorted()

        sortKeys.forEach { sortType ->
            val groupList = groupedMap[sortType] ?: return@forEach
            val title = getTitleBySortType(sortType)
            resultList.add(WelfareCashItemTitle(title, sortType))
            resultList.addAll(groupList)
        }
        return resultList
    }

    /**
     * 初始化提现卡片 Adapter
     * 使用 RecyclerView 展示提现卡片列表
     */
    private fun initAdapter() {
        adapter.setOnDebouncedItemClick { fullAdapter, _, position ->
            val itemData = fullAdapter.getItem(position) as? WelfareCashItemData ?: return@setOnDebouncedItemClick
            WLog.d("[提现页-V2] initAdapter: 用户选择提现金额 item=${itemData.amount}")
            // A disabled amount shows its own message and is never passed to the ViewModel.
            if (!itemData.enableInfo.isEnable) {    //如果不可用
                showToast(itemData.enableInfo.msg)
                return@setOnDebouncedItemClick
            }
            viewModel.onSelectCashItem(itemData)
        }

        //处理 Item 占用的列数
        val layoutManager = viewBinding?.cashRecyclerView?.layoutManager
        // The lookup is installed only when the RecyclerView already has a GridLayoutManager.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    //如果是标题布局 则占两列
                    val viewType = adapter.getItemViewType(position)
                    // View type 101 takes two spans and every other type takes one. With two
                    // spans, a title fills its own row and the amounts below it pair up.
                    return if (viewType == 101) 2 else 1
                }
            }
        }
        // Attached after the span lookup so the first layout already uses it.
        viewBinding?.cashRecyclerView?.adapter = adapter
    }

    /**
     * 更新用户信息：现金和奖励余额展示
     * @param userInfoData 用户信息数据
     */
    private fun updateUserInfo(userInfoData: WelfareUserData) {
        WLog.d("[提现页-V2] updateUserInfo: 更新用户余额显示")

        when (userInfoData) {
            is WelfareUserData.Login -> {
                val coinRmb = WNumberUtils.formatDigits(userInfoData.coinRmbAmount, true, 1, 2, false)
                val ecpm = WNumberUtils.formatDigits(userInfoData.ecpmAmount, true, 1, 2, false)
                //美化单位文字
                WSpanUtils.with(viewBinding?.cashAmountUnit)
                    .append("元").setForegroundColor(Color.parseColor("#FF2F31"))
                    .append(" + ").setForegroundColor(Color.parseColor("#333333"))
                    .create()

                //单位显示
                viewBinding?.cashAmountUnit?.visibility = View.VISIBLE
                viewBinding?.cashRewardAmountUnit?.visibility = View.VISIBLE

                //气泡隐藏/显示
                viewBinding?.cashAmountBubble?.visibility =
                    if (userInfoData.coinRmbAmount != 0.0) View.VISIBLE else View.INVISIBLE
                viewBinding?.cashRewardAmountBubble?.visibility =
                    if (userInfoData.ecpmAmount != 0.0) View.VISIBLE else View.INVISIBLE

                // The text uses the formatted strings, while bubble visibility uses the raw
                // doubles.
                viewBinding?.cashAmount?.text = coinRmb
                viewBinding?.cashRewardAmount?.text = ecpm

                //尝试恢复引导进度
                WelfareGuideManager.tryResumeGuide()
            }
            is WelfareUserData.Logout -> {
                //暂时不处理
            }
        }
    }

    /**
     * 根据提现类型返回对应标题
     */
    private fun getTitleBySortType(sortType: CashSortType): String {
        // The when has no else branch, so a new CashSortType needs a title here before this
        // compiles.
        return when (sortType) {
            CashSortType.NORMAL -> "选择提现金额"
            CashSortType.TASK -> "助力提现"
        }
    }

    /*
-------------------------------------------引导相关-----------------------------------------------
 */
    override fun onResume() {
        super.onResume()
        //注册Handler
        WelfareGuideManager.registerGuideUIHandler(this)
    }

    override fun onPause() {
        super.onPause()
        //取消注册Handler
        WelfareGuideManager.unregisterGuideUIHandler(this)
    }

    /**
     * The getter builds a new list on each access.
     */
    override val handledSteps: List<GuideStepKey>
        get() = listOf(
            GuideStepKey.WITHDRAWAL_ITEM_VIEW,        //提现金额卡片view
            GuideStepKey.WITHDRAWAL_BTN_VIEW          //底部立即提现按钮
        )

    override fun findGuideView(viewId: Int): View? {
        // Returns null when the view is gone; this can happen because registration follows the
        // resume cycle, not the view's lifetime.
        val binding = viewBinding ?: return null
        val recyclerView = binding.cashRecyclerView ?: return null

        if (viewId == R.id.w_view_cash_item_guide) {
            //优先找 enableInfo.isEnable == true 的项
            val items = adapter.items
            // Prefers the first enabled amount card; the null-safe enableInfo check treats a
            // missing info as not enabled.
            var targetIndex = items.indexOfFirst { itemData ->
                itemData is WelfareCashItemData && itemData.enableInfo?.isEnable == true
            }
            //如果没有可用的，找第一个 WelfareCashItemData
            if (targetIndex == -1) {
                // Falls back to the first amount card whether it is enabled or not.
                targetIndex = items.indexOfFirst { itemData -> itemData is WelfareCashItemData }
            }
            if (targetIndex != -1) {
                //获取复用View
                val holder = recyclerView.findViewHolderForAdapterPosition(targetIndex) ?: return null
                return holder.itemView?.findViewById(R.id.w_view_cash_item_guide)
            }
        } else if (viewId == R.id.w_btn_withdrawal_guide) {
            //底部立即提现按钮
            return binding.btnWithdrawal
        }
        // Reached for unknown ids, or when the list holds no amount card.
        return null
    }
}
