/*
 * Backend stand-in, live rooms and stranger matching: "mini_app_rooms" (the package's rooms from
 * src/test/resources/backend/rooms.json), "mini_app_video_find_user", "mini_app_roomjoin" and
 * "Live_video_find_user" (two waiting users are paired and each is told with a
 * "mini_app_video_find_user" carrying its own socketid and their room_id), "Live_call_action"
 * (passed to the other party). "Live_purchase_pack" goes out only through grantPurchase, which
 * only a test calls.
 */
package com.pelsatia.livevideocallworld.backend;

import com.corundumstudio.socketio.SocketIOClient;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveRooms {
    final Backend backend;
    /** Rooms per package, read from rooms.json; a test may change it. */
    public final Map<String, Object> rooms;
    /** The user waiting for a partner, per request kind (and room or call type). */
    public final Map<String, SocketIOClient> waiting = new LinkedHashMap<>();
    /** Each paired socket's partner. */
    public final Map<UUID, UUID> partners = new ConcurrentHashMap<>();
    int roomCount;

    LiveRooms(Backend backend) {
        this.backend = backend;
        try {
            rooms = backend.data("rooms.json");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        backend.on("mini_app_rooms", (client, data) -> {
            Object list = rooms.get(data.get("package"));
            if (list != null) backend.reply(client, "roomsResponse", Map.of("room", list));
        });
        backend.on("mini_app_video_find_user", (client, data) -> findPartner(client, "video"));
        backend.on("mini_app_roomjoin", (client, data) -> findPartner(client, "room:" + data.get("name")));
        backend.on("Live_video_find_user", (client, data) -> findPartner(client, "live:" + data.get("call_type")));
        backend.on("Live_call_action", (client, data) -> {
            UUID partner = partners.get(client.getSessionId());
            if (partner != null) backend.sendTo(partner.toString(), "Live_call_action", data);
        });
    }

    synchronized void findPartner(SocketIOClient client, String kind) {
        SocketIOClient other = waiting.remove(kind);
        if (other == null || !other.isChannelOpen() || other.getSessionId().equals(client.getSessionId())) {
            waiting.put(kind, client);
            return;
        }
        String roomId = "room" + (++roomCount);
        partners.put(client.getSessionId(), other.getSessionId());
        partners.put(other.getSessionId(), client.getSessionId());
        tellMatch(client, other, roomId);
        tellMatch(other, client, roomId);
    }

    void tellMatch(SocketIOClient client, SocketIOClient partner, String roomId) {
        Backend.User user = backend.userOf(partner);
        Map<String, Object> match = new LinkedHashMap<>();
        match.put("socketid", client.getSessionId().toString());
        match.put("room_id", roomId);
        match.put("user", user == null ? "" : user.id);
        backend.reply(client, "mini_app_video_find_user", match);
    }

    /** A test's own grant: the user on that socket gets minutes of calls, and is told so. */
    public void grantPurchase(String socketid, int minutes) {
        Backend.User user = backend.sessions.get(UUID.fromString(socketid));
        if (user != null) user.purchase.put("purchase_call_time", minutes);
        backend.sendTo(socketid, "Live_purchase_pack", Map.of("total_new_minute", minutes));
    }
}
