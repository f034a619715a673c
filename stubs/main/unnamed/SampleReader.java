// Small stand-in for a type of the ads SDK the app carried: a reader of a call's media samples (one class per budget tier).
package unnamed;

public abstract class SampleReader {
    public final CallHandle callHandle;

    protected SampleReader(CallHandle callHandle) {
        this.callHandle = callHandle;
    }
}
