// Small stand-in for a type of the ads SDK the app carried: the sample reader of the full budget tier.
package unnamed;

public class FullBudgetReader extends SampleReader {
    public FullBudgetReader(CallHandle callHandle) {
        super(callHandle);
    }
}
