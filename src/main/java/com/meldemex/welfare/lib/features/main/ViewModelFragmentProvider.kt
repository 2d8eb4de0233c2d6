package com.meldemex.welfare.lib.features.main

import androidx.fragment.app.Fragment

/**
 * ViewModel Fragment Provider
 *
 * 用于 viewModels()
 *
 * 返回：
 * 当前 Fragment
 * */
internal fun WelfareMainMvvmFragment.fragmentOwner():Fragment{

    // Returned as the owner for viewModels(), scoping the ViewModel to this fragment.
    return this

}
