/*
 * Declares suspending ad requests keyed by a WelfareAdSource and bound to a LifecycleOwner; only
 * the reward request returns a value, a WelfareResult of RewardDomain.
 */
package com.meldemex.welfare.net.provider

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.domain.RewardDomain

interface WelfareAdProvider {
    suspend fun requestRewardAd(owner: LifecycleOwner, source: WelfareAdSource): WelfareResult<RewardDomain>

    suspend fun requestNativeAd(owner: LifecycleOwner, source: WelfareAdSource, parent: ViewGroup)
}
