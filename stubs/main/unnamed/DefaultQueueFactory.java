// Small stand-in for a type of the ads SDK the app carried: the factory of the default request queue (Volley's, with its disk cache).
package unnamed;

import android.content.Context;

import com.android.volley.toolbox.Volley;

public final class DefaultQueueFactory {
    public static RequestDispatcher create(Context context) {
        return new RequestDispatcher(Volley.newRequestQueue(context));
    }
}
