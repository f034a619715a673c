// Small stand-in for a type of the ads SDK the app carried: the configuration an ad task runs with.
package unnamed;

public class AdTaskConfig {
}
