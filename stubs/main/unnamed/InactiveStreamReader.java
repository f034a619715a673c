// Small stand-in for a type of the ads SDK the app carried: the sample reader of a stream that is not active.
package unnamed;

public class InactiveStreamReader extends SampleReader {
    public InactiveStreamReader(CallHandle callHandle) {
        super(callHandle);
    }
}
