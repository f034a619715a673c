// Small stand-in for a type of the ads SDK the app carried: a pending HTTP response: a result future that is also the Volley
// listener completing it.
package unnamed;

import com.android.volley.Response;

public class PendingResponse<T> extends SettableResultFuture<T> implements Response.Listener<T> {
    /** What the response is for; may be null. */
    public final Object tag;

    public PendingResponse(Object tag) {
        this.tag = tag;
    }

    @Override
    public void onResponse(T response) {
        set(response);
    }
}
