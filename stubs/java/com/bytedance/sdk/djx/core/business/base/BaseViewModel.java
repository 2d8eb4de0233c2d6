// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// the SDK's base ViewModel, which the app's drama ViewModel extends.
package com.bytedance.sdk.djx.core.business.base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
