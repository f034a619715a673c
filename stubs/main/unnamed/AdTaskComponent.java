// Small stand-in for a type of the ads SDK the app carried: an ad task component made of its configuration and executor.
package unnamed;

public final class AdTaskComponent {
    public final AdTaskConfig config;
    public final AdTaskExecutor executor;

    public AdTaskComponent(AdTaskConfig config, AdTaskExecutor executor) {
        this.config = config;
        this.executor = executor;
    }
}
