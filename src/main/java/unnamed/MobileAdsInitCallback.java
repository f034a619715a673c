/*
 * Completes mobile ads initialization for its owner. Both outcomes mark the owner initialized and
 * log an event with the time elapsed since the owner's start. Success then hands the result text
 * to an InitCompleteTask on the owner's executor. Failure completes the owner's result task with
 * an exception.
 */
package unnamed;

import javax.annotation.Nullable;

public final class MobileAdsInitCallback implements CompletionCallback {
    public final MobileAdsInitializer owner;

    public MobileAdsInitCallback(MobileAdsInitializer initializer) {
        this.owner = initializer;
    }

    @Override
    public final void onSuccess(@Nullable Object result) {
        // Any non-null result that is not a String throws ClassCastException here, before the
        // owner is touched.
        String resultText = (String) result;
        synchronized (this) {
            MobileAdsInitializer.setInitialized(this.owner, true);
            MobileAdsInitializer.logInitEvent(this.owner, "com.google.android.gms.ads.MobileAds", true, "", (int) (AdsCore.getClock().now() - MobileAdsInitializer.getStartTime(this.owner)));
            MobileAdsInitializer.getExecutor(this.owner).execute(new InitCompleteTask(this, resultText));
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        synchronized (this) {
            MobileAdsInitializer.setInitialized(this.owner, true);
            MobileAdsInitializer.logInitEvent(this.owner, "com.google.android.gms.ads.MobileAds", false, "Internal Error.", (int) (AdsCore.getClock().now() - MobileAdsInitializer.getStartTime(this.owner)));
            // A new Exception with no message is set; the received Throwable is not passed on.
            MobileAdsInitializer.getResultTask(this.owner).setException(new Exception());
        }
    }
}
