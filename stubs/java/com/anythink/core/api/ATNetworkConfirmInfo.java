// Stand-in for the TopOn / AnyThink ad SDK (com.anythink, not served; needs the vendor's servers):
// passed to a download-confirm callback; the stand-in never calls it.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
