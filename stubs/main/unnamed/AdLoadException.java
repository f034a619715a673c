// Small stand-in for a type of the ads SDK the app carried: the failure of an ad load, with its error code.
package unnamed;

public class AdLoadException extends Exception {
    public final int errorCode;

    public AdLoadException(int errorCode) {
        super("Ad load failed with error code " + errorCode);
        this.errorCode = errorCode;
    }
}
