/*
 * Factory that builds an AdTaskComponent from whatever the config and executor providers supply at
 * the time get() is called.
 */
package unnamed;

public final class AdTaskComponentProvider implements ValueFactory {
    public final ValueProvider<AdTaskConfig> configProvider;
    public final ValueProvider<AdTaskExecutor> executorProvider;

    public AdTaskComponentProvider(ValueProvider<AdTaskConfig> configProvider, ValueProvider<AdTaskExecutor> executorProvider) {
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    public static AdTaskComponentProvider create(ValueProvider<AdTaskConfig> configProvider, ValueProvider<AdTaskExecutor> executorProvider) {
        return new AdTaskComponentProvider(configProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // Each call queries both providers again and returns a new component; nothing is cached
        // here.
        return new AdTaskComponent(this.configProvider.get(), this.executorProvider.get());
    }
}
