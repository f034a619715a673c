// Small stand-in for a type of the ads SDK the app carried: the executor an ad task runs on.
package unnamed;

public class AdTaskExecutor {
}
