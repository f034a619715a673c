/*
 * Abstract base that listens for AdRequestClient connection events and exposes an InputStream
 * result through streamHolder. A disconnect completes streamHolder with an internal-error
 * AdLoadException. disconnectService marks the requester disconnected under the lock and tears
 * down the client connection.
 */
package unnamed;

import android.os.Binder;

import java.io.InputStream;

public abstract class RemoteAdRequester implements ClientCallbacks.ConnectionListener, ClientCallbacks.FailureListener {
    public final PendingResult<InputStream> streamHolder = new PendingResult<InputStream>();

    /**
     * Lock used when disconnecting from remote Ad Request service.
     */
    public final Object lock = new Object();
    public boolean connected = false;
    public boolean disconnected = false;
    public RequestSender requestSender;
    public AdRequestClient requestClient;

    /**
     * Marks the requester as disconnected and disconnects the client if it is connected or connecting.
     */
    public final void disconnectService() {
        synchronized (this.lock) {
            // Set while holding the lock, before the client is disconnected.
            this.disconnected = true;
            if (this.requestClient.isConnected() || this.requestClient.isConnecting()) {
                this.requestClient.disconnect();
            }
            // Sends binder commands still queued on this thread to the kernel now.
            Binder.flushPendingCommands();
        }
    }

    @Override
    public void onConnectFailed(int statusCode) {
        AdLog.info("Cannot connect to remote service, fallback to local instance.");
    }

    @Override
    public void onDisconnected(ConnectionStatus status) {
        AdLog.info("Disconnected from remote ad request service.");
        // Completing streamHolder with an exception hands an error, not a stream, to whoever waits
        // on it.
        this.streamHolder.setException(new AdLoadException(AdErrorCode.INTERNAL_ERROR));
    }
}
