package unnamed;

/** A screen listening to the app's socket through SocketManager. */
public interface SocketListener {

    /** A server message: args[0] is a JSONObject with "en" (event name) and "data". */
    void call(Object... args);

    /** The socket connected or disconnected. */
    void onSocketEvent(SocketEvent event);
}
