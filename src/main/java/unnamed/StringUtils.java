package unnamed;

import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Static utility methods pertaining to {@code String} instances.
 */

public final class StringUtils {

    private static final Logger log =
            Logger.getLogger(StringUtils.class.getName());

    /**
     * It returns an empty string if value = null
     */
    public static String emptyIfNull(@NullableDecl String value) {
        // Maps null to the empty string; other values pass through.
        return (value == null) ? "" : value;
    }

    public static boolean isNullOrEmpty(@NullableDecl String string) {
        return string == null || string.isEmpty();
    }

    public static String nullIfEmpty(@NullableDecl String value) {
        // Maps both null and the empty string to null.
        return isNullOrEmpty(value) ? null : value;
    }
}
