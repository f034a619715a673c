// Small stand-in for a type of the ads SDK the app carried: a Volley string request with the caller's headers and body.
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class TrackedStringRequest extends StringRequest {
    private final byte[] body;
    private final Map<String, String> headers;
    public final RequestTracer tracer;

    public TrackedStringRequest(RequestHelper helper, int method, String url, PendingResponse<String> listener, RequestErrorListener errorListener, byte[] body, Map<String, String> headers, RequestTracer tracer) {
        super(method, url, listener, errorListener);
        this.body = body;
        this.headers = headers;
        this.tracer = tracer;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers == null ? super.getHeaders() : headers;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return body == null ? super.getBody() : body;
    }
}
