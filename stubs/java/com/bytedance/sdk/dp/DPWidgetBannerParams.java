// Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not served; needs the vendor's servers):
// options of one widget kind; the app only passes them through, and the stand-in's widgets have none.
package com.bytedance.sdk.dp;

public class DPWidgetBannerParams {
}
