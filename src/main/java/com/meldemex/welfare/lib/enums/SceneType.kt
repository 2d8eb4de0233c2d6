/*
 * Scene constants, each with an integer code grouped by hundreds (1xx, 2xx, 3xx, 6xx);
 * SceneTypeAdapter writes and reads these codes.
 */
package com.meldemex.welfare.lib.enums

enum class SceneType(val code: Int) {

    NEWS_FLOAT(101),
    NEWS_FIXED(102),
    VIDEO_FLOAT(103),
    WELFARE_FIXED_1(104),
    WELFARE_FIXED_2(105),
    HIDE_CHECK_IN_WEEK(106),
    HIDE_CHECK_IN_DAY(107),
    HIDE_TREASURE_CHEST(108),
    HIDE_NEW_USER_GUIDE(109),

    LIST_CHECK_IN(201),

    POPUP_CHECK_IN(301),
    POPUP_DRINK(302),
    POPUP_EAT(303),

    INVITED_INVITER(601),
    INVITED_INVITEE(602);
}
