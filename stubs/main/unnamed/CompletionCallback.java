// Small stand-in for a type of the ads SDK the app carried: the callback of a finished task.
package unnamed;

public interface CompletionCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
