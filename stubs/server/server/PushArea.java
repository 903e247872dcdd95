package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Push area of the server replacement: the device token of a user (update-device-token), and the
 * pushes sent (seed and state list "pushes": id, title, body, link, userToken) that the app opens
 * by id.
 */
final class PushArea implements Area {

    @Override
    public void register(StubServer s) {
        s.post("/v2/settings/update-device-token", c -> {
            JsonObject user = c.requireUser();
            String deviceToken = c.param("deviceToken");
            if (deviceToken == null || deviceToken.isEmpty() || deviceToken.equals("null")) {
                return StubServer.error("deviceToken", "Нет токена устройства");
            }
            user.addProperty("deviceToken", deviceToken);
            user.addProperty("deviceType", c.intParam("type", 3));
            return StubServer.ok();
        });
        // A push of this user (or one sent to everybody: no userToken), from the seed or the state.
        s.get("/v2/push/{id}", c -> {
            com.google.gson.JsonArray pushes = s.seed("pushes").deepCopy();
            pushes.addAll(s.state.list("pushes"));
            for (JsonElement e : pushes) {
                JsonObject push = e.getAsJsonObject();
                if (!push.get("id").getAsString().equals(c.param("id"))) continue;
                if (push.has("userToken") && !push.get("userToken").getAsString().equals(c.param("token"))) break;
                JsonObject answer = push.deepCopy();
                answer.remove("userToken");
                answer.addProperty("status", true);
                return answer;
            }
            return StubServer.error("id", "Уведомление не найдено");
        });
    }
}
