/*
 * Backend stand-in, the home screen: "Live_user_list", which StartActivity polls every 20 s.
 * The answer lists the users whose sockets are registered now, the asking user ("from") left out.
 */
package com.pelsatia.livevideocallworld.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Home {

    Home(Backend backend) {
        backend.on("Live_user_list", (client, data) -> {
            List<Map<String, Object>> live = new ArrayList<>();
            for (Backend.User user : backend.sessions.values()) {
                if (user.id.equals(String.valueOf(data.get("from")))) continue;
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("Id", user.id);
                entry.put("nickname", user.nickname);
                entry.put("pp", user.pp);
                live.add(entry);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("count", live.size());
            answer.put("users", live);
            backend.reply(client, "Live_user_list", answer);
        });
    }
}
