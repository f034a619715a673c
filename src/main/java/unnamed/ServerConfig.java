package unnamed;

/** Address of the Socket.IO backend; SocketManager.prepare() sets it to the one the splash stored. */
public class ServerConfig {
    /**
     * This default holds until SocketManager.prepare() finds a non-empty stored address.
     */
    public static String SERVER_URL = "http://127.0.0.1";
}
