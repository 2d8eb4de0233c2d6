package com.meldemex.welfare.lib.features.main

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel Owner Provider
 *
 * 延迟生成 ViewModelStoreOwner
 *
 * OwnerProducer ->
 * ViewModelStoreOwner
 *
 * */
internal fun viewModelOwner(
    ownerProducer: () -> ViewModelStoreOwner
): ViewModelStoreOwner {

    // Calls the producer on every invocation. Nothing is cached here.
    return ownerProducer()

}
