package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not
 * rebuilt here: a banner ad (never delivered by this stand-in).
 */
public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void destroy();
}
