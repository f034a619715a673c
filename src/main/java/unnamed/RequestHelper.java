/*
 * Sends string requests through one process-wide queue built lazily under initLock and returns
 * futures for their results. The constructor or getRequestQueue must run first, since
 * performRequest and enqueueRequest read the static requestQueue directly.
 */
package unnamed;

import android.content.Context;

import com.android.volley.AuthFailureError;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class RequestHelper {

    public static RequestDispatcher requestQueue;
    public static final Object initLock = new Object();

    public RequestHelper(Context context) {
        Context appContext;
        // Prefers the application context because the queue built from it is kept in a static
        // field; the passed context is used only when getApplicationContext returns null.
        if (context.getApplicationContext() != null) {
            appContext = context.getApplicationContext();
        } else {
            appContext = context;
        }
        getRequestQueue(appContext);
    }

    public static RequestDispatcher getRequestQueue(Context context) {
        boolean useAlternateQueue;
        // Only the first caller builds the queue; later calls, with any context, return that same
        // instance, so the flag choosing its implementation is read once.
        synchronized (initLock) {
            if (requestQueue == null) {
                FlagRegistry.initialize(context);
                useAlternateQueue = false;
                // When shouldSkipFlags is true the flag is not read and the default queue is
                // built.
                if(!EnvironmentCheck.shouldSkipFlags()) {
                    useAlternateQueue = FlagSource.getInstance().getValue(FlagRegistry.ALTERNATE_QUEUE_ENABLED);
                }
                requestQueue = useAlternateQueue ? AlternateQueueFactory.create(context) : DefaultQueueFactory.create(context);
            }
        }
        return requestQueue;
    }

    public final ResultFuture<String> get(String url, Map<String, String> headers) {
        // Method code 0 is Volley's GET; no body is sent.
        return performRequest(0, url, headers, null);
    }

    public final ResultFuture<String> performRequest(
            int method, String url, Map<String, String> headers, byte[] postData) {

        PendingResponse<String> stringFuture = new PendingResponse<>(null);

        RequestErrorListener errorListener = new RequestErrorListener(this, url, stringFuture);

        RequestTracer tracer = new RequestTracer(null);

        TrackedStringRequest networkRequest = new TrackedStringRequest(
                this, method, url, stringFuture, errorListener, postData, headers, tracer);

        // A failure reading headers or body for tracing is only logged as a warning; the request
        // is enqueued either way.
        if (RequestTracer.isEnabled()) {
            try {
                tracer.traceRequest(url, "GET", networkRequest.getHeaders(), networkRequest.getBody());
            } catch (AuthFailureError e) {
                ClientLog.warn(e.getMessage());
            }
        }
        requestQueue.enqueue(networkRequest);
        return stringFuture;
    }

    public static ResultFuture<RequestResponse> enqueueRequest(String url) {
        SettableResultFuture<RequestResponse> ourFuture =
                new SettableResultFuture<RequestResponse>();

        requestQueue.enqueue(new FutureRequest(url, ourFuture));
        return ourFuture;
    }
}
