// Small stand-in for a type of the ads SDK the app carried: the sample reader of the middle budget tier.
package unnamed;

public class MidBudgetReader extends SampleReader {
    public final StreamScheme scheme;

    public MidBudgetReader(CallHandle callHandle, StreamScheme scheme) {
        super(callHandle);
        this.scheme = scheme;
    }
}
