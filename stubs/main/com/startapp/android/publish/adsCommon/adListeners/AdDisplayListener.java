// Stand-in for the StartApp SDK's display listener (adListeners.AdDisplayListener).
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.StartAppAd;

public interface AdDisplayListener {
    void adDisplayed(StartAppAd ad);

    void adHidden(StartAppAd ad);

    void adNotDisplayed(StartAppAd ad);
}
