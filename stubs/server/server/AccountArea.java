package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
        // The app sends the address inside its encrypted payload ("data"), which the stand-in doesn't read.
        s.post("/v2/auth/restore-access", c -> c.param("username") == null && c.param("email") == null && c.param("data") == null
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
            notificationPrefs(user, c);
            return StubServer.ok("message", "Данные сохранены");
        };
        s.post("/v2/settings/edit-profile", edit);
        s.put("/v2/settings/edit-profile", edit);
        s.any("/v2/settings/send-email-validate", c -> {
            JsonObject user = c.requireUser();
            if (str(user, "email").isEmpty()) return refusal("Укажите e-mail");
            return StubServer.ok("message", "Письмо отправлено на " + str(user, "email"));
        });
        // Phone change: a code for the new number (list "usernameCodes"), then its confirmation.
        s.post("/v2/settings/change-username", c -> {
            JsonObject user = c.requireUser();
            String phone = c.param("username");
            if (phone == null || phone.replaceAll("\\D", "").length() < 10) {
                return errorArray("username", "Неверный номер телефона");
            }
            // A new code replaces the user's earlier one.
            s.state.list("usernameCodes").asList().removeIf(e -> e.getAsJsonObject().get("userToken").equals(user.get("token")));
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
        // Notification preferences: each switch is kept on the user (edit-profile sets them, under
        // their post keys). The answer is the list of setting groups, each with its switch rows.
        s.any("/v2/settings/profile-notifications", c -> {
            JsonObject prefs = notificationPrefs(c.requireUser(), c);
            JsonArray fields = new JsonArray();
            for (String key : prefs.keySet()) {
                JsonObject f = new JsonObject();
                f.addProperty("type", "switch");
                f.addProperty("postKey", key);
                f.addProperty("title", key.equals("pushNotification") ? "Push-уведомления" : key.equals("smsNotification") ? "СМС" : "E-mail");
                f.addProperty("value", prefs.get(key).getAsBoolean() ? "1" : "0");
                fields.add(f);
            }
            JsonObject group = new JsonObject();
            group.addProperty("title", "Уведомления о заказах и акциях");
            group.add("profileFields", fields);
            JsonArray groups = new JsonArray();
            groups.add(group);
            return groups;
        });
        // A pharmacy's rating (1 to 5) from an order or the account, with an optional message.
        s.post("/v2/feedback", c -> {
            int rating = c.intParam("rating", 0);
            if (rating < 1 || rating > 5) return StubServer.error("rating", "Поставьте оценку обслуживанию аптеки");
            JsonObject entry = new JsonObject();
            entry.addProperty("id", s.state.list("feedback").size() + 1);
            entry.addProperty("order_id", c.param("order_id"));
            entry.addProperty("drugstore_id", c.param("drugstore_id"));
            entry.addProperty("rating", rating);
            entry.addProperty("message", c.param("message"));
            s.state.list("feedback").add(entry);
            return StubServer.ok("message", "Спасибо за отзыв");
        });
        s.get("/v2/feedback", c -> StubServer.ok("data", s.state.list("feedback")));
        // The error types as a bare list; a report names at least one of them and the product.
        s.get("/v2/error-feedback/get-errors-list", c -> s.seed("errorTypes"));
        s.post("/v2/error-feedback", c -> {
            JsonArray errors = c.json.has("errors") && c.json.get("errors").isJsonArray() ? c.json.getAsJsonArray("errors") : new JsonArray();
            if (errors.size() == 0) return refusal("Выберите по крайней мере один тип ошибки");
            for (JsonElement e : errors) {
                if (s.find("errorTypes", "id", e.getAsInt()) == null) return refusal("Неизвестный тип ошибки");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("id", s.state.list("errorFeedback").size() + 1);
            entry.addProperty("dfm_id", c.param("dfm_id"));
            entry.add("errors", errors);
            entry.addProperty("message", c.param("message"));
            s.state.list("errorFeedback").add(entry);
            return StubServer.ok("message", "Спасибо, сообщение об ошибке отправлено");
        });
        s.post("/v2/contact", c -> feedback(s, c, "contact"));
    }

    /** The user's notification switches, with those that the call names ("1"/"true" on) set first. */
    private static JsonObject notificationPrefs(JsonObject user, StubServer.Call c) {
        JsonObject prefs = user.has("notifications") ? user.getAsJsonObject("notifications") : defaults();
        for (String key : prefs.keySet()) {
            if (c.param(key) != null) prefs.addProperty(key, c.param(key).equals("1") || c.param(key).equals("true"));
        }
        user.add("notifications", prefs);
        return prefs;
    }

    private static JsonObject defaults() {
        JsonObject prefs = new JsonObject();
        prefs.addProperty("pushNotification", true);
        prefs.addProperty("smsNotification", true);
        prefs.addProperty("emailNotification", false);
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

    /**
     * The profile as the personal data screens read it: an array of groups, each with its title
     * and its fields; a field's type is the editor that its row opens, its postKey the key that
     * edit-profile takes, and its value the user's.
     */
    private static JsonArray profile(JsonObject user) {
        String[][][] groups = {
                {{"Личные данные"}, {"name", "Имя", "editValue"}, {"surname", "Фамилия", "editValue"},
                        {"birthDate", "Дата рождения", "datePicker"}, {"gender", "Пол", "genderPicker"}},
                {{"Контакты"}, {"phone", "Телефон", "editPhone"}, {"email", "E-mail", "editValue"},
                        {"notifications", "Настройка уведомлений", "editNotifications"}}};
        JsonArray answer = new JsonArray();
        for (String[][] rows : groups) {
            JsonArray fields = new JsonArray();
            for (int i = 1; i < rows.length; i++) {
                JsonObject f = new JsonObject();
                f.addProperty("postKey", rows[i][0]);
                f.addProperty("title", rows[i][1]);
                f.addProperty("type", rows[i][2]);
                f.addProperty("value", rows[i][2].equals("editNotifications") ? "" : str(user, rows[i][0]));
                f.addProperty("smsStatus", true);
                fields.add(f);
            }
            JsonObject group = new JsonObject();
            group.addProperty("title", rows[0][0]);
            group.add("profileFields", fields);
            answer.add(group);
        }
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
                    "favoriteDrugstore", size(user, "favoriteDrugstores"), "isEmployee", user.has("isEmployee") && user.get("isEmployee").getAsBoolean(),
                    "unreadEmployeePushCount", 0, "personalLoyalty", s.seed("personalDiscounts").size() > 0);
            // The receipt draw shows in the menu while it runs (its end date not passed).
            JsonObject draw = s.seed.getAsJsonObject("checkSettings");
            answer.addProperty("checkStatus", !java.time.LocalDate.now().isAfter(java.time.LocalDate.parse(draw.get("dateEnd").getAsString())));
            answer.add("checkTitle", draw.get("mainTitle"));
            answer.add("cardInfo", cardInfo(user));
            answer.add("referral", StubServer.ok("data", referral(user)));
            JsonArray recent = new JsonArray();
            for (JsonElement e : orders(user)) recent.add(accountOrder(s, e.getAsJsonObject()));
            answer.add("orders", recent);
            // The shop's merch page: the account menu's merch row (id 13) opens it.
            if (s.seed.has("merch")) answer.add("merch", s.seed.get("merch").deepCopy());
            return answer;
        });
        // The card account reads the card under cardInfo, as the account answer holds it.
        s.get("/v2/card", c -> StubServer.ok("cardInfo", cardInfo(c.requireUser())));
        s.get("/v2/settings/bonus-card-status", c -> StubServer.ok("data", cardInfo(c.requireUser())));
        s.post("/v2/card/link", c -> {
            JsonObject user = c.requireUser();
            String number = c.param("card_identifier") != null ? c.param("card_identifier")
                    : c.param("number") != null ? c.param("number") : c.param("card");
            if (number == null || !number.matches("FLEND\\w{14}|\\d{6,20}")) return StubServer.error("message", "Неверный номер карты");
            // A card belongs to one profile: a number that another user holds is refused.
            for (JsonObject other : s.state.users.values()) {
                if (other != user && other.has("card") && other.get("card").isJsonObject()
                        && number.equals(other.getAsJsonObject("card").get("identifier").getAsString())) {
                    return StubServer.error("card_identifier", "Карта привязана к другому профилю");
                }
            }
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
        // A loyalty programme (id=) with its products in scope at the card's price.
        s.get("/v2/loyalty", c -> {
            JsonObject program = s.find("loyaltyPrograms", "id", c.param("id"));
            if (program == null) return StubServer.error("id", "Программа не найдена");
            JsonObject answer = StubServer.ok("title", program.get("title").getAsString(), "content", program.get("content").getAsString(),
                    "thumbnail", program.get("thumbnail").getAsString(), "thumbnail_card", program.get("thumbnailCard").getAsString());
            JsonArray products = new JsonArray();
            for (JsonElement id : program.getAsJsonArray("productIds")) {
                JsonObject row = CatalogArea.product(s, c, s.find("products", "id", id.getAsString()), false);
                if (row == null) continue;
                row.addProperty("imagePath", "");
                row.addProperty("salePrice", Math.round(row.get("price").getAsDouble() * (100 - program.get("percent").getAsInt())) / 100.0);
                for (String key : new String[]{"label", "labelColor", "labelKit", "labelKitColor", "labelGift", "messageGift", "giftPriceString"}) {
                    row.addProperty(key, "");
                }
                products.add(row);
            }
            answer.add("products", products);
            return answer;
        });
        s.any("/v2/referral", c -> StubServer.ok("data", referral(c.requireUser())));
        // The promocodes used in the user's orders (the order keeps its code); paging in the headers.
        s.get("/v2/promocode/history-code", c -> {
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : orders(c.requireUser())) {
                JsonObject order = e.getAsJsonObject();
                if (!order.has("promocode")) continue;
                JsonObject used = new JsonObject();
                used.add("order_id", order.get("id"));
                used.add("promocode_code", order.get("promocode"));
                JsonObject promo = s.find("promocodes", "code", order.get("promocode").getAsString());
                used.addProperty("sale", promo == null ? "" : "Скидка " + promo.get("discount").getAsInt() + "%");
                found.add(used);
            }
            return CatalogArea.pageInHeaders(c, found);
        });
        StubServer.Handler promocodeCount = c -> StubServer.ok("count", promocodes(s, c.requireUser()).size());
        s.post("/v2/promocode/user-promocode-count", promocodeCount);
        s.get("/v2/promocode/user-promocode-count", promocodeCount);
        s.post("/v2/promocode/first-promocode-banner", c -> StubServer.ok("show", used(c.requireUser()).size() == 0));
        // The user's open promocodes as the account's list reads them (a bare array of entries).
        s.get("/v2/promocode", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : promocodes(s, c.requireUser())) {
                JsonObject p = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                int id = 0;
                while (!s.seed("promocodes").get(id).equals(p)) id++;
                item.addProperty("id", id + 1);
                item.addProperty("promocodeId", id + 1);
                item.add("title", p.get("title"));
                item.add("code", p.get("code"));
                item.addProperty("salePercent", p.get("discount").getAsString());
                item.addProperty("description", "Скидка " + p.get("discount").getAsInt() + "% по промокоду");
                item.addProperty("fullCheck", !p.has("productIds"));
                item.addProperty("usageRules", "Один раз, до " + p.get("dateEnd").getAsString());
                item.addProperty("dateToText", "до " + p.get("dateEnd").getAsString());
                item.addProperty("sort", list.size() + 1);
                list.add(item);
            }
            return list;
        });
        // A promocode by its code or its id (the list's id): POST uses it; GET lists, a page at a
        // time, the products in scope that it applies to (its productIds; all when it has none).
        s.any("/v2/promocode/{code}", c -> {
            JsonObject user = c.requireUser();
            JsonArray seed = s.seed("promocodes");
            for (int i = 0; i < seed.size(); i++) {
                JsonObject p = seed.get(i).getAsJsonObject();
                if (!p.get("code").getAsString().equalsIgnoreCase(c.param("code")) && !String.valueOf(i + 1).equals(c.param("code"))) continue;
                if (!promocodes(s, user).contains(p)) break;
                if (c.method.equals("POST")) {
                    used(user).add(p.deepCopy());
                    return StubServer.ok("data", p);
                }
                java.util.List<JsonObject> found = new java.util.ArrayList<>();
                for (JsonElement e : s.seed("products")) {
                    JsonObject product = e.getAsJsonObject();
                    if (p.has("productIds") && !p.getAsJsonArray("productIds").contains(product.get("id"))) continue;
                    JsonObject row = CatalogArea.product(s, c, product, false);
                    if (row != null) found.add(row);
                }
                return CatalogArea.pageInHeaders(c, found);
            }
            return StubServer.error("code", "Промокод не найден");
        });
        // The products with a personal discount, in scope, at the discounted price; paging in the headers.
        s.get("/v2/personal-discount", c -> {
            c.requireUser();
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : s.seed("personalDiscounts")) {
                JsonObject discount = e.getAsJsonObject();
                JsonObject p = s.find("products", "id", discount.get("productId").getAsString());
                JsonObject row = p == null ? null : CatalogArea.product(s, c, p, false);
                if (row == null) continue;
                double price = row.get("price").getAsDouble();
                row.addProperty("salePrice", Math.round(price * (100 - discount.get("percent").getAsInt())) / 100.0);
                row.addProperty("saleTitle", "Персональная скидка " + discount.get("percent").getAsInt() + "%");
                found.add(row);
            }
            return CatalogArea.pageInHeaders(c, found);
        });
        // The chips page: how chips are earned, the gifts they buy, and the user's balance as its message.
        s.get("/v2/promo-points-page", c -> {
            JsonObject user = c.requireUser();
            int points = user.has("points") ? user.get("points").getAsInt() : 0;
            JsonObject answer = StubServer.ok("title", "Подарки за фишки", "message", "У вас " + points + " фишек");
            answer.add("rules", s.seed("promoPointsRules"));
            answer.add("gifts", s.seed("promoPointsGifts"));
            return answer;
        });
    }

    /** The user's referral link, its rules and its QR code (a PNG, base64). */
    private static JsonObject referral(JsonObject user) throws Exception {
        String link = "https://shop.example/ref/" + str(user, "phone");
        JsonObject data = new JsonObject();
        data.addProperty("title", "Пригласите друга");
        data.addProperty("description", "Друг получит скидку на первый заказ по вашей ссылке");
        data.addProperty("link", link);
        data.addProperty("link_terms_of_use", "https://shop.example/page/referral");
        JsonArray paragraphs = new JsonArray();
        paragraphs.add("Отправьте ссылку другу");
        paragraphs.add("Друг оформляет первый заказ по ссылке");
        data.add("paragraphs", paragraphs);
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(link, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        data.addProperty("qr_code", java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
        return data;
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
        // The order history screen reads bare arrays: the years as numbers, a page of orders (its
        // request appends the pagination headers), and the order view as an array of orders.
        s.get("/v2/order/orders-years", c -> {
            JsonArray years = new JsonArray();
            for (JsonElement e : orders(c.requireUser())) {
                JsonElement y = new com.google.gson.JsonPrimitive(Integer.parseInt(e.getAsJsonObject().get("created").getAsString().substring(0, 4)));
                if (!years.contains(y)) years.add(y);
            }
            return years;
        });
        s.get("/v2/order/order-history", c -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : orders(c.requireUser())) {
                String year = c.param("year");
                if (year == null || e.getAsJsonObject().get("created").getAsString().startsWith(year)) found.add(e);
            }
            int perPage = 20;
            int page = Math.max(1, c.intParam("page", 1));
            JsonArray answer = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
                answer.add(historyItem(found.get(found.size() - 1 - i).getAsJsonObject()));
            }
            c.headers.put("X-Pagination-Page-Count", String.valueOf((found.size() + perPage - 1) / perPage));
            c.headers.put("X-Pagination-Total-Count", String.valueOf(found.size()));
            c.headers.put("X-Pagination-Current-Page", String.valueOf(page));
            c.headers.put("X-Pagination-Per-Page", String.valueOf(perPage));
            return answer;
        });
        // Both order screens read the order as an array of its pharmacy groups (one here).
        StubServer.Handler view = c -> {
            JsonObject user = c.requireUser();
            JsonObject order = order(user, c.param("id"));
            if (order == null) return StubServer.error("id", "Заказ не найден");
            JsonArray answer = new JsonArray();
            answer.add(orderView(s, user, order));
            return answer;
        };
        s.get("/v2/order/view-order", view);
        s.post("/v2/order/cancel", c -> {
            JsonObject order = order(c.requireUser(), c.param("orderID") != null ? c.param("orderID")
                    : c.param("id") != null ? c.param("id") : c.param("orderId"));
            if (order == null) return refusalError("Заказ не найден");
            if (order.get("status").getAsInt() != 1) return refusalError("Заказ уже нельзя отменить");
            order.addProperty("status", 7); // cancelled, in the status codes that the order screens read
            order.addProperty("statusTitle", "Отменён");
            return StubServer.ok("message", "Заказ отменён");
        });
        // The purchase history: a page of orders, newest first, with the paging in the headers.
        s.get("/v2/order", c -> {
            JsonObject user = c.requireUser();
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : orders(user)) {
                JsonObject order = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", order.get("id"));
                item.addProperty("name", placedWith(user, order, "name"));
                item.addProperty("phone", placedWith(user, order, "phone"));
                item.addProperty("email", placedWith(user, order, "email"));
                item.add("total", order.get("total"));
                item.add("old_total", JsonNull.INSTANCE);
                item.add("deliveryCost", JsonNull.INSTANCE);
                item.addProperty("created", shownDate(order));
                item.addProperty("isRare", "0");
                found.add(0, item);
            }
            return CatalogArea.pageInHeaders(c, found);
        });
        s.get("/v2/order/{id}", view);
    }

    /** "dd.MM.yyyy HH:mm:ss", the form the order screens parse, from the kept ISO date (and time). */
    private static String shownDate(JsonObject order) {
        String created = order.get("created").getAsString();
        String time = created.length() >= 19 ? created.substring(11, 19) : "00:00:00";
        return created.substring(8, 10) + "." + created.substring(5, 7) + "." + created.substring(0, 4) + " " + time;
    }

    private static JsonObject historyItem(JsonObject order) {
        JsonObject item = new JsonObject();
        item.add("id", order.get("id"));
        item.addProperty("created", shownDate(order));
        item.addProperty("delivery", order.has("delivery") ? order.get("delivery").getAsString() : "Самовывоз");
        item.add("status", order.get("status"));
        item.add("statusTitle", order.get("statusTitle"));
        item.add("total", order.get("total"));
        if (order.has("payment_url") && !order.get("paid").getAsBoolean() && order.get("status").getAsInt() == 1) {
            item.add("payment_url", order.get("payment_url"));
        }
        JsonArray images = new JsonArray();
        item.add("images", images);
        return item;
    }

    /** An order as the account page lists it: its pharmacy with the status, its products. */
    private static JsonObject accountOrder(StubServer s, JsonObject order) {
        JsonObject item = historyItem(order);
        item.add("orderTotal", order.get("total"));
        JsonObject drugstore = new JsonObject();
        drugstore.add("id", order.get("drugstoreId"));
        drugstore.add("statusTitle", order.get("statusTitle"));
        drugstore.add("address", order.get("address"));
        JsonObject pharmacy = order.has("drugstoreId") ? s.find("pharmacies", "id", order.get("drugstoreId").getAsInt()) : null;
        if (pharmacy != null) {
            drugstore.add("working", pharmacy.get("working"));
            drugstore.add("phones", pharmacy.get("phones"));
            drugstore.add("lat", pharmacy.get("lat"));
            drugstore.add("lng", pharmacy.get("lng"));
        }
        JsonArray drugstores = new JsonArray();
        drugstores.add(drugstore);
        item.add("drugstores", drugstores);
        JsonArray products = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject product = new JsonObject();
            product.addProperty("id", e.getAsJsonObject().get("productId").getAsInt());
            products.add(product);
        }
        item.add("products", products);
        return item;
    }

    private static JsonObject orderView(StubServer s, JsonObject user, JsonObject order) {
        JsonObject view = new JsonObject();
        view.add("id", order.get("id"));
        view.addProperty("name", placedWith(user, order, "name"));
        view.addProperty("phone", placedWith(user, order, "phone"));
        view.addProperty("email", placedWith(user, order, "email"));
        view.addProperty("deliveryAddress", str(order, "deliveryAddress"));
        view.addProperty("deliveryPaymentMethod", str(order, "paymentMethod"));
        view.add("total", order.get("total"));
        view.addProperty("created", shownDate(order));
        view.addProperty("delivery", order.has("delivery") ? order.get("delivery").getAsString() : "Самовывоз");
        view.add("status", order.get("status"));
        view.add("statusTitle", order.get("statusTitle"));
        view.add("drugstoreId", order.get("drugstoreId"));
        view.add("drugstoreAddress", order.get("address"));
        JsonObject pharmacy = s.find("pharmacies", "id", order.get("drugstoreId").getAsInt());
        view.add("drugstoreWorking", pharmacy.get("working"));
        view.add("drugstorePhones", pharmacy.get("phones"));
        view.add("lat", pharmacy.get("lat"));
        view.add("lng", pharmacy.get("lng"));
        view.add("old_total", JsonNull.INSTANCE);
        view.add("deliveryCost", JsonNull.INSTANCE);
        view.addProperty("isRare", "0");
        if (order.has("promocode")) view.add("promocode", order.get("promocode"));
        if (order.has("payment_url") && !order.get("paid").getAsBoolean() && order.get("status").getAsInt() == 1) {
            view.add("payment_url", order.get("payment_url"));
        }
        // The pharmacy's rating for this order: the last one sent for it, "0" while there is none.
        String rating = "0";
        for (JsonElement e : s.state.list("feedback")) {
            JsonObject f = e.getAsJsonObject();
            if (order.get("id").getAsString().equals(str(f, "order_id"))
                    && order.get("drugstoreId").getAsString().equals(str(f, "drugstore_id"))) rating = f.get("rating").getAsString();
        }
        view.addProperty("rating", rating);
        view.addProperty("canCancel", order.get("status").getAsInt() == 1);
        JsonArray items = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("productId", p.get("productId").getAsInt());
            item.add("productName", p.get("title"));
            item.add("firm", p.get("firm"));
            item.add("price", p.get("price"));
            item.addProperty("quantity", p.get("quantity").getAsInt());
            item.addProperty("imagePath", "");
            item.add("old_price", JsonNull.INSTANCE);
            for (String none : new String[] {"discountKitId", "kitPrice", "kitSalePrice"}) item.add(none, JsonNull.INSTANCE);
            item.addProperty("isRare", "0");
            item.addProperty("reserveHidden", "0");
            items.add(item);
        }
        view.add("orderItems", items);
        return view;
    }

    private static JsonObject refusalError(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.addProperty("error", message);
        return answer;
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
        // A group notice (grouped "1": a product arrived or got cheaper): the pharmacies that stock
        // its product, with the lowest price there; paging in the headers.
        s.get("/v2/notification/group", c -> {
            for (JsonElement e : notifications(s, c.requireUser(), true)) {
                JsonObject n = e.getAsJsonObject();
                if (!n.get("id").getAsString().equals(c.param("pushId")) || !n.has("productId")) continue;
                JsonObject product = s.find("products", "id", n.get("productId").getAsString());
                java.util.List<JsonObject> found = new java.util.ArrayList<>();
                for (JsonElement row : s.seed("stock")) {
                    JsonObject stock = row.getAsJsonObject();
                    if (!stock.get("productId").equals(product.get("id")) || stock.get("quantity").getAsInt() <= 0) continue;
                    JsonObject pharmacy = s.find("pharmacies", "id", stock.get("pharmacyId").getAsString());
                    double price = -1;
                    for (JsonElement p : s.seed("prices")) {
                        JsonObject r = p.getAsJsonObject();
                        if (r.get("productId").equals(product.get("id")) && r.get("pharmacyId").equals(pharmacy.get("id"))
                                && (price < 0 || r.get("price").getAsDouble() < price)) price = r.get("price").getAsDouble();
                    }
                    if (price < 0) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("created", new java.text.SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)
                            .format(new java.util.Date(n.get("createdUnix").getAsLong() * 1000)));
                    item.add("address", pharmacy.get("address"));
                    item.add("name", product.get("title"));
                    item.addProperty("minPrice", String.valueOf(price));
                    item.addProperty("newParts", n.has("newParts") ? n.get("newParts").getAsString() : "1");
                    found.add(item);
                }
                return CatalogArea.pageInHeaders(c, found);
            }
            return StubServer.error("pushId", "Уведомление не найдено");
        });
        // The inbox: pushType 1 lists the notifications not yet seen, 0 (the archive) the seen ones,
        // newest first, a page at a time with the paging in the headers, which both inbox screens'
        // requests append to the list; each notice with every field that they read.
        s.get("/v2/notification", c -> {
            boolean actual = c.intParam("pushType", 1) == 1;
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : notifications(s, c.requireUser(), false)) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("seen").getAsBoolean() == actual) continue;
                n.remove("userToken");
                n.addProperty("read", n.get("seen").getAsBoolean() ? 1 : 0);
                for (String field : new String[] {"grouped", "link", "button_title"}) {
                    if (!n.has(field)) n.addProperty(field, field.equals("grouped") ? "0" : "");
                }
                if (!n.has("created")) n.addProperty("created", new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT)
                        .format(new java.util.Date(n.get("createdUnix").getAsLong() * 1000)));
                found.add(n);
            }
            found.sort((a, b) -> Long.compare(b.get("createdUnix").getAsLong(), a.get("createdUnix").getAsLong()));
            return CatalogArea.pageInHeaders(c, found);
        });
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
        s.get("/v2/employee-push/search-chats", c -> StubServer.ok("data", chats(s, c.requireUser(), c.param("keyword"))));
        // A chat's messages, newest first (the screen's list is reversed), in pages of 20 whose
        // pagination the request reads from the headers.
        s.get("/v2/employee-push/chat", c -> {
            JsonObject user = c.requireUser();
            JsonArray found = new JsonArray();
            for (JsonElement e : s.state.list("chatMessages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("userToken").getAsString().equals(str(user, "token"))
                        && m.get("companion_id").getAsString().equals(String.valueOf(c.param("userId")))) {
                    found.add(m);
                }
            }
            int perPage = 20;
            int page = Math.max(1, c.intParam("page", 1));
            JsonArray answer = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
                answer.add(found.get(found.size() - 1 - i));
            }
            c.headers.put("X-Pagination-Page-Count", String.valueOf((found.size() + perPage - 1) / perPage));
            c.headers.put("X-Pagination-Total-Count", String.valueOf(found.size()));
            c.headers.put("X-Pagination-Current-Page", String.valueOf(page));
            c.headers.put("X-Pagination-Per-Page", String.valueOf(perPage));
            return answer;
        });
        StubServer.Handler send = c -> {
            JsonObject user = c.requireUser();
            if (c.param("message") == null || c.param("message").trim().isEmpty()) {
                return refusal("Введите сообщение");
            }
            java.time.LocalDateTime now = java.time.LocalDateTime.now();
            JsonObject m = new JsonObject();
            m.addProperty("id", s.state.list("chatMessages").size() + 1);
            m.addProperty("userToken", str(user, "token"));
            m.addProperty("companion_id", String.valueOf(c.param("user_id")));
            m.addProperty("message", c.param("message"));
            m.addProperty("is_file", c.path.endsWith("send-file"));
            m.addProperty("is_mine", true);
            m.addProperty("direction", "outgoing");
            m.addProperty("status", 1);
            m.addProperty("time", String.format(Locale.ROOT, "%02d:%02d", now.getHour(), now.getMinute()));
            m.addProperty("date", String.format(Locale.ROOT, "%02d.%02d.%04d", now.getDayOfMonth(), now.getMonthValue(), now.getYear()));
            s.state.list("chatMessages").add(m);
            return StubServer.ok("message", "Сообщение отправлено");
        };
        s.post("/v2/employee-push/send", send);
        s.post("/v2/employee-push/send-file", send);
        // Every start asks for the draw's broadcast; its answer's handler reads no field.
        s.get("/v2/broadcast-drawing", c -> StubServer.ok());
        // Receipt draw (the check hosts).
        // The draw's settings are the answer's own fields (titles, steps, prizes, contacts).
        s.get("/api/setting/get", c -> {
            JsonObject answer = s.seed.getAsJsonObject("checkSettings").deepCopy();
            answer.addProperty("status", true);
            return answer;
        });
        // A receipt typed in or read from its QR code: the app names its fiscal fields under keys
        // that this stand-in doesn't read; it keeps the receipt for the caller with its total.
        s.post("/api/check/reg", c -> {
            String token = String.valueOf(c.param("token"));
            String total = c.param("total");
            if (total == null || !total.trim().matches("\\d+([.,]\\d{1,2})?")) return refusal("Укажите сумму чека");
            if (c.param("") == null || c.param("").trim().isEmpty()) return refusal("Заполните данные чека");
            for (JsonElement e : s.state.list("checks")) {
                JsonObject kept = e.getAsJsonObject();
                if (kept.get("userToken").getAsString().equals(token) && kept.get("data").getAsString().equals(c.param(""))
                        && kept.get("total").getAsString().equals(total.trim())) {
                    return refusal("Этот чек уже зарегистрирован");
                }
            }
            JsonObject check = new JsonObject();
            check.addProperty("id", s.state.list("checks").size() + 1);
            check.addProperty("userToken", token);
            check.addProperty("data", c.param(""));
            check.addProperty("total", total.trim());
            check.addProperty("title", "Чек на " + total.trim() + " ₽ от " + java.time.LocalDate.now());
            check.addProperty("status", 0);
            check.addProperty("statusText", "Участвует в розыгрыше");
            s.state.list("checks").add(check);
            return StubServer.ok("message", "Чек успешно зарегистрирован!");
        });
        s.get("/api/user/checks", c -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.state.list("checks")) {
                JsonObject check = e.getAsJsonObject();
                if (!check.get("userToken").getAsString().equals(String.valueOf(c.param("token")))) continue;
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "title", "total", "status", "statusText"}) item.add(key, check.get(key));
                found.add(item);
            }
            return StubServer.ok("data", found);
        });
        // A competition's winners, ten a page; a phone (its ten digits) finds its own wins. The
        // phone is shown masked.
        s.get("/api/check/winners", c -> {
            String phone = c.param("phone");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.seed("checkWinners")) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("competition").getAsInt() != c.intParam("competition", 0)) continue;
                if (phone != null && !phone.isEmpty() && !w.get("phone").getAsString().endsWith(phone)) continue;
                found.add(w);
            }
            int perPage = 10;
            int page = Math.max(1, c.intParam("page", 1));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
                String digits = found.get(i).getAsJsonObject().get("phone").getAsString();
                JsonObject item = new JsonObject();
                item.add("date", found.get(i).getAsJsonObject().get("date"));
                item.addProperty("phone", "+7 (" + digits.substring(0, 3) + ") ***-**-" + digits.substring(digits.length() - 2));
                data.add(item);
            }
            return StubServer.ok("data", data, "pageCount", Math.max(1, (found.size() + perPage - 1) / perPage));
        });
    }

    private static JsonArray notifications(StubServer s, JsonObject user, boolean grouped) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.state.list("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (!n.get("userToken").getAsString().equals(str(user, "token"))) continue;
            if (grouped && !(n.has("grouped") && n.get("grouped").getAsString().equals("1"))) continue;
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
                    item.addProperty("last_message_time", msg.get("date").getAsString() + " " + msg.get("time").getAsString());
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

    /** What the order was placed with (create-orders keeps it), else the profile's (the form sent none). */
    private static String placedWith(JsonObject user, JsonObject order, String key) {
        return str(order, key).isEmpty() ? str(user, key) : str(order, key);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
