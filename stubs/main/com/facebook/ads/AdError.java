// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.AdError): why a load failed.
package com.facebook.ads;

public class AdError {
    public static final int NO_FILL = 1001;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
