// Small stand-in for a type of the ads SDK the app carried: a raw HTTP response: status, headers and body.
package unnamed;

import java.util.Map;

public class RequestResponse {
    public final int statusCode;
    public final Map<String, String> headers;
    public final byte[] data;

    public RequestResponse(int statusCode, Map<String, String> headers, byte[] data) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.data = data;
    }
}
