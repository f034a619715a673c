// Small stand-in for a type of the ads SDK the app carried: the factory of the alternate request queue (Volley over
// HttpURLConnection, without a cache).
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

public final class AlternateQueueFactory {
    public static RequestDispatcher create(Context context) {
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        return new RequestDispatcher(queue);
    }
}
