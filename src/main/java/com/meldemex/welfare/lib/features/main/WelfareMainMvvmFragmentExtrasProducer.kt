package com.meldemex.welfare.lib.features.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the CreationExtras for the fragment's viewModels delegate:
// the given producer first, then the owner's defaults, then Empty.
class WelfareMainMvvmFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * Caller-supplied extras take priority; a null result from the producer falls through to the
     * owner's defaults.
     */
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val result: CreationExtras? = extrasProducer.invoke()
            if (result != null) {
                return result
            }
        }
        // The owner is resolved only when no producer extras are available.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
