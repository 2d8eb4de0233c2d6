/*
 * Builds WelfareHistoryViewModel instances for a ViewModelProvider, giving each one the repository
 * and HistoryType held by the factory, and rejects any other requested class.
 */
package com.meldemex.welfare.lib.features.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.meldemex.welfare.lib.inter.WelfareRepository

class WelfareHistoryViewModelFactory(private val repository: WelfareRepository,private val type: HistoryType) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The default implementation calls the single-argument create below, so the extras are not
        // used.
        return super.create(modelClass, extras)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // 确保 modelClass 是 WelfareHistoryViewModel
        if (modelClass.isAssignableFrom(WelfareHistoryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WelfareHistoryViewModel(repository, type) as T
        }
        // Reached for any class that is neither WelfareHistoryViewModel nor one of its supertypes,
        // such as an unrelated ViewModel subclass.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
