package unnamed;

import android.content.Context;

import com.android.volley.AuthFailureError;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Sends string requests through one process-wide RequestDispatcher that is created lazily.
 */
@ParametersAreNonnullByDefault
public final class RequestHelper {

    public static RequestDispatcher requestQueue;
    public static final Object initLock = new Object();

    /**
     * The application context is preferred so the static queue does not hold on to an Activity.
     * The constructor exists to ensure the shared queue is created.
     */
    public RequestHelper(Context context) {
        Context context1;
        if (context.getApplicationContext() != null) {
            context1 = context.getApplicationContext();
        } else {
            context1 = context;
        }
        getRequestQueue(context1);
    }

    /**
     * Creates the queue once under initLock, so concurrent first callers share a single instance.
     * The flag choice is read only on that first creation. Later calls ignore the flag and the
     * context.
     */
    public static RequestDispatcher getRequestQueue(Context context) {
        boolean useRevWebView;
        synchronized (initLock) {
            if (requestQueue == null) {
                FlagRegistry.initialize(context);
                useRevWebView = false;
                // When flags are skipped, the default queue is always used.
                if(!EnvironmentCheck.shouldSkipFlags()) {
                    Flag<Boolean> useRevWebViewKey = FlagRegistry.ALTERNATE_QUEUE_ENABLED;
                    useRevWebView = FlagSource.getInstance().getValue(useRevWebViewKey);
                }
                requestQueue = useRevWebView ? AlternateQueueFactory.create(context) : DefaultQueueFactory.create(context);
            }
        }
        return requestQueue;
    }

    /**
     * Method 0 with no body is used as GET.
     */
    public final ResultFuture<String> get(String url, Map<String, String> headers) {
        return performRequest(0, url, headers, null);
    }

    public final ResultFuture<String> performRequest(
            int method, String url, Map<String, String> headers, byte[] postData) {

        PendingResponse<String> stringFuture = new PendingResponse<>(null);

        RequestErrorListener errorListener = new RequestErrorListener(this, url, stringFuture);

        RequestTracer appEngineRequestInfo = new RequestTracer(null);

        TrackedStringRequest networkRequest = new TrackedStringRequest(
                this, method, url, stringFuture, errorListener, postData, headers, appEngineRequestInfo);

        if (RequestTracer.isEnabled()) {
            try {
                // The trace always records "GET", whatever the method argument is.
                appEngineRequestInfo.traceRequest(url, "GET", networkRequest.getHeaders(), networkRequest.getBody());
            } catch (AuthFailureError toseIssue) {
                ClientLog.warn(toseIssue.getMessage());
            }
        }
        // requestQueue must already exist, through the constructor or getRequestQueue. Otherwise
        // this throws NullPointerException.
        requestQueue.enqueue(networkRequest);
        return stringFuture;
    }

    /**
     * Static, so it depends on the queue having been created first.
     */
    public static ResultFuture<RequestResponse> enqueueRequest(String url) {
        SettableResultFuture<RequestResponse> ourFuture =
                new SettableResultFuture<RequestResponse>();

        requestQueue.enqueue(new FutureRequest(url, ourFuture));
        return ourFuture;
    }
}
