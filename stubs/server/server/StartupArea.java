package server;

import com.google.gson.JsonObject;

/**
 * Start-up area of the server replacement: the version check and login texts that Splash asks
 * for, the token check and the settings that MainActivity loads on start.
 */
final class StartupArea implements Area {

    @Override
    public void register(StubServer s) {
        // Splash: status true when the app's version is at least the minimum for its store type
        // (3 = Google, 4 = Huawei); a token that names no user is reported as a token error.
        s.get("/v2/version", c -> {
            JsonObject rule = s.seed.getAsJsonObject("versions").getAsJsonObject(String.valueOf(c.param("type")));
            if (rule == null) return StubServer.error("type", "Unknown type " + c.param("type"));
            if (c.intParam("version", 0) < rule.get("min").getAsInt()) {
                return StubServer.error("version", rule.get("message").getAsString());
            }
            if (!loggedOut(c) && c.user() == null) return StubServer.error("token", "Token expired");
            return StubServer.ok("version", rule.get("min").getAsInt());
        });
        s.get("/v2/auth/auth-confirmation-text", c -> s.seed.getAsJsonObject("authTexts").deepCopy());
        s.post("/v2/auth/check", c -> {
            JsonObject user = c.user();
            return user == null ? StubServer.error("token", "Token expired") : StubServer.ok("phone", user.get("phone"), "name", user.get("name"), "email", user.get("email"));
        });
        s.get("/v2/settings/support-phone", c -> StubServer.ok("phone", setting(s, "supportPhone"),
                "phoneCall", setting(s, "supportPhoneCall")));
        s.get("/v2/settings/change-username-warning", c -> StubServer.ok("message", setting(s, "changeUsernameWarning")));
        s.get("/v2/settings/change-username-status", c -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", c.user() != null && settings(s).get("changeUsernameEnabled").getAsBoolean());
            return answer;
        });
        // Unread notifications of the user (state list "notifications", entries with "userToken" and "seen").
        s.get("/v2/notification/unseen-count", c -> {
            int count = 0;
            String token = c.param("token");
            for (com.google.gson.JsonElement e : s.state.list("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("userToken").getAsString().equals(token) && !n.get("seen").getAsBoolean()) count++;
            }
            return StubServer.ok("count", count);
        });
        s.get("/v2/order/payment-warning", c -> {
            JsonObject settings = settings(s);
            JsonObject answer = StubServer.ok("onlinePayDelivery", settings.get("onlinePayDelivery").getAsInt(),
                    "onlinePayPickup", settings.get("onlinePayPickup").getAsInt());
            answer.add("cartWarningMessage", settings.get("cartWarningMessage"));
            answer.add("orderWarningMessage", settings.get("orderWarningMessage"));
            // The socket on which the payment screen hears that its order was paid.
            answer.addProperty("socketLink", AccountArea.SOCKET_LINK);
            return answer;
        });
        s.get("/v2/promocode/get-setting-promocode-individual-with-activation", c -> StubServer.ok(
                "promocodeIndividualWithActivationEnabled",
                settings(s).get("promocodeIndividualWithActivationEnabled").getAsBoolean()));
        s.get("/v2/tantum-mascot", c -> settings(s).getAsJsonObject("mascot").deepCopy());
        s.get("/v2/cart/recepture-content", c -> settings(s).getAsJsonObject("recepture").deepCopy());
        // The cart's limits; "count" is the number of packs in the user's server-side cart.
        s.get("/v2/cart/quantity", c -> {
            JsonObject settings = settings(s);
            JsonObject user = c.user();
            int count = 0;
            if (user != null && user.has("cart")) {
                for (com.google.gson.JsonElement e : user.getAsJsonArray("cart")) {
                    count += e.getAsJsonObject().get("quantity").getAsInt();
                }
            }
            return StubServer.ok("count", count, "maxAptCountProduct", settings.get("maxAptCountProduct").getAsInt(),
                    "maxCountProduct", settings.get("maxCountProduct").getAsInt(),
                    "message", settings.get("maxAptCountMessage").getAsString());
        });
        // Delivery to the town is possible when the town says so.
        s.get("/v2/delivery/check", c -> {
            JsonObject town = s.find("towns", "id", c.param("townId"));
            if (town == null) return StubServer.error("townId", "Unknown town");
            boolean delivery = town.get("delivery").getAsBoolean();
            JsonObject answer = StubServer.ok("statusYandexDelivery", town.get("yandexDelivery").getAsBoolean());
            answer.addProperty("status", delivery);
            if (!delivery) answer.addProperty("deliveryWarning", "Доставка в " + town.get("name").getAsString() + " недоступна");
            return answer;
        });
    }

    /** The token that the app sends while nobody is signed in (or none at all). */
    static boolean loggedOut(StubServer.Call c) {
        String token = c.param("token");
        return token == null || token.isEmpty() || token.equals("null") || token.equals("bm9uLWF1dGhvcml6ZWQtdXNlcg==");
    }

    static JsonObject settings(StubServer s) {
        return s.seed.getAsJsonObject("settings");
    }

    private static String setting(StubServer s, String name) {
        return settings(s).get(name).getAsString();
    }
}
