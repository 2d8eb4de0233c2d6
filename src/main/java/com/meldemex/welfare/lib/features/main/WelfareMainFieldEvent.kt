/*
 * Carries a coin change; for example, 10 to 15 lets a receiver work out a gain of 5.
 */
package com.meldemex.welfare.lib.features.main

/**
 * 福利主页面字段事件
 *
 */
sealed class WelfareMainFieldEvent {
    data class CoinChanged(val oldValue: Int, val newValue: Int) : WelfareMainFieldEvent()
}
