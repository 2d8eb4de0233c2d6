/*
 * Contract for one guide step, suspended with a scope, the config and a UI handler.
 */
package com.meldemex.welfare.lib.features.guide

import com.meldemex.welfare.lib.WelfareConfig

import kotlinx.coroutines.CoroutineScope

interface GuideStep {

    @Throws(InterruptedException::class)
    suspend fun execute(serviceScope: CoroutineScope, config: WelfareConfig, handler: GuideUIHandler)
}
