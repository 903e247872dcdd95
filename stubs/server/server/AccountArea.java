package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * Account area of the server replacement: sign-in (a plain stand-in for the sign-in service),
 * profile, e-mail, phone change, logout, delete, notification preferences, loyalty card,
 * promocodes, orders, notifications, chat, feedback and the receipt draw.
 *
 * Sign-in stand-in: the app sends its sign-up and sign-in payloads RSA-encrypted under a key
 * that it hides, so this stand-in neither reads nor decodes them. Sign-up issues a code for the
 * caller's session (the token= of the request), keeps it in the state (list "authCodes", which
 * is also the SMS channel that a client-side SMS stand-in or a test reads) and answers with the
 * timer that the app shows; a second sign-up while the timer runs is refused. Sign-in is
 * answered for the session that holds an issued code; the code itself is inside the payload.
 * A plain "code" (or "callMeToken") parameter, where a caller sends one, is compared with the
 * kept one and a wrong one is refused.
 */
final class AccountArea implements Area {
    private static final SecureRandom RANDOM = new SecureRandom();
    static final long CODE_TTL_MS = 60_000;
    /** Where the app opens its sign-in sockets (SocketArea); the app's queue setting points the host here. */
    static final String SOCKET_LINK = "https://api.pharmacy.example";

    @Override
    public void register(StubServer s) {
        registerAuth(s);
        registerProfile(s);
        registerCard(s);
        registerOrders(s);
        registerMessages(s);
    }

    // ---- sign-in ----

