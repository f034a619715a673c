// Small stand-in for a type of the ads SDK the app carried: the callbacks of a client of a remote service.
package unnamed;

public final class ClientCallbacks {
    public interface ConnectionListener {
        void onConnectFailed(int statusCode);
    }

    public interface FailureListener {
        void onDisconnected(ConnectionStatus status);
    }
}
