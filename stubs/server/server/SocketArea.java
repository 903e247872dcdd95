package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

/**
 * Socket area of the server replacement: a plain stand-in for the sign-in service's sockets (call
 * confirmation, Telegram, MAX) on the Socket.IO protocol over Engine.IO 4 long polling, which the
 * app's socket.io client speaks. A socket that connects is told at once about every confirmation
 * that waits: the "callme_TOKEN" event of each call-me code that sign-up issued and the event named
 * by each Telegram login token, which counts as confirmed from then on (telegram-check takes it).
 * Polls answer at once (the server handles one request at a time): queued packets, else a ping.
 */
final class SocketArea implements Area {
    private static final String SEPARATOR = "\u001e";

    @Override
    public void register(StubServer s) {
        s.get("/socket.io", c -> {
            String sid = c.param("sid");
            if (sid == null) {
                JsonObject socket = new JsonObject();
                socket.addProperty("sid", UUID.randomUUID().toString());
                socket.add("queue", new JsonArray());
                s.state.list("sockets").add(socket);
                JsonObject open = new JsonObject();
                open.addProperty("sid", socket.get("sid").getAsString());
                open.add("upgrades", new JsonArray());
                open.addProperty("pingInterval", 25000);
                open.addProperty("pingTimeout", 20000);
                open.addProperty("maxPayload", 1000000);
                return "0" + open;
            }
            JsonObject socket = socket(s, sid);
            if (socket == null) throw new StubServer.Failure(400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            JsonArray queue = socket.getAsJsonArray("queue");
            if (queue.size() == 0) return "2";
            StringBuilder out = new StringBuilder();
            for (JsonElement packet : queue) out.append(out.length() == 0 ? "" : SEPARATOR).append(packet.getAsString());
            socket.add("queue", new JsonArray());
            return out.toString();
        });
        s.post("/socket.io", c -> {
            JsonObject socket = socket(s, c.param("sid"));
            if (socket == null) throw new StubServer.Failure(400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            // The packets come as the text body, which the server core reads as form keys.
            String raw = String.join("&", c.form.keySet());
            for (String packet : raw.split(SEPARATOR)) {
                if (packet.startsWith("40")) {
                    JsonArray queue = socket.getAsJsonArray("queue");
                    queue.add("40{\"sid\":\"" + UUID.randomUUID() + "\"}");
                    for (String event : confirmations(s)) queue.add("42[\"" + event + "\",{\"status\":true}]");
                } else if (packet.startsWith("41") || packet.equals("1")) {
                    s.state.list("sockets").remove(socket);
                }
            }
            return "ok";
        });
    }

    /** The events that confirm the sign-ins waiting now; Telegram tokens become confirmed. */
    private static java.util.List<String> confirmations(StubServer s) {
        java.util.List<String> events = new java.util.ArrayList<>();
        for (JsonElement e : s.state.list("authCodes")) {
            JsonObject code = e.getAsJsonObject();
            if (code.get("method").getAsInt() == 4) events.add("callme_" + code.get("callMeToken").getAsString());
        }
        for (JsonElement e : s.state.list("telegramTokens")) {
            JsonObject pending = e.getAsJsonObject();
            pending.add("confirmed", new JsonPrimitive(true));
            events.add(pending.get("telegram_token").getAsString());
        }
        return events;
    }

    private static JsonObject socket(StubServer s, String sid) {
        for (JsonElement e : s.state.list("sockets")) {
            if (e.getAsJsonObject().get("sid").getAsString().equals(sid)) return e.getAsJsonObject();
        }
        return null;
    }
}
