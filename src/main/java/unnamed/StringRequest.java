/*
 * Decodes a Volley response body to text and passes it to the listener given at construction; it
 * inherits the form-parameter handling of Request.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/** A Request whose answer is the response body as text. */
public class StringRequest extends Request<String> {
    public final Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The charset comes from the Content-Type header; HttpHeaderParser falls back to its
        // default when the header names none.
        String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        // The response's cache headers decide how Volley may cache this entry.
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
