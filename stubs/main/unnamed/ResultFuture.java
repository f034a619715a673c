// Small stand-in for a type of the ads SDK the app carried: the future result of an SDK task.
package unnamed;

import java.util.concurrent.Future;

public interface ResultFuture<T> extends Future<T> {
}
