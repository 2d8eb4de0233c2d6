/*
 * Holds the module's process-wide dependencies, all set once by init(): the config, a
 * screen-adapted application context, the repository (wrapped in WelfareRepositoryDecorator when
 * reminderWithdrawCash is on), and the action handler. init() must run before create(), which
 * throws otherwise; release() clears these so init() can run again. Main-page data is pushed
 * synchronously to registered Consumer listeners through changeMainPageData(). User-state changes
 * go through a one-slot channel that keeps only the newest pending event, exposed to the module as
 * a Flow.
 */
package com.meldemex.welfare.lib

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Bundle
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentManager
import com.kongzue.dialogx.DialogX
import com.meldemex.welfare.lib.domain.MainPageDomain
import com.meldemex.welfare.lib.features.guide.WelfareGuideManager
import com.meldemex.welfare.lib.features.main.WelfareMainMvvmFragment
import com.meldemex.welfare.lib.inter.WelfareActionHandler
import com.meldemex.welfare.lib.inter.WelfareRepository
import com.meldemex.welfare.lib.inter.WelfareRepositoryDecorator
import com.meldemex.welfare.lib.internal.InternalChangeListener
import com.meldemex.welfare.lib.utils.WAdaptScreenUtils
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WSoundManager
import com.meldemex.welfare.lib.utils.WSpUtils
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * 金币福利系统的全局管理器 (Helper) - 单例对象。
 *
 * 作为整个模块的唯一入口和配置中心，职责包括：
 * 1.  **初始化**: 通过 [init] 方法注入全局版配置 [WelfareConfig]。
 * 2.  **配置暴露**: 将 [WelfareConfig] 中的各项能力（如回调、配置）作为属性暴露给其他组件使用。
 * 3.  **实例创建**: 提供 [create] 方法，作为“工厂”来创建并添加主功能 Fragment [WelfareMainMvvmFragment]。
 * 4.  **通用工具持有**: 持有通用的 Context 等资源。
 */
@SuppressLint("StaticFieldLeak")
object WelfareManager {
    /**
     * Listeners are called in registration order. Adding the same listener twice makes it fire
     * twice. release() does not empty this list.
     */
    private val mainPageDataChangeListener = mutableListOf<Consumer<MainPageDomain>>()

    /**
     * 【私有 Channel】: 内部的事件发射器。
     * - 容量为 1，缓冲区已满时丢弃最旧的事件。
     */
    private val _userStateChangeEvent = Channel<Boolean>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * 【模块内 Flow】: 由 Channel 转换而来的事件流。
     * - 订阅方只能收集（collect）这个 Flow，无法直接向其发送事件。
     */
    internal val userStateChangeEvent: Flow<Boolean> = _userStateChangeEvent.receiveAsFlow()

    /**
     * 添加一个主页数据变化监听器。每当调用 changeMainPageData 时触发。
     */
    @JvmStatic
    fun addMainPageDataChangeListener(listener: Consumer<MainPageDomain>) {
        mainPageDataChangeListener.add(listener)
    }

    /**
     * The loop walks the live list, so a listener must not add or remove listeners from inside
     * accept().
     */
    internal fun changeMainPageData(data: MainPageDomain) {
        for (listener in mainPageDataChangeListener) {
            listener.accept(data)
        }
    }

    /**
     * 适配屏幕
     */
    private fun adjustAutoSize(context: Context): Context {
        // The wrapper owns a new Resources instance built from the application's assets, metrics
        // and configuration, and the width adaptation is applied to that instance.
        return object : ContextWrapper(context) {
            private var mResources: Resources? = super.getResources()
                .let { Resources(it.assets, it.displayMetrics, it.configuration) }

            override fun getResources(): Resources? {
                // adaptWidth runs on every getResources() call with a design width of 375, so the
                // adaptation is reapplied each time resources are read, not only once.
                mResources?.apply { WAdaptScreenUtils.adaptWidth(this, 375) }
                return mResources
            }
        }
    }

