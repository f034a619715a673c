// Small stand-in for a type of the ads SDK the app carried: the source of flag values: the stored value, else the flag's default.
package unnamed;

public final class FlagSource {
    private static final FlagSource INSTANCE = new FlagSource();

    public static FlagSource getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Flag<T> flag) {
        Object stored = FlagRegistry.values == null ? null : FlagRegistry.values.getAll().get(flag.key);
        return stored != null ? (T) stored : flag.defaultValue;
    }
}
