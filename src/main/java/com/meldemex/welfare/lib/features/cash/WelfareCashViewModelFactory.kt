/*
 * Builds WelfareCashViewModel from a repository and a config captured at construction; the config
 * defaults to WelfareManager.welfareConfig read when the factory is made, not when create runs.
 */
package com.meldemex.welfare.lib.features.cash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.inter.WelfareRepository

/**
 * ViewModel 工厂类，用于创建 WelfareCashViewModel 实例。
 * 
 * 职责：
 * 1. 注入 WelfareRepository 依赖，使 ViewModel 可以通过构造函数接收外部依赖。
 * 2. 注入 WelfareConfig 配置（可为空，默认取 WelfareManager 中的配置）。
 */
class WelfareCashViewModelFactory(
    private val repository: WelfareRepository,
    private val config: WelfareConfig? = WelfareManager.welfareConfig
) : ViewModelProvider.Factory {

    /**
     * The library's default implementation forwards to the one-argument create, so extras are
     * ignored and both entry points share one class check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return super.create(modelClass, extras)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WelfareCashViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WelfareCashViewModel(repository, config) as T
        }
        // Rejects any class that is neither WelfareCashViewModel nor one of its supertypes.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
