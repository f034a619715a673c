package unnamed;

public final class DefaultFactoryHolder {

    /**
     * Returns the default {@link ComponentFactory}.
     */
    public static ComponentFactory defaultInstance() {
        return ComponentFactories.getDefault();
    }
}
