// Stand-in for the Google Mobile Ads SDK's LoadAdError (named AdLoadError): why a rewarded load
// failed.
package unnamed;

public class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
