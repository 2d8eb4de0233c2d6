/*
 * Turns one-off WelfareMainEvent values from the view model into actions on the fragment: a toast,
 * showing or hiding a cancelable loading dialog, and ending a pull-to-refresh. observeEvents calls
 * it once for each event it collects.
 */
package com.meldemex.welfare.lib.features.main

/*
* WelfareMainEvent:
*
* ├── ShowToast
* ├── Loading
* └── FinishRefresh
*
*
* 功能：
*
* 处理
*
* 一次性事件
*
*
* 包括：
*
* Toast
* Loading
* UI刷新完成
* */
internal fun WelfareMainMvvmFragment.handleEvent(
    event: WelfareMainEvent
) {

    when (event) {

        // -------------------------------------------------
        // Toast
        // -------------------------------------------------
        is WelfareMainEvent.ShowToast -> {

            showToast(event.msg)

        }

        // -------------------------------------------------
        // Loading
        // -------------------------------------------------
        is WelfareMainEvent.Loading -> {

            /*
            * loading
            * */
            if (event.isLoading) {

                showLoadingDialog(cancelable = true)

            } else {

                hideLoadingDialog()

            }

        }

        // -------------------------------------------------
        // FinishRefresh
        // -------------------------------------------------
        WelfareMainEvent.FinishRefresh -> {

            // A null binding, as when the view is gone, makes this a no-op, and finishRefresh runs
            // only while the layout is refreshing, so a repeated FinishRefresh does nothing.
            viewBinding?.wRefreshLayout
                ?.takeIf { it.isRefreshing }
                ?.finishRefresh()

        }

    }

}
