// Small stand-in for a type of the ads SDK the app carried: the SDK's core singletons: the live call entries and the clock.
package unnamed;

public final class AdsCore {
    public interface Clock {
        long now();
    }

    private static final CallRegistry CALL_ENTRIES = new CallRegistry();
    private static final Clock CLOCK = System::currentTimeMillis;

    public static CallRegistry getCallEntries() {
        return CALL_ENTRIES;
    }

    public static Clock getClock() {
        return CLOCK;
    }
}
