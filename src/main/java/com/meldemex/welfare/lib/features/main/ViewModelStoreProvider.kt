package com.meldemex.welfare.lib.features.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 获取 ViewModelStore
 *
 * 依赖外部延迟提供 Owner
 * */
internal fun viewModelStore(
    owner: Lazy<ViewModelStoreOwner>
): ViewModelStore = owner.value.viewModelStore
