// Small stand-in for a type of the ads SDK the app carried: the Volley error listener failing a request's pending response.
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RequestErrorListener implements Response.ErrorListener {
    private final String url;
    private final PendingResponse<String> response;

    public RequestErrorListener(RequestHelper helper, String url, PendingResponse<String> response) {
        this.url = url;
        this.response = response;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ClientLog.warn("Request failed: " + url);
        response.setException(error);
    }
}
