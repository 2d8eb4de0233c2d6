// Stand-in for the TopOn / AnyThink ad SDK (com.anythink, not served; needs the vendor's servers):
// the second argument of NativeAd.prepare (the app passes null).
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
