/*
 * Backend stand-in (test scope): stands in for the app's server, which is not served. It answers
 * from what it is sent and from its data files; nothing is paid for unless a test's own call
 * grants it.
 *
 * Contract for the areas that add events:
 *  - new Backend() listens on 127.0.0.1 (free ports): Socket.IO at url(), the config POST at
 *    configUrl() answering {"URL", "PORT"} of the Socket.IO endpoint. close() stops it (about 4 s).
 *  - The app's messages arrive as the Socket.IO event "req" with {"en", "data"}; the handler put
 *    under that "en" with on(en, handler) runs with the sending client and "data" as a Map.
 *    An area registers its handlers in its own class, made by one line in the constructor below
 *    (start = new AppStart(this)) and kept in a field for the tests.
 *  - Answers go out as the event "res" {"en", "data"}: reply(client, ...), sendTo(socketid, ...),
 *    toRoom(room, ...); join(client, room) / leave(client, room).
 *  - user(deviceId) keeps one User per DeviceId (id, nickname, pp, purchase: empty = unpaid);
 *    userOf(client) is the user that registered on that socket.
 *  - http.createContext(path, handler) adds HTTP endpoints; "${http}" in data file strings reads
 *    as httpUrl(). Data files: src/test/resources/backend/*.json, read with data(name).
 */
package com.pelsatia.livevideocallworld.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Backend implements AutoCloseable {

    /** Runs for one app message: the sending client and the message's "data". */
    public interface Handler {
        void handle(SocketIOClient client, Map<String, Object> data) throws Exception;
    }

    public static final class User {
        public String id;
        public String deviceId;
        public String nickname;
        public String pp = "";
        public Map<String, Object> purchase = new LinkedHashMap<>();
    }

    public static final ObjectMapper JSON = new ObjectMapper();
    public final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<UUID, User> sessions = new ConcurrentHashMap<>();
    public final SocketIOServer io;
    public final HttpServer http;
    public final int port;
    public final AppStart start;
    public final GroupChat groupChat;

    public Backend() {
        port = freePort();
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        io = new SocketIOServer(config);
        io.addEventListener("req", Map.class, (client, message, ack) -> {
            Handler handler = handlers.get(String.valueOf(message.get("en")));
            if (handler != null) handler.handle(client, map(message.get("data")));
        });
        io.addDisconnectListener(client -> sessions.remove(client.getSessionId()));
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // one line per area
        start = new AppStart(this);
        groupChat = new GroupChat(this);
        http.start();
        io.start();
    }

    public void on(String en, Handler handler) {
        handlers.put(en, handler);
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public String httpUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String configUrl() {
        return httpUrl() + "/config";
    }

    public User user(String deviceId) {
        return users.computeIfAbsent(deviceId, d -> {
            User user = new User();
            user.deviceId = d;
            user.id = String.valueOf(1000 + users.size() + 1);
            user.nickname = "Guest" + user.id;
            return user;
        });
    }

    public User userOf(SocketIOClient client) {
        return sessions.get(client.getSessionId());
    }

    public void reply(SocketIOClient client, String en, Object data) {
        client.sendEvent("res", message(en, data));
    }

    public void sendTo(String socketid, String en, Object data) {
        SocketIOClient client = io.getClient(UUID.fromString(socketid));
        if (client != null) reply(client, en, data);
    }

    public void toRoom(String room, String en, Object data) {
        io.getRoomOperations(room).sendEvent("res", message(en, data));
    }

    public void join(SocketIOClient client, String room) {
        client.joinRoom(room);
    }

    public void leave(SocketIOClient client, String room) {
        client.leaveRoom(room);
    }

    /** A data file from src/test/resources/backend, with "${http}" read as httpUrl(). */
    public Map<String, Object> data(String name) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/" + name)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return map(JSON.readValue(text.replace("${http}", httpUrl()), Map.class));
        }
    }

    public static Map<String, Object> message(String en, Object data) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("en", en);
        message.put("data", data);
        return message;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    public static void answer(com.sun.net.httpserver.HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        http.stop(0);
        io.stop();
    }

    static int freePort() {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
