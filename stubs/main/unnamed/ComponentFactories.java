// Small stand-in for a type of the ads SDK the app carried: the holder of the default component factory.
package unnamed;

public final class ComponentFactories {
    private static final ComponentFactory DEFAULT = new ComponentFactory();

    public static ComponentFactory getDefault() {
        return DEFAULT;
    }
}
