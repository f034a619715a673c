// Stand-in for the Google Mobile Ads SDK's AdError as the rewarded show callback gets it
// (AdShowError): why showing failed.
package unnamed;

public class AdShowError {
    public final int code;
    public final String message;

    public AdShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
