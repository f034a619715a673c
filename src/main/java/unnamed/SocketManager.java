package unnamed;

import android.content.Context;

import com.pelsatia.livevideocallworld.AppController;

import io.socket.client.Socket;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The app's one socket (AppController.getApiService()). Messages are JSON objects {"en", "data"}:
 * sent as the Socket.IO event "req", received as "res" and handed to every listener's call() on
 * the socket's thread. Connection changes reach the listeners' onSocketEvent().
 */
public class SocketManager {
    public static final String REQUEST = "req";
    public static final String RESPONSE = "res";
    public static SocketManager instance;
    public final CopyOnWriteArrayList<SocketListener> listeners = new CopyOnWriteArrayList<>();
    public Socket socket;

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    /** Points the socket at the server address the splash stored in the settings, when one is stored. */
    public void prepare() {
        String stored = AppController.getInstance().prefs.getServerUrl();
        // An empty stored address keeps the current SERVER_URL.
        if (!stored.isEmpty()) ServerConfig.SERVER_URL = stored;
    }

    /** Prepares, then hooks this manager to the socket once. */
    public synchronized void init() {
        prepare();
        final Socket client = AppController.getApiService();
        // Getting the same socket again returns here, so the handlers below are hooked only once
        // per socket.
        if (client == socket) return;
        socket = client;
        client.on(Socket.EVENT_CONNECT, args -> report(client));
        client.on(Socket.EVENT_DISCONNECT, args -> report(client));
        client.on(RESPONSE, args -> {
            // Runs on the socket's thread. The copy-on-write list lets listeners add or remove
            // themselves during dispatch.
            for (SocketListener listener : listeners) {
                listener.call(args);
            }
        });
    }

    public void init(Context ctx) {
        init();
    }

    /** Connects; when already connected, tells the listeners so that a new screen can start. */
    public void connect() {
        Socket client = AppController.getApiService();
        // An already connected socket fires no new connect event, so the listeners are told
        // directly.
        if (client.connected()) {
            report(client);
        } else {
            client.connect();
        }
    }

    public void disconnect() {
        AppController.getApiService().disconnect();
    }

    public void addListener(SocketListener listener) {
        // addIfAbsent keeps a listener from getting each message twice.
        listeners.addIfAbsent(listener);
    }

    public void removeListener(SocketListener listener) {
        listeners.remove(listener);
    }

    public void emit(JSONObject message) {
        AppController.getApiService().emit(REQUEST, message);
    }

    public void report(Socket client) {
        SocketEvent event = new SocketEvent(client);
        for (SocketListener listener : listeners) {
            listener.onSocketEvent(event);
        }
    }
}
