// Small stand-in for a type of the ads SDK the app carried: a flag: a key and the value used when no value is stored for it.
package unnamed;

public final class Flag<T> {
    public final String key;
    public final T defaultValue;

    public Flag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
