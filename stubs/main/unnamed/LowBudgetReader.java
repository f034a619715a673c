// Small stand-in for a type of the ads SDK the app carried: the sample reader of the low budget tier.
package unnamed;

public class LowBudgetReader extends SampleReader {
    public final StreamScheme scheme;

    public LowBudgetReader(CallHandle callHandle, StreamScheme scheme) {
        super(callHandle);
        this.scheme = scheme;
    }
}
