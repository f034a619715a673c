// Small stand-in for a type of the ads SDK the app carried: the SDK's HTTP request queue, handing on to a Volley RequestQueue.
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class RequestDispatcher {
    public final RequestQueue queue;

    public RequestDispatcher(RequestQueue queue) {
        this.queue = queue;
    }

    public <T> Request<T> enqueue(Request<T> request) {
        return queue.add(request);
    }
}
