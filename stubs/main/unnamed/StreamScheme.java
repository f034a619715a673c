// Small stand-in for a type of the ads SDK the app carried: a stream scheme with the budget thresholds of its reader tiers.
package unnamed;

public class StreamScheme {
    public final int lowThreshold;
    public final int highThreshold;

    public StreamScheme(int lowThreshold, int highThreshold) {
        this.lowThreshold = lowThreshold;
        this.highThreshold = highThreshold;
    }
}
