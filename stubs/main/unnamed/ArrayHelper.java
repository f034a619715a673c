// Small stand-in for a type of the ads SDK the app carried: array helpers.
package unnamed;

public final class ArrayHelper {
    public static <T> boolean contains(T[] array, T value) {
        if (array != null) {
            for (T item : array) {
                if (item == null ? value == null : item.equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }
}
