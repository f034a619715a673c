// Small stand-in for a type of the ads SDK the app carried: a result future completed by set or setException.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class SettableResultFuture<T> extends CompletableFuture<T> implements ResultFuture<T> {
    public boolean set(T value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
