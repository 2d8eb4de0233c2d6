package com.meldemex.welfare.lib.features.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the ViewModelProvider.Factory for the fragment's viewModels delegate:
// the owner's default factory, falling back to the fragment's own.
class WelfareMainMvvmFragmentFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the owner here triggers its lazy creation on the first factory request.
        val owner = ownerDelegate.value
        // Owners that do not expose a default factory fall back to the fragment's own factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
