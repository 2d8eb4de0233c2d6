/*
 * The four states a check-in day can be in.
 */
package com.meldemex.welfare.lib.enums

enum class CheckInDayState {
    LOCKED,
    AVAILABLE,
    CHECKED_IN,
    MAKE_UP
}
