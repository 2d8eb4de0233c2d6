/*
 * Keys a GuideUIHandler lists in handledSteps to declare the guide steps it processes.
 */
package com.meldemex.welfare.lib.features.guide

enum class GuideStepKey {
    LOGIN,
    LOGIN_WAIT,
    REWARD_AD,
    WITHDRAWAL_ENTRY_VIEW,
    WITHDRAWAL_ITEM_VIEW,
    WITHDRAWAL_BTN_VIEW,
    CHECK_IN,
    CHECK_IN_BTN_VIEW,
    END
}
