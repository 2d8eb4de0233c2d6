/*
 * Routes field-change events from the view model to their handlers; a coin change passes both old
 * and new values onward.
 */
package com.meldemex.welfare.lib.features.main

internal fun WelfareMainMvvmFragment.handleFieldEvent(
    event: WelfareMainFieldEvent
) {

    when (event) {

        /*
        * coin
        * */

        is WelfareMainFieldEvent.CoinChanged -> {

            handleCoinChanged(
                event.oldValue,
                event.newValue
            )

        }

    }

}
