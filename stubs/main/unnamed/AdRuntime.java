// Small stand-in for a type of the ads SDK the app carried: the SDK runtime's preparation before a device check; this process
// needs none.
package unnamed;

public final class AdRuntime {
    public static void prepare() {
    }
}
