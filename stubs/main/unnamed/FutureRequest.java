// Small stand-in for a type of the ads SDK the app carried: a Volley GET request completing a result future with the raw response.
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class FutureRequest extends Request<RequestResponse> {
    private final SettableResultFuture<RequestResponse> future;

    public FutureRequest(String url, SettableResultFuture<RequestResponse> future) {
        super(Method.GET, url, future::setException);
        this.future = future;
    }

    @Override
    protected Response<RequestResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new RequestResponse(response.statusCode, response.headers, response.data), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(RequestResponse response) {
        future.set(response);
    }
}
