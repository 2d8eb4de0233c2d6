/*
 * Collects the settings of the welfare library into one immutable value. Callers fill a chained
 * Build object and call build(), which copies every builder field into a WelfareConfig. The config
 * holds the unit label, debug flag, check-in mode and optional main-page data. That data is either
 * supplied eagerly or through LazyData, which loads it from a repository. It also holds hooks for
 * actions and for creating the pull-to-refresh header.
 */
package com.meldemex.welfare.lib

import android.content.Context
import com.meldemex.welfare.lib.domain.MainPageDomain
import com.meldemex.welfare.lib.inter.WelfareActionHandler
import com.meldemex.welfare.lib.inter.WelfareRepository
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader

/**
 * The constructor is internal, so code outside this module gets a config only through Build.
 * Nothing here requires initMainPageData, lazyInitMainPageData or welfareRepository to be set.
 */
data class WelfareConfig internal constructor(
    val unit: String,
    val isDebug: Boolean,
    val initMainPageData: MainPageDomain? = null,
    val lazyInitMainPageData: LazyData? = null,
    val welfareRepository: WelfareRepository? = null,
    val actionHandler: WelfareActionHandler? = null,
    val refreshHeaderCreator: Creator<RefreshHeader>,
    val reminderWithdrawCash: Boolean = false,
    val initDialogX: Boolean,
    val checkInMode: CheckInMode,
) {

    /**
     * Each field is read from the builder once, at this call, so setter calls made afterwards do
     * not change a config already built.
     */
    constructor(build: Build) : this(
        build.unit,
        build.isDebug,
        build.initMainPageData,
        build.lazyInitMainPageData,
        build.welfareRepository,
        build.actionHandler,
        build.refreshHeaderCreator,
        build.reminderWithdrawCash,
        build.initDialogX,
        build.checkInMode
    )

    interface LazyData {
        // The caller passes in the repository and the config itself. isUseCache is true unless the
        // caller asks otherwise, and a null result is allowed.
        suspend fun get(
            repository: WelfareRepository,
            config: WelfareConfig,
            isUseCache: Boolean = true
        ): MainPageDomain?

        fun isInitialized(): Boolean
    }

    enum class CheckInMode {
        Week, Day
    }

    /**
     * Being a fun interface, it can be given as a lambda, such as Creator { ctx ->
     * ClassicsHeader(ctx) }.
     */
    fun interface Creator<T> {
        fun create(context: Context): T
    }

    class Build {

        internal var unit: String = "金币"
        internal var isDebug = false
        internal var initMainPageData: MainPageDomain? = null
        internal var lazyInitMainPageData: LazyData? = null
        internal var welfareRepository: WelfareRepository? = null
        internal var actionHandler: WelfareActionHandler? = null
        internal var checkInMode: CheckInMode = CheckInMode.Week
        /**
         * The default makes a new ClassicsHeader for each Context it is given.
         */
        internal var refreshHeaderCreator: Creator<RefreshHeader> = object : Creator<RefreshHeader> {
            override fun create(context: Context): RefreshHeader = ClassicsHeader(context)
        }
        /**
         * This is true here, while the primary constructor defaults it to false, so configs made
         * through Build remind unless the caller sets it to false.
         */
        internal var reminderWithdrawCash = true
        internal var initDialogX: Boolean = true

        fun setLazyInitMainPageData(lazyInitMainPageData: LazyData): Build {
            this.lazyInitMainPageData = lazyInitMainPageData
            return this
        }
        fun setInitMainPageData(initMainPageData: MainPageDomain): Build {
            this.initMainPageData = initMainPageData
            return this
        }

        fun setUnit(unit: String): Build {
            this.unit = unit
            return this
        }

        fun setDebug(debug: Boolean): Build {
            this.isDebug = debug
            return this
        }

        fun setRepository(repository: WelfareRepository): Build {
            this.welfareRepository = repository
            return this
        }

        fun setActionHandler(handler: WelfareActionHandler): Build {
            this.actionHandler = handler
            return this
        }

        fun setCheckInMode(mode: CheckInMode): Build {
            this.checkInMode = mode
            return this
        }

        fun setRefreshHeaderCreator(creator: Creator<RefreshHeader>): Build {
            this.refreshHeaderCreator = creator
            return this
        }

        fun setReminderWithdrawCash(enable: Boolean): Build {
            this.reminderWithdrawCash = enable
            return this
        }

        fun setInitDialogX(initDialogX: Boolean): Build {
            this.initDialogX = initDialogX
            return this
        }

        /**
         * It can be called more than once, and each call returns a separate config taken from the
         * builder's current values.
         */
        fun build(): WelfareConfig {
            return WelfareConfig(this)
        }
    }


}
