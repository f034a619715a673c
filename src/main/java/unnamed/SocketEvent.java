package unnamed;

import io.socket.client.Socket;

/** A connection change of the app's socket; reads the socket's current state. */
public class SocketEvent {
    public final Socket socket;

    public SocketEvent(Socket socket) {
        this.socket = socket;
    }

    /**
     * This is read live from the socket, not stored, so it can change after the event.
     */
    public boolean isConnected() {
        return socket.connected();
    }

    /** The socket's id, which the server also reports as "socketid". */
    public String id() {
        return socket.id();
    }
}
