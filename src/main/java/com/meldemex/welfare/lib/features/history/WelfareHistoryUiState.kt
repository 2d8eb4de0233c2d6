/*
 * Immutable snapshot of the history screen, replaced by copies on each change. Paging stops once a
 * page comes back empty.
 */
package com.meldemex.welfare.lib.features.history

import com.meldemex.welfare.lib.data.WelfareHistoryItemData
import com.meldemex.welfare.lib.data.WelfareUserData

data class WelfareHistoryUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val userData: WelfareUserData? = null,
    val items: List<WelfareHistoryItemData> = emptyList(),
    val pageIndex: Int = 0,
    val hasMore: Boolean = true
)
