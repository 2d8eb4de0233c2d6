/*
 * Builds WelfareMainViewModel for a ViewModelProvider, passing the repository, the back-button
 * flag and a config that falls back to WelfareManager.welfareConfig, read when this factory is
 * built.
 */
package com.meldemex.welfare.lib.features.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.inter.WelfareRepository

internal class WelfareMainViewModelFactory(
    private val repository: WelfareRepository,
    private val config: WelfareConfig? = WelfareManager.welfareConfig,
    private val isShowBackBtn: Boolean,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WelfareMainViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WelfareMainViewModel(repository, config, isShowBackBtn) as T
        }
        // Any other requested ViewModel class fails here, with its name in the message.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