    /**
     * 初始化管理器，并注入主应用的配置。
     *
     * @param context 应用上下文，内部使用其 ApplicationContext 避免内存泄漏。
     * @param config   主应用实现的依赖注入配置。
     */
    @JvmStatic
    fun init(context: Context, config: WelfareConfig) {
        // A second call logs and returns without touching any field. To reconfigure, call
        // release() first.
        if (welfareConfig != null) {
            WLog.eTag("fuli", "WelfareManager", "福利模块已初始化，重复调用 init()")
            return
        }
        // The config is stored before the repository and handler checks below. If one of them
        // throws, isInit already reports true and a later init() stops at the guard above.
        this.welfareConfig = config

        // 适配屏幕
        this.context = adjustAutoSize(context.applicationContext)

        // 初始化 DialogX
        if (config.initDialogX) {
            // DialogX is given the wrapped context, so dialogs see the adapted resources.
            this.context?.apply {
                DialogX.init(this)
            }
        }

        // 初始化日志
        WLog.init("fuli", config.isDebug)

        val appContext = this.context
            ?: throw IllegalStateException("Context in WelfareManager is null, cannot initialize WSpUtils.")
        WSpUtils.init(appContext)

        this.context?.let {
            WSoundManager.init(
                context = it,
                preloadResIds = listOf(
                    R.raw.w_raw_coin_change
                )
            )
            WLog.d("[WelfareManager] 音频管理器初始化完成")
        }

        // 根据配置决定是否包装 Repository
        var finalRepository = config.welfareRepository
            ?: throw IllegalArgumentException("WelfareRepository 不能为空，请在 WelfareConfig 中提供实现！")

        // When this flag is on, repository calls pass through the decorator, which reports user
        // data changes to InternalChangeListener.
        if (config.reminderWithdrawCash) {
            WLog.d("[WelfareManager] 开启金币变化提醒功能，自动包装 Repository")
            finalRepository = WelfareRepositoryDecorator(
                repository = finalRepository,
                userDomainChangeListener = InternalChangeListener
            )
        }

        this.welfareRepository = finalRepository

        this.actionHandler = config.actionHandler
            ?: throw IllegalArgumentException("WelfareActionHandler 不能为空，请在 WelfareConfig 中提供实现！")

        // The guide manager is initialised last, after the repository and action handler are in
        // place.
        WelfareGuideManager.init(config)
    }


    /**
     * 检查管理器是否已完成初始化。
     */
    @JvmStatic
    val isInit: Boolean
        get() = welfareConfig != null

    /**
     * 创建一个 WelfareMainMvvmFragment 的实例，用于在主应用中展示金币福利主页面。
     * 此方法会进行必要的初始化检查，确保 Manager 在使用前已正确配置。
     *
     * @param fragmentManager 主应用的 FragmentManager。
     * @param containerId     用于承载 WelfareMainMvvmFragment 的容器 ID。
     * @param backBtn         是否显示返回按钮。
     */
    @JvmStatic
    @JvmOverloads
    fun create(
        fragmentManager: FragmentManager,
        containerId: Int,
        backBtn: Boolean = false
    ) {
        // Only the config is checked here. The repository and action handler are assumed set,
        // because init() throws before finishing if either is missing.
        if (welfareConfig == null) {
            throw NullPointerException("WelfareConfig 不能为空，请先调用 init() 进行初始化！")
        }

        val welfareFragmentTag = "WelfareMainFragment"

        // If a fragment with this tag is already added, nothing happens. A new containerId or
        // backBtn value is ignored on repeat calls.
        var welfareFragment = fragmentManager.findFragmentByTag(welfareFragmentTag)
        if (welfareFragment == null) {
            welfareFragment = WelfareMainMvvmFragment()
            val bundle = Bundle()
            // The fragment reads this key to decide whether to show its back button.
            bundle.putBoolean("extra_is_show_back_btn", backBtn)
            welfareFragment.arguments = bundle
            // commit() is asynchronous, so the tag lookup above finds this fragment only after the
            // transaction has run.
            fragmentManager.beginTransaction()
                .add(containerId, welfareFragment, welfareFragmentTag)
                .commit()
        }
    }

    /**
     * 【模块内属性】存储在 init 中注入的依赖
     */
    /** 全局版配置*/
    internal var welfareConfig: WelfareConfig? = null

    /**
     * 【公共持有的属性】：也是在 init 中初始化的
     * 供外部组件使用
     */
    /** 通用 Context（经屏幕适配包装的 ApplicationContext） */
    @JvmField
    var context: Context? = null

    /** 【供外部使用】获取非空的 context，未初始化时抛出异常 */
    @JvmStatic
    fun getContext(): Context = context ?: throw NullPointerException("Context in WelfareManager is null")

    /**
     * 【内部使用】获取主应用提供的仓库代理实现
     * 根据配置，它可能是被包装过的，以实现全局监听。
     */
    internal var welfareRepository: WelfareRepository? = null

    /** 【内部使用】获取主应用提供的行为处理接口。*/
    internal var actionHandler: WelfareActionHandler? = null


    /**
     * 释放所有缓存的实例和注入的依赖，供模块卸载或重置时调用。
     */
    @JvmStatic
    fun release() {
        // After this, isInit is false, create() throws, and getContext() throws. Main-page
        // listeners and any pending user-state event are kept.
        welfareConfig = null
        welfareRepository = null
        actionHandler = null
        context = null
    }

    /**
     * 移除主页数据变化监听器。
     */
    @JvmStatic
    fun removeMainPageDataChangeListener(listener: Consumer<MainPageDomain>) {
        // Removes one matching entry and does nothing if the listener is absent.
        mainPageDataChangeListener.remove(listener)
    }


    /**
     * 通知用户状态已发生变化
     */
    @JvmStatic
    fun onUserStateChange() {
        // With capacity 1 and DROP_OLDEST, trySend does not fail because the buffer is full.
        // Several calls made before anyone collects leave a single pending true, and with several
        // collectors each event reaches only one of them.
        _userStateChangeEvent.trySend(true)
    }
}
