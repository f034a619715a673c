package unnamed;

/** What AdShower reports about a rewarded ad: closed after watching, dismissed unseen, or failed. */
public interface AdCallback {
    /**
     * The three outcomes are separate, so callers can tell closing from dismissing and failing.
     */
    void onAdClosed();

    void onAdDismissed();

    void onAdFailed();
}
