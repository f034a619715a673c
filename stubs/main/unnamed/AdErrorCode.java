// Small stand-in for a type of the ads SDK the app carried: the ad error codes.
package unnamed;

public final class AdErrorCode {
    public static final int INTERNAL_ERROR = 0;
}
