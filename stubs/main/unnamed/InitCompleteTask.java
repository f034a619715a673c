// Small stand-in for a type of the ads SDK the app carried: the task finishing a successful initialization with its result.
package unnamed;

public final class InitCompleteTask implements Runnable {
    private final MobileAdsInitCallback callback;
    private final String result;

    public InitCompleteTask(MobileAdsInitCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        MobileAdsInitializer.getResultTask(callback.owner).set(result);
    }
}
