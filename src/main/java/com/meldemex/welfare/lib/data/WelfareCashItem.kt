package com.meldemex.welfare.lib.data

/**
 * 福利提现数据
 */
sealed class WelfareCashItem
