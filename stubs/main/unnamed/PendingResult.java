// Small stand-in for a type of the ads SDK the app carried: a pending result (a settable result future).
package unnamed;

public class PendingResult<T> extends SettableResultFuture<T> {
}
