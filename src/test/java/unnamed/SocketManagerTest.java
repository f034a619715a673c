/*
 * Runs SocketManager end to end against the local Backend. It stores the server URL in prefs,
 * connects, and waits for the listener to receive a connection event. It then sends the register
 * message and checks the answer. The static singletons are cleared first so the manager is built
 * from the newly stored URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.Idle;
import com.pelsatia.livevideocallworld.backend.Backend;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {

    @Test
    public void storedServerUrlConnectsAndMessagesReachListeners() throws Exception {
        try (Backend backend = new Backend()) {
            // Clears any API service and manager made by an earlier test, which could still hold
            // an old address.
            AppController.apiService = null;
            SocketManager.instance = null;
            AppController.getInstance().prefs.setServerUrl("http://127.0.0.1:" + backend.port);
            List<SocketEvent> connections = new CopyOnWriteArrayList<>();
            List<JSONObject> messages = new CopyOnWriteArrayList<>();
            SocketManager manager = SocketManager.getInstance();
            manager.init();
            manager.addListener(new SocketListener() {
                @Override public void call(Object... args) { messages.add((JSONObject) args[0]); }
                @Override public void onSocketEvent(SocketEvent event) { connections.add(event); }
            });
            manager.connect();
            // Connection events come from the socket's own thread, so the test polls for them.
            Idle.until(() -> connections.size() == 1, 10000, "connected");
            assertTrue(connections.get(0).isConnected());

            manager.emit(new JSONObject("{\"en\":\"Mini_App_register\",\"data\":{\"DeviceId\":\"d1\"}}"));
            Idle.until(() -> messages.size() == 1, 10000, "register answer");
            assertEquals("Mini_App_register", messages.get(0).getString("en"));
            // The Backend answers register with the sending client's session id. That id must
            // match the one in the connection event.
            assertEquals(connections.get(0).id(), messages.get(0).getJSONObject("data").getString("socketid"));

            // a screen connecting to the open socket is told at once
            manager.connect();
            assertEquals(2, connections.size());
        }
    }
}
