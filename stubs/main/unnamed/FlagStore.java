// Small stand-in for a type of the ads SDK the app carried: the flag store the service clients read (the same values as FlagSource).
package unnamed;

public final class FlagStore {
    private static final FlagStore INSTANCE = new FlagStore();

    public static FlagStore instance() {
        return INSTANCE;
    }

    public <T> T getValue(Flag<T> flag) {
        return FlagSource.getInstance().getValue(flag);
    }
}
