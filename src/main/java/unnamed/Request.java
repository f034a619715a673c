package unnamed;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/** A Volley request that carries form parameters, added one by one with putParam. */
public abstract class Request<T> extends com.android.volley.Request<T> {
    public final Map<String, String> params = new HashMap<>();

    public Request(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /**
     * Volley form-encodes these into the body of a POST or PUT request. A repeated key replaces
     * its earlier value.
     */
    public void putParam(String key, String value) {
        params.put(key, value);
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
