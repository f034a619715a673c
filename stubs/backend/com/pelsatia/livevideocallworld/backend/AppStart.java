/*
 * Backend stand-in, the app's start: the config POST, "Mini_App_register" and "Mini_App_config".
 * Config per package comes from src/test/resources/backend/config.json.
 */
package com.pelsatia.livevideocallworld.backend;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AppStart {
    /** config_data per package, read from config.json; a test may change it. */
    public final Map<String, Object> configs;

    AppStart(Backend backend) {
        try {
            configs = backend.data("config.json");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // POST {"package"}: where the package's Socket.IO backend is
        backend.http.createContext("/config", exchange -> {
            Map<String, Object> body = Backend.map(Backend.JSON.readValue(exchange.getRequestBody(), Map.class));
            if (!configs.containsKey(body.get("package"))) {
                Backend.answer(exchange, 404, Map.of("error", "unknown package"));
                return;
            }
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("URL", "http://127.0.0.1");
            address.put("PORT", String.valueOf(backend.port));
            Backend.answer(exchange, 200, address);
        });
        backend.on("Mini_App_register", (client, data) -> {
            Backend.User user = backend.user(String.valueOf(data.get("DeviceId")));
            backend.sessions.put(client.getSessionId(), user);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("socketid", client.getSessionId().toString());
            answer.put("Id", user.id);
            answer.put("nickname", user.nickname);
            answer.put("pp", user.pp);
            answer.put("purchase_data", user.purchase);
            backend.reply(client, "Mini_App_register", answer);
        });
        backend.on("Mini_App_config", (client, data) -> {
            Object config = configs.get(data.get("package"));
            if (config != null) backend.reply(client, "Mini_App_config", Map.of("config_data", config));
        });
    }
}
