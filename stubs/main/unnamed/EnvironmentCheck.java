// Small stand-in for a type of the ads SDK the app carried: the check whether flags can be read here.
package unnamed;

public final class EnvironmentCheck {
    /** Flags are skipped when no flag store could be opened. */
    public static boolean shouldSkipFlags() {
        return FlagRegistry.values == null;
    }
}
