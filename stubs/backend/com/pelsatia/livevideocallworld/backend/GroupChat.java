/*
 * Backend stand-in, the group chat: nickname check, profile update, the photo upload (POST /upload),
 * the room list from src/test/resources/backend/chatrooms.json, joining and leaving rooms and room
 * messages, which each room keeps as its history.
 */
package com.pelsatia.livevideocallworld.backend;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GroupChat {
    /** The rooms' data {"room": [...]}, read from chatrooms.json. */
    public final Map<String, Object> rooms;
    /** Messages per room name, oldest first; a test may add to it. */
    public final Map<String, List<Map<String, Object>>> history = new ConcurrentHashMap<>();
    /** The uploaded pictures' bytes per the path answered for them. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    GroupChat(Backend backend) {
        try {
            rooms = backend.data("chatrooms.json");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // POST photo=<the app's file path>&image=<the picture, Base64>: the picture is kept under
        // the path answered, relative to the image base
        backend.http.createContext("/upload", exchange -> {
            String photo = "", image = "";
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (pair.startsWith("photo=")) photo = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
                if (pair.startsWith("image=")) image = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
            }
            if (photo.isEmpty() || image.isEmpty()) {
                Backend.answer(exchange, 400, Map.of("error", "no photo"));
                return;
            }
            String path = "/uploads/" + photo.substring(photo.lastIndexOf('/') + 1);
            uploads.put(path, Base64.getMimeDecoder().decode(image));
            Backend.answer(exchange, 200, Map.of("path", path));
        });
        backend.on("mini_app_user_nickname", (client, data) -> {
            boolean taken = backend.users.values().stream().anyMatch(u -> u.nickname.equals(data.get("nickname")));
            backend.reply(client, "mini_app_user_nickname", Map.of("status", String.valueOf(!taken)));
        });
        backend.on("mini_app_profile_update", (client, data) -> {
            Backend.User user = byId(backend, data.get("UserId"));
            Map<String, Object> update = Backend.map(data.get("up_data"));
            if (user != null) {
                user.nickname = String.valueOf(update.get("nickname"));
                user.pp = String.valueOf(update.get("pp"));
            }
            backend.reply(client, "Live_profile_update", Map.of("status", user != null ? "success" : "fail"));
        });
        backend.on("grp_chatroom_list", (client, data) -> backend.reply(client, "grp_chatroom_list", rooms));
        backend.on("grp_room_join", (client, data) -> {
            String room = String.valueOf(data.get("newroom"));
            backend.toRoom("grp:" + room, "grp_room_join", Map.of("action", "join", "message", data.get("nickname") + " joined"));
            backend.join(client, "grp:" + room);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("action", "success");
            answer.put("msg_list", history.getOrDefault(room, List.of()));
            backend.reply(client, "grp_room_join", answer);
        });
        backend.on("grp_room_leave", (client, data) -> {
            String room = String.valueOf(data.get("roomname"));
            backend.leave(client, "grp:" + room);
            backend.reply(client, "grp_room_leave", Map.of("action", "success"));
            backend.toRoom("grp:" + room, "grp_room_leave", Map.of("action", "Left", "message", data.get("nickname") + " left"));
        });
        backend.on("grp_chat_msg", (client, data) -> {
            String room = String.valueOf(data.get("roomname"));
            Backend.User user = byId(backend, data.get("UserId"));
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("user", data.get("nickname"));
            message.put("msg", data.get("msg"));
            message.put("date", iso.format(new Date()));
            message.put("pp", user != null ? user.pp : "");
            message.put("UserId", data.get("UserId"));
            history.computeIfAbsent(room, r -> new CopyOnWriteArrayList<>()).add(message);
            backend.toRoom("grp:" + room, "grp_chat_msg", message);
        });
    }

    static Backend.User byId(Backend backend, Object id) {
        return backend.users.values().stream().filter(u -> u.id.equals(String.valueOf(id))).findFirst().orElse(null);
    }
}
