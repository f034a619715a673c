// Small stand-in for a type of the ads SDK the app carried: the real-time-bidding ad configuration.
package unnamed;

public class RtbConfig {
}
