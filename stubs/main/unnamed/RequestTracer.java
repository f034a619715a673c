// Small stand-in for a type of the ads SDK the app carried: the tracer of HTTP requests, logging them when verbose logging is on.
package unnamed;

import android.util.Log;

import java.util.Map;

public class RequestTracer {
    private final String tag;

    /** A null tag logs under "Ads". */
    public RequestTracer(String tag) {
        this.tag = tag == null ? "Ads" : tag;
    }

    public static boolean isEnabled() {
        return Log.isLoggable("Ads", Log.VERBOSE);
    }

    public void traceRequest(String url, String method, Map<String, String> headers, byte[] body) {
        Log.v(tag, method + " " + url + " " + headers + (body == null ? "" : " (" + body.length + " bytes)"));
    }
}