    private void registerAuth(StubServer s) {
        s.post("/v2/auth/sign-up", c -> {
            String session = String.valueOf(c.param("token"));
            int method = c.intParam("method", 1);
            long now = System.currentTimeMillis();
            JsonObject kept = authCode(s, session);
            if (kept != null && kept.get("until").getAsLong() > now) {
                JsonObject answer = new JsonObject();
                answer.addProperty("status", false);
                answer.add("timer", timer("Код уже отправлен", kept.get("until").getAsLong() - now));
                answer.addProperty("smsStatus", method != 2);
                return answer;
            }
            if (kept != null) s.state.list("authCodes").remove(kept);
            JsonObject code = new JsonObject();
            code.addProperty("session", session);
            code.addProperty("method", method);
            code.addProperty("code", String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000)));
            code.addProperty("callMeToken", Long.toHexString(RANDOM.nextLong()));
            code.addProperty("until", now + CODE_TTL_MS);
            s.state.list("authCodes").add(code);
            JsonObject answer = StubServer.ok("message", method == 2 ? "Код отправлен в СМС" : "Ожидайте звонка",
                    "smsStatus", method != 2, "socketLink", method >= 3 ? SOCKET_LINK : "",
                    "callMeToken", method == 4 ? code.get("callMeToken").getAsString() : "");
            answer.add("timer", timer("Повторная отправка кода", CODE_TTL_MS));
            return answer;
        });
        s.post("/v2/auth/sign-in", c -> {
            JsonObject kept = authCode(s, String.valueOf(c.param("token")));
            if (kept == null) return refusal("Запросите код ещё раз");
            String code = c.param("code");
            String callMe = c.param("callMeToken");
            if ((code != null && !code.equals(kept.get("code").getAsString()))
                    || (callMe != null && !callMe.equals(kept.get("callMeToken").getAsString()))) {
                return refusal("Неверный код подтверждения");
            }
            s.state.list("authCodes").remove(kept);
            return StubServer.ok("token", newUser(s, c.param("username")).get("token").getAsString());
        });
        s.get("/v2/auth/telegram-status", c -> StubServer.ok("telegramStatus", true, "maxStatus", true));
        // Telegram and MAX: a login link with a one-time token; the check answers the sign-in.
        s.post("/v2/auth/telegram-login", c -> {
            String t = Long.toHexString(RANDOM.nextLong());
            JsonObject pending = new JsonObject();
            pending.addProperty("telegram_token", t);
            s.state.list("telegramTokens").add(pending);
            return StubServer.ok("telegram_token", t, "link", "https://t.me/shop_bot?start=" + t, "socketLink", SOCKET_LINK, "timer", 300_000);
        });
        s.any("/v2/auth/telegram-check", c -> messengerCheck(s, c, "telegram_token"));
        s.any("/v2/auth/max-check", c -> messengerCheck(s, c, "max_token"));
        s.post("/v2/auth/restore-access", c -> c.param("username") == null && c.param("email") == null
                ? StubServer.error("username", "Укажите телефон или e-mail")
                : StubServer.ok("message", "Инструкция отправлена"));
        s.post("/v2/auth/reset-password", c -> c.param("email") == null
                ? StubServer.error("email", "Укажите e-mail")
                : StubServer.ok("message", "Ссылка для сброса пароля отправлена на " + c.param("email")));
        s.get("/v2/auth/full-logout", c -> {
            JsonObject user = c.requireUser();
            s.state.users.remove(user.get("token").getAsString());
            return StubServer.ok();
        });
    }

    /**
     * The check of a messenger login: the token is inside the encrypted payload, so the stand-in
     * takes the login that the socket has confirmed (a plain token parameter, where sent, must match).
     */
    private static JsonObject messengerCheck(StubServer s, StubServer.Call c, String key) {
        String t = c.param(key);
        for (JsonElement e : s.state.list("telegramTokens")) {
            JsonObject pending = e.getAsJsonObject();
            boolean confirmed = pending.has("confirmed") && pending.get("confirmed").getAsBoolean();
            if (t != null ? t.equals(pending.get("telegram_token").getAsString()) : confirmed) {
                s.state.list("telegramTokens").remove(pending);
                return StubServer.ok("token", newUser(s, c.param("username")).get("token").getAsString());
            }
        }
        return refusal("Вход не подтверждён");
    }

    private static JsonObject authCode(StubServer s, String session) {
        for (JsonElement e : s.state.list("authCodes")) {
            if (e.getAsJsonObject().get("session").getAsString().equals(session)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject timer(String message, long ms) {
        JsonObject timer = new JsonObject();
        timer.addProperty("message", message);
        timer.addProperty("value", ms);
        return timer;
    }

    private static JsonObject refusal(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject newUser(StubServer s, String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("token", java.util.Base64.getEncoder().encodeToString(
                Long.toHexString(RANDOM.nextLong()).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        user.addProperty("phone", phone == null ? "" : phone);
        user.addProperty("name", "");
        user.addProperty("email", "");
        user.add("card", null);
        s.state.users.put(user.get("token").getAsString(), user);
        return user;
    }

    // ---- profile ----

    private void registerProfile(StubServer s) {
        s.get("/v2/settings/profile", c -> profile(c.requireUser()));
        s.get("/v2/settings/profile-main", c -> profile(c.requireUser()));
        s.get("/v2/settings/name-email-status", c -> {
            JsonObject user = c.requireUser();
            return StubServer.ok("name", str(user, "name"), "email", str(user, "email"),
                    "emailConfirmed", user.has("emailConfirmed") && user.get("emailConfirmed").getAsBoolean());
        });
        StubServer.Handler edit = c -> {
            JsonObject user = c.requireUser();
            for (String field : new String[]{"name", "surname", "email", "birthDate", "gender"}) {
                if (c.param(field) != null) user.addProperty(field, c.param(field));
            }
            if (c.param("email") != null) user.addProperty("emailConfirmed", false);
            return StubServer.ok("message", "Данные сохранены");
        };
        s.post("/v2/settings/edit-profile", edit);
        s.put("/v2/settings/edit-profile", edit);
        s.any("/v2/settings/send-email-validate", c -> {
            JsonObject user = c.requireUser();
            if (str(user, "email").isEmpty()) return StubServer.error("email", "Укажите e-mail");
            return StubServer.ok("message", "Письмо отправлено на " + str(user, "email"));
        });
        // Phone change: a code for the new number (list "usernameCodes"), then its confirmation.
        s.post("/v2/settings/change-username", c -> {
            JsonObject user = c.requireUser();
            String phone = c.param("username");
            if (phone == null || phone.replaceAll("\\D", "").length() < 10) {
                return errorArray("username", "Неверный номер телефона");
            }
            JsonObject pending = new JsonObject();
            pending.addProperty("userToken", user.get("token").getAsString());
            pending.addProperty("username", phone.replaceAll("\\D", ""));
            pending.addProperty("code", String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000)));
            s.state.list("usernameCodes").add(pending);
            return StubServer.ok("message", "Код отправлен на новый номер");
        });
        s.post("/v2/settings/change-username-confirmation", c -> {
            JsonObject user = c.requireUser();
            for (JsonElement e : s.state.list("usernameCodes")) {
                JsonObject pending = e.getAsJsonObject();
                if (!pending.get("userToken").getAsString().equals(user.get("token").getAsString())) continue;
                if (!pending.get("code").getAsString().equals(c.param("code"))) return errorArray("code", "Неверный код");
                user.addProperty("phone", pending.get("username").getAsString());
                s.state.list("usernameCodes").remove(pending);
                return StubServer.ok("phone", user.get("phone").getAsString());
            }
            return errorArray("code", "Запросите код ещё раз");
        });
        s.post("/v2/settings/delete-profile", c -> {
            JsonObject user = c.requireUser();
            s.state.users.remove(user.get("token").getAsString());
            return StubServer.ok("message", "Профиль удалён");
        });
        // Notification preferences: each switch is kept on the user.
        s.any("/v2/settings/profile-notifications", c -> {
            JsonObject user = c.requireUser();
            JsonObject prefs = user.has("notifications") ? user.getAsJsonObject("notifications") : defaults();
            for (String key : prefs.keySet()) {
                if (c.param(key) != null) prefs.addProperty(key, c.param(key).equals("1") || c.param(key).equals("true"));
            }
            user.add("notifications", prefs);
            JsonArray fields = new JsonArray();
            for (String key : prefs.keySet()) {
                JsonObject f = new JsonObject();
                f.addProperty("postKey", key);
                f.addProperty("title", key.equals("push") ? "Push-уведомления" : key.equals("sms") ? "СМС" : "E-mail");
                f.addProperty("value", prefs.get(key).getAsBoolean());
                fields.add(f);
            }
            return StubServer.ok("data", fields);
        });
        s.post("/v2/feedback", c -> c.param("message") == null || c.param("message").trim().isEmpty()
                ? StubServer.error("message", "Введите сообщение") : feedback(s, c, "feedback"));
        s.get("/v2/feedback", c -> StubServer.ok("data", s.state.list("feedback")));
        s.get("/v2/error-feedback/get-errors-list", c -> StubServer.ok("data", s.seed("errorTypes")));
        s.post("/v2/error-feedback", c -> feedback(s, c, "errorFeedback"));
        s.post("/v2/contact", c -> feedback(s, c, "contact"));
    }

    private static JsonObject defaults() {
        JsonObject prefs = new JsonObject();
        prefs.addProperty("push", true);
        prefs.addProperty("sms", true);
        prefs.addProperty("email", false);
        return prefs;
    }

    private static JsonObject feedback(StubServer s, StubServer.Call c, String list) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", s.state.list(list).size() + 1);
        entry.addProperty("message", c.param("message"));
        entry.addProperty("type", c.param("type"));
        s.state.list(list).add(entry);
        return StubServer.ok("message", "Спасибо, сообщение отправлено");
    }

    private static JsonObject profile(JsonObject user) {
        JsonArray fields = new JsonArray();
        String[][] rows = {{"name", "Имя", "text"}, {"surname", "Фамилия", "text"}, {"email", "E-mail", "email"},
                {"birthDate", "Дата рождения", "date"}, {"phone", "Телефон", "phone"}};
        for (String[] row : rows) {
            JsonObject f = new JsonObject();
            f.addProperty("postKey", row[0]);
            f.addProperty("title", row[1]);
            f.addProperty("type", row[2]);
            f.addProperty("value", str(user, row[0]));
            fields.add(f);
        }
        JsonObject answer = StubServer.ok("smsStatus", true, "title", "Личные данные", "message", "");
        answer.add("profileFields", fields);
        return answer;
    }

    private static JsonObject errorArray(String key, String message) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject error = new JsonObject();
        error.add(key, messages);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.add("error", error);
        return answer;
    }

    // ---- account page, card, promocodes ----

    private void registerCard(StubServer s) {
        s.get("/v2/personal-account", c -> {
            JsonObject user = c.requireUser();
            JsonObject answer = StubServer.ok("phone", str(user, "phone"), "checkDelivery", true,
                    "promocodeCount", promocodes(s, user).size(), "favoriteProduct", size(user, "favoriteProducts"),
                    "favoriteDrugstore", size(user, "favoriteDrugstores"), "isEmployee", false,
                    "unreadEmployeePushCount", 0, "personalLoyalty", false, "checkStatus", false);
            answer.add("cardInfo", cardInfo(user));
            answer.add("orders", user.has("orders") ? user.getAsJsonArray("orders").deepCopy() : new JsonArray());
            return answer;
        });
        s.get("/v2/card", c -> StubServer.ok("data", cardInfo(c.requireUser())));
        s.post("/v2/card/link", c -> {
            JsonObject user = c.requireUser();
            String number = c.param("card_identifier") != null ? c.param("card_identifier")
                    : c.param("number") != null ? c.param("number") : c.param("card");
            if (number == null || !number.matches("FLEND\\w{14}|\\d{6,20}")) return StubServer.error("message", "Неверный номер карты");
            return StubServer.ok("data", card(user, number));
        });
        s.post("/v2/card/virtual-card-attach", c -> {
            JsonObject user = c.requireUser();
            return StubServer.ok("data", card(user, String.format(Locale.ROOT, "29%011d", Math.abs(RANDOM.nextLong() % 100_000_000_000L))));
        });
        s.post("/v2/card/unlink", c -> {
            JsonObject user = c.requireUser();
            user.add("card", null);
            return StubServer.ok();
        });
        s.get("/v2/loyalty", c -> StubServer.ok("data", s.seed("loyaltyLevels")));
        s.any("/v2/referral", c -> {
            JsonObject user = c.requireUser();
            JsonObject data = new JsonObject();
            data.addProperty("title", "Пригласите друга");
            data.addProperty("link", "https://shop.example/ref/" + str(user, "phone"));
            data.add("paragraphs", new JsonArray());
            return StubServer.ok("data", data);
        });
        s.get("/v2/promocode/history-code", c -> StubServer.ok("data", used(c.requireUser())));
        s.post("/v2/promocode/user-promocode-count", c -> StubServer.ok("count", promocodes(s, c.requireUser()).size()));
        s.post("/v2/promocode/first-promocode-banner", c -> StubServer.ok("show", used(c.requireUser()).size() == 0));
        s.get("/v2/promocode", c -> StubServer.ok("data", promocodes(s, c.requireUser())));
        s.any("/v2/promocode/{code}", c -> {
            JsonObject user = c.requireUser();
            for (JsonElement e : promocodes(s, user)) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("code").getAsString().equalsIgnoreCase(c.param("code"))) continue;
                if (c.method.equals("POST")) used(user).add(p.deepCopy());
                return StubServer.ok("data", p);
            }
            return StubServer.error("code", "Промокод не найден");
        });
        s.get("/v2/personal-discount", c -> StubServer.ok("data", s.seed("personalDiscounts")));
        s.get("/v2/promo-points-page", c -> StubServer.ok("points", c.requireUser().has("points")
                ? c.requireUser().get("points").getAsInt() : 0));
    }

    private static JsonArray promocodes(StubServer s, JsonObject user) {
        JsonArray open = new JsonArray();
        for (JsonElement e : s.seed("promocodes")) {
            if (!used(user).contains(e)) open.add(e);
        }
        return open;
    }

    private static JsonArray used(JsonObject user) {
        if (!user.has("usedPromocodes")) user.add("usedPromocodes", new JsonArray());
        return user.getAsJsonArray("usedPromocodes");
    }

    private static JsonObject card(JsonObject user, String number) {
        JsonObject card = new JsonObject();
        card.addProperty("identifier", number);
        card.addProperty("status", 1);
        card.addProperty("bonus", 0);
        card.addProperty("discountPercent", 3);
        user.add("card", card);
        return card;
    }

    private static JsonObject cardInfo(JsonObject user) {
        if (user.has("card") && user.get("card").isJsonObject()) return user.getAsJsonObject("card").deepCopy();
        JsonObject none = new JsonObject();
        none.addProperty("status", 2);
        none.addProperty("identifier", "");
        return none;
    }

    // ---- orders ----

    private void registerOrders(StubServer s) {
        s.get("/v2/order/orders-years", c -> {
            JsonArray years = new JsonArray();
            for (JsonElement e : orders(c.requireUser())) {
                JsonElement y = new com.google.gson.JsonPrimitive(e.getAsJsonObject().get("created").getAsString().substring(0, 4));
                if (!years.contains(y)) years.add(y);
            }
            return StubServer.ok("data", years);
        });
        s.get("/v2/order/order-history", c -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : orders(c.requireUser())) {
                String year = c.param("year");
                if (year == null || e.getAsJsonObject().get("created").getAsString().startsWith(year)) found.add(e);
            }
            return StubServer.ok("data", found, "pageCount", 1, "currentPage", 1, "totalCount", found.size());
        });
        StubServer.Handler view = c -> {
            JsonObject order = order(c.requireUser(), c.param("id") != null ? c.param("id") : c.param("orderId"));
            return order == null ? StubServer.error("id", "Заказ не найден") : StubServer.ok("data", order);
        };
        s.get("/v2/order/view-order", view);
        s.post("/v2/order/cancel", c -> {
            JsonObject order = order(c.requireUser(), c.param("id") != null ? c.param("id") : c.param("orderId"));
            if (order == null) return StubServer.error("id", "Заказ не найден");
            if (order.get("status").getAsInt() != 1) return StubServer.error("status", "Заказ уже нельзя отменить");
            order.addProperty("status", 4);
            order.addProperty("statusTitle", "Отменён");
            return StubServer.ok("message", "Заказ отменён");
        });
        s.get("/v2/order", c -> StubServer.ok("data", orders(c.requireUser())));
        s.get("/v2/order/{id}", view);
    }

    private static JsonArray orders(JsonObject user) {
        if (!user.has("orders")) user.add("orders", new JsonArray());
        return user.getAsJsonArray("orders");
    }

    private static JsonObject order(JsonObject user, String id) {
        for (JsonElement e : orders(user)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- notifications and chat ----

    private void registerMessages(StubServer s) {
        s.get("/v2/notification/group", c -> StubServer.ok("data", notifications(s, c.requireUser(), true)));
        s.get("/v2/notification", c -> StubServer.ok("data", notifications(s, c.requireUser(), false)));
        s.post("/v2/notification/seen", c -> {
            JsonObject user = c.requireUser();
            int seen = 0;
            for (JsonElement e : s.state.list("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("userToken").getAsString().equals(str(user, "token"))
                        && (c.param("id") == null || n.get("id").getAsString().equals(c.param("id")))) {
                    n.addProperty("seen", true);
                    seen++;
                }
            }
            return StubServer.ok("count", seen);
        });
        s.get("/v2/employee-push/chat-list", c -> StubServer.ok("data", chats(s, c.requireUser(), null)));
        s.get("/v2/employee-push/search-chats", c -> StubServer.ok("data", chats(s, c.requireUser(), c.param("search"))));
        s.get("/v2/employee-push/chat", c -> {
            JsonObject user = c.requireUser();
            JsonArray found = new JsonArray();
            for (JsonElement e : s.state.list("chatMessages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("userToken").getAsString().equals(str(user, "token"))
                        && m.get("companion_id").getAsString().equals(String.valueOf(c.param("companion_id")))) {
                    found.add(m);
                }
            }
            return StubServer.ok("data", found);
        });
        StubServer.Handler send = c -> {
            JsonObject user = c.requireUser();
            JsonObject m = new JsonObject();
            m.addProperty("id", s.state.list("chatMessages").size() + 1);
            m.addProperty("userToken", str(user, "token"));
            m.addProperty("companion_id", String.valueOf(c.param("companion_id")));
            m.addProperty("message", c.param("message") == null ? "" : c.param("message"));
            m.addProperty("is_file", c.path.endsWith("send-file"));
            m.addProperty("is_mine", true);
            m.addProperty("time", System.currentTimeMillis() / 1000);
            s.state.list("chatMessages").add(m);
            return StubServer.ok("data", m);
        };
        s.post("/v2/employee-push/send", send);
        s.post("/v2/employee-push/send-file", send);
        // Receipt draw (the check hosts).
        s.get("/api/setting/get", c -> StubServer.ok("data", s.seed("checkSettings")));
        s.post("/api/check/reg", c -> {
            String qr = c.param("qr");
            if (qr == null || !qr.contains("fn=")) return StubServer.error("qr", "Не удалось прочитать чек");
            JsonObject check = new JsonObject();
            check.addProperty("id", s.state.list("checks").size() + 1);
            check.addProperty("qr", qr);
            check.addProperty("userToken", String.valueOf(c.param("token")));
            s.state.list("checks").add(check);
            return StubServer.ok("data", check);
        });
        s.get("/api/user/checks", c -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.state.list("checks")) {
                if (e.getAsJsonObject().get("userToken").getAsString().equals(String.valueOf(c.param("token")))) found.add(e);
            }
            return StubServer.ok("data", found);
        });
        s.get("/api/check/winners", c -> StubServer.ok("data", s.state.list("winners")));
    }

    private static JsonArray notifications(StubServer s, JsonObject user, boolean grouped) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.state.list("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (!n.get("userToken").getAsString().equals(str(user, "token"))) continue;
            if (n.has("grouped") && n.get("grouped").getAsBoolean() != grouped) continue;
            JsonObject item = n.deepCopy();
            item.addProperty("read", n.get("seen").getAsBoolean());
            found.add(item);
        }
        return found;
    }

    private static JsonArray chats(StubServer s, JsonObject user, String search) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.seed("chats")) {
            JsonObject chat = e.getAsJsonObject();
            if (search != null && !chat.get("companion_name").getAsString().toLowerCase(Locale.ROOT)
                    .contains(search.toLowerCase(Locale.ROOT))) continue;
            JsonObject item = chat.deepCopy();
            int unread = 0;
            for (JsonElement m : s.state.list("chatMessages")) {
                JsonObject msg = m.getAsJsonObject();
                if (msg.get("userToken").getAsString().equals(str(user, "token"))
                        && msg.get("companion_id").getAsString().equals(chat.get("companion_id").getAsString())) {
                    item.add("last_message", msg.get("message"));
                    item.add("last_message_is_file", msg.get("is_file"));
                    item.add("last_message_is_mine", msg.get("is_mine"));
                    if (!msg.get("is_mine").getAsBoolean()) unread++;
                }
            }
            item.addProperty("unread_count", unread);
            found.add(item);
        }
        return found;
    }

    private static int size(JsonObject user, String list) {
        return user.has(list) ? user.getAsJsonArray(list).size() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
