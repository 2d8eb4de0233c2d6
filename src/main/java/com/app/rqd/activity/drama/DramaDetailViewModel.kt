/*
 * Declares a view model subclass that adds no members to BaseViewModel.
 */
package com.app.rqd.activity.drama

import com.bytedance.sdk.djx.core.business.base.BaseViewModel

class DramaDetailViewModel : BaseViewModel() {
}
