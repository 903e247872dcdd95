package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.Locale;

/**
 * Cart area of the server replacement: repricing of the cart, the minimum sum, promocodes,
 * delivery addresses and suggestions, orders and their online payment, favourite
 * pharmacies, and the geocoder that the MapKit stand-in asks (/mapkit/geocode).
 */
final class CartArea implements Area {

    @Override
    public void register(StubServer s) {
        registerCart(s);
        registerPromocodes(s);
        registerDelivery(s);
        registerOrders(s);
        registerPharmacies(s);
    }

    // ---- cart ----

    private void registerCart(StubServer s) {
        // Each position gets the pharmacy's price and stock; positions the pharmacy doesn't sell are left out.
        s.post("/v2/cart/populate", c -> {
            JsonArray positions = positions(c);
            JsonObject promo = promocode(s, c.user(), c.param("promocode"));
            JsonArray answer = new JsonArray();
            double total = 0, discount = 0;
            for (JsonElement e : positions) {
                JsonObject p = e.getAsJsonObject();
                JsonObject priced = price(s, p, promo);
                if (priced == null) continue;
                total += priced.get("sum").getAsDouble();
                discount += priced.get("discount").getAsDouble();
                answer.add(priced);
            }
            for (JsonElement e : answer) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("total", round(total));
                p.addProperty("totalDiscount", round(discount));
                p.addProperty("deliveryCost", 0);
            }
            JsonObject user = c.user();
            if (user != null) user.add("cart", answer.deepCopy());
            // The street (kladrId) that the cart was last repriced for in delivery: a courier takes the placed order there.
            if (user != null && c.param("kladrId") != null) user.addProperty("cartKladrId", c.param("kladrId"));
            return answer;
        });
        StubServer.Handler minSumNote = c -> {
            double min = cartRules(s).get("minSum").getAsDouble();
            double sum = sum(s, c);
            return sum >= min ? StubServer.ok("message", "")
                    : StubServer.ok("message", "Минимальная сумма заказа " + (int) min + " ₽, добавьте товаров ещё на "
                    + round(min - sum) + " ₽", "minSum", min, "sum", round(sum));
        };
        s.post("/v2/cart/min-sum-note", minSumNote);
        // The cart screen asks by GET with no positions: the sum is that of the user's last repriced cart.
        s.get("/v2/cart/min-sum-note", minSumNote);
        // Presents offered with an order: the gift products of the seed's gifts at their gift price.
        s.get("/v2/present/presents-location", c -> {
            JsonArray products = new JsonArray();
            String title = "";
            for (JsonElement e : s.seed("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                title = gift.get("title").getAsString();
                for (JsonElement id : gift.getAsJsonArray("giftProductIds")) {
                    JsonObject product = s.find("products", "id", id.getAsInt());
                    if (product == null) continue;
                    JsonObject present = new JsonObject();
                    present.add("id", product.get("id"));
                    present.add("name", product.get("title"));
                    present.add("firm", product.get("firm"));
                    present.add("price", gift.get("giftPrice"));
                    products.add(present);
                }
            }
            return StubServer.ok("title", title, "products", products);
        });
        // Per pharmacy of the cart: a present is offered, and may be chosen or changed, where the
        // cart holds a gift's product; elsewhere the app drops the presents that it holds.
        s.post("/v2/present/verification", c -> {
            JsonObject groups = new JsonObject();
            for (JsonElement e : positions(c)) {
                JsonObject p = e.getAsJsonObject();
                String pharmacy = p.get("drugstoreId").getAsString();
                JsonObject group = groups.has(pharmacy) ? groups.getAsJsonObject(pharmacy) : new JsonObject();
                groups.add(pharmacy, group);
                boolean present = p.has("present") && "true".equals(p.get("present").getAsString());
                boolean qualifies = !present && s.find("gifts", "productId", p.get("productId").getAsInt()) != null;
                group.addProperty("drugstoreId", Integer.parseInt(pharmacy));
                group.addProperty("showPresent", qualifies || group.has("showPresent") && group.get("showPresent").getAsBoolean());
                group.add("changePresent", group.get("showPresent"));
            }
            JsonArray answer = new JsonArray();
            for (String pharmacy : groups.keySet()) answer.add(groups.get(pharmacy));
            return answer;
        });
        // The group sale offered in the cart: its products in stock in the town that the cart doesn't hold yet.
        s.post("/v2/group-sale", c -> {
            JsonArray ids = new JsonArray();
            for (JsonElement id : s.seed("groupSales")) {
                if (!contains(positions(c), "productId", id.getAsString())) ids.add(id);
            }
            JsonArray products = new JsonArray();
            for (JsonObject product : CatalogArea.products(s, c, ids)) products.add(product);
            return StubServer.ok("title", "Товары групповой акции", "products", products);
        });
        // A product put in the cart, counted for the statistics.
        s.post("/v2/dfm-statistic/record-cart", c -> {
            JsonObject record = new JsonObject();
            record.addProperty("productId", c.param("id"));
            record.addProperty("location", c.param("location"));
            record.addProperty("device", c.param("device"));
            s.state.list("cartRecords").add(record);
            return StubServer.ok("count", s.state.list("cartRecords").size());
        });
        // Before checkout: every position must still be sold by its pharmacy in the wanted quantity.
        s.post("/v2/cart/verification", c -> {
            for (JsonElement e : positions(c)) {
                JsonObject p = e.getAsJsonObject();
                JsonObject priced = price(s, p, null);
                if (priced == null || priced.get("quantity").getAsInt() < Integer.parseInt(p.get("quantity").getAsString())) {
                    JsonObject product = s.find("products", "id", Integer.parseInt(p.get("productId").getAsString()));
                    return StubServer.ok("status", false, "message", "Товара «" + (product == null ? p.get("productId").getAsString()
                            : product.get("title").getAsString()) + "» нет в аптеке в нужном количестве");
                }
            }
            return StubServer.ok();
        });
        s.get("/v2/cart/cart-warning", c -> {
            JsonElement message = s.seed.getAsJsonObject("settings").get("cartWarningMessage");
            return StubServer.ok("message", message == null || message.isJsonNull() ? "" : message.getAsString());
        });
        s.any("/v2/cart/promo-points", c -> {
            double sum = Double.parseDouble(c.param("sum") == null ? "0" : c.param("sum").replace(',', '.'));
            int per = cartRules(s).get("rublesPerPoint").getAsInt();
            return StubServer.ok("points", (int) (sum / per), "withCard", c.user() != null && c.user().has("card")
                    && c.user().get("card").isJsonObject());
        });
        // Products of the town's pharmacies in stock that the cart (the ids sent as "dfm") doesn't hold yet.
        s.any("/v2/cart/get-popular-by-dfm", c -> {
            JsonArray found = new JsonArray();
            JsonObject user = c.user();
            for (JsonElement e : s.seed("products")) {
                JsonObject product = e.getAsJsonObject();
                if (user != null && user.has("cart") && contains(user.getAsJsonArray("cart"), "productId", product.get("id").getAsString())) continue;
                if (c.json.has("dfm") && c.json.getAsJsonArray("dfm").contains(new com.google.gson.JsonPrimitive(product.get("id").getAsString()))) continue;
                Double best = null;
                for (JsonElement pe : s.seed("prices")) {
                    JsonObject price = pe.getAsJsonObject();
                    if (price.get("productId").getAsInt() != product.get("id").getAsInt()) continue;
                    JsonObject pharmacy = s.find("pharmacies", "id", price.get("pharmacyId").getAsInt());
                    if (c.param("location") != null && !pharmacy.get("townId").getAsString().equals(c.param("location"))) continue;
                    if (stock(s, product.get("id").getAsInt(), pharmacy.get("id").getAsInt()) <= 0) continue;
                    if (best == null || price.get("price").getAsDouble() < best) best = price.get("price").getAsDouble();
                }
                if (best == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", product.get("id").getAsString());
                item.addProperty("imagePath", "");
                item.addProperty("name", product.get("title").getAsString());
                item.addProperty("firm", product.get("firm").getAsString());
                item.addProperty("price", String.valueOf(best));
                item.addProperty("label", "");
                item.addProperty("labelColor", "");
                item.addProperty("labelKit", "");
                item.addProperty("labelKitColor", "");
                // The app counts the key's presence alone as a prescription product.
                if (product.get("recepture").getAsBoolean()) item.addProperty("recepture", true);
                found.add(item);
            }
            return found;
        });
    }

    // ---- promocodes ----

    private void registerPromocodes(StubServer s) {
        s.post("/v2/promocode/check-promocode-post", c -> {
            JsonObject promo = promocode(s, c.user(), c.param("code"));
            // A refusal's text is a top-level message, where the cart reads it.
            if (promo == null) return StubServer.ok("status", false, "message", "Промокод не найден или уже использован");
            return StubServer.ok("message", "Промокод применён: " + promo.get("title").getAsString(),
                    "code", promo.get("code").getAsString(), "discount", promo.get("discount").getAsInt());
        });
        // The first promocode the user may still use.
        s.post("/v2/promocode/autofill-promocode", c -> {
            JsonObject user = c.user();
            if (user != null) {
                for (JsonElement e : s.seed("promocodes")) {
                    JsonObject promo = promocode(s, user, e.getAsJsonObject().get("code").getAsString());
                    if (promo != null) return StubServer.ok("code", promo.get("code").getAsString());
                }
            }
            return StubServer.ok("code", "");
        });
        s.get("/v2/promocode/info", c -> {
            JsonObject promo = promocode(s, c.user(), c.param("code"));
            if (promo == null) return StubServer.error("code", "Промокод не найден или уже использован");
            return StubServer.ok("title", promo.get("title").getAsString(), "message", "Скидка "
                    + promo.get("discount").getAsInt() + "% до " + promo.get("dateEnd").getAsString());
        });
    }

    // ---- delivery ----

    private void registerDelivery(StubServer s) {
        // Streets of the town (townId=) whose name holds the typed words.
        s.get("/v2/delivery/suggestions", c -> {
            String typed = c.param("address") == null ? "" : c.param("address").toLowerCase(Locale.ROOT).trim();
            JsonObject town = s.find("towns", "id", c.intParam("townId", c.intParam("location", 10)));
            JsonArray data = new JsonArray();
            for (JsonElement e : s.seed("streets")) {
                JsonObject street = e.getAsJsonObject();
                if (town != null && street.get("townId").getAsInt() != town.get("id").getAsInt()) continue;
                String full = street.get("type").getAsString() + " " + street.get("street").getAsString();
                if (!typed.isEmpty() && !full.toLowerCase(Locale.ROOT).contains(typed)
                        && !street.get("street").getAsString().toLowerCase(Locale.ROOT).startsWith(typed)) continue;
                JsonObject item = new JsonObject();
                String city = s.find("towns", "id", street.get("townId").getAsInt()).get("name").getAsString();
                item.addProperty("address", city + ", " + full);
                item.addProperty("city", city);
                item.addProperty("street_kladr_id", street.get("kladrId").getAsString());
                item.addProperty("street", street.get("street").getAsString());
                item.addProperty("street_type", street.get("type").getAsString());
                item.addProperty("with_house", street.get("withHouse").getAsBoolean() ? "1" : "0");
                data.add(item);
            }
            return StubServer.ok("data", data);
        });
        // Yandex delivery goes from the pharmacies that offer it, in the town of the address.
        s.get("/v2/cart/check-yandex-delivery", c -> yandexDelivery(s, c));
        s.post("/v2/cart/check-yandex-delivery", c -> yandexDelivery(s, c));
        s.get("/v2/delivery-address", c -> addresses(c.requireUser()));
        s.post("/v2/delivery-address/save", c -> {
            JsonArray list = addresses(c.requireUser());
            JsonObject address = c.json != null && c.json.has("address") ? c.json.getAsJsonObject("address").deepCopy() : null;
            if (address == null || blank(address, "city") || blank(address, "street") || blank(address, "building")) {
                // The address screens read a field's messages as a list.
                JsonObject refused = StubServer.error("address", "");
                JsonArray messages = new JsonArray();
                messages.add("Укажите город, улицу и дом");
                refused.getAsJsonObject("error").add("address", messages);
                return refused;
            }
            JsonObject old = address.has("id") ? byId(list, address.get("id").getAsString()) : null;
            if (old != null) list.remove(old);
            if (!address.has("id")) address.addProperty("id", nextId(list));
            // An edited address keeps its mark; a new one is marked when it is the only one.
            address.addProperty("isSelected", old != null && old.has("isSelected") ? old.get("isSelected").getAsBoolean() : list.size() == 0);
            list.add(address);
            return StubServer.ok("id", address.get("id").getAsInt(), "address", address);
        });
        s.post("/v2/delivery-address/select", c -> {
            JsonArray list = addresses(c.requireUser());
            JsonObject chosen = byId(list, c.param("id"));
            if (chosen == null) return StubServer.error("id", "Адрес не найден");
            for (JsonElement e : list) e.getAsJsonObject().addProperty("isSelected", e == chosen);
            return StubServer.ok("id", chosen.get("id").getAsInt());
        });
    }

    private static JsonObject yandexDelivery(StubServer s, StubServer.Call c) {
        JsonObject street = c.param("kladrId") == null ? null : s.find("streets", "kladrId", c.param("kladrId"));
        int townId = street != null ? street.get("townId").getAsInt() : c.intParam("location", 10);
        for (JsonElement e : s.seed("pharmacies")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("townId").getAsInt() == townId && p.get("yandexExpressDelivery").getAsBoolean()) {
                return StubServer.ok("available", true, "cost", cartRules(s).get("yandexDeliveryCost").getAsInt(),
                        "drugstoreId", p.get("id").getAsInt());
            }
        }
        return StubServer.error("address", "Доставка Яндекс по этому адресу недоступна");
    }

    // ---- orders and payment ----

    /** A placed order as the screen after checkout reads it: its pharmacy, sum, payment and receipt. */
    private static JsonObject placedDetails(StubServer s, JsonObject order) {
        JsonObject pharmacy = s.find("pharmacies", "id", order.get("drugstoreId").getAsInt());
        JsonObject drugstore = new JsonObject();
        drugstore.add("id", pharmacy.get("id"));
        drugstore.add("address", pharmacy.get("address"));
        drugstore.add("working", pharmacy.get("working"));
        JsonArray drugstores = new JsonArray();
        drugstores.add(drugstore);
        JsonObject details = new JsonObject();
        details.add("drugstores", drugstores);
        details.add("orderTotal", order.get("total"));
        details.add("paymentMethod", order.get("paymentMethod"));
        details.addProperty("receiptType", order.has("delivery") ? "Доставка" : "Самовывоз");
        if (order.has("deliveryAddress")) details.add("deliveryInfo", order.get("deliveryAddress"));
        return details;
    }

    private void registerOrders(StubServer s) {
        StubServer.Handler create = c -> {
            JsonObject user = c.requireUser();
            JsonArray positions = positions(c);
            if (positions.size() == 0) return StubServer.error("positions", "Корзина пуста");
            JsonObject promo = promocode(s, user, c.param("promocode"));
            JsonObject byPharmacy = new JsonObject();
            for (JsonElement e : positions) {
                JsonObject priced = price(s, e.getAsJsonObject(), promo);
                if (priced == null || Integer.parseInt(priced.get("quantity").getAsString()) <= 0) {
                    return StubServer.error("positions", "Товара нет в наличии в выбранной аптеке");
                }
                String pharmacy = priced.get("drugstoreId").getAsString();
                if (!byPharmacy.has(pharmacy)) byPharmacy.add(pharmacy, new JsonArray());
                byPharmacy.getAsJsonArray(pharmacy).add(priced);
            }
            // Online payment: the app's payment method 3 (payment_id), or paymentMethod "online".
            boolean online = s.seed.getAsJsonObject("settings").get("onlinePayPickup").getAsInt() == 1
                    && ("online".equals(c.param("paymentMethod")) || "3".equals(c.param("payment_id")));
            JsonArray created = new JsonArray();
            JsonArray orders = user.has("orders") ? user.getAsJsonArray("orders") : new JsonArray();
            user.add("orders", orders);
            for (String pharmacy : byPharmacy.keySet()) {
                double total = 0;
                for (JsonElement e : byPharmacy.getAsJsonArray(pharmacy)) total += e.getAsJsonObject().get("sum").getAsDouble();
                JsonObject order = new JsonObject();
                int id = s.state.list("orderIds").size() + 1;
                s.state.list("orderIds").add(id);
                order.addProperty("id", id);
                order.addProperty("number", String.format(Locale.ROOT, "A-%05d", id));
                order.addProperty("created", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
                order.addProperty("status", 1);
                order.addProperty("statusTitle", "Принят");
                order.addProperty("drugstoreId", Integer.parseInt(pharmacy));
                order.addProperty("address", s.find("pharmacies", "id", Integer.parseInt(pharmacy)).get("address").getAsString());
                order.addProperty("total", round(total));
                order.addProperty("price", round(total));
                order.add("products", byPharmacy.getAsJsonArray(pharmacy));
                order.addProperty("paid", false);
                // What the order was placed with: the form's contact, its payment, and for the courier's
                // methods (1 cash, 2 card: the form offers them in delivery only) the street of the cart.
                for (String key : new String[] {"name", "phone", "email"}) order.addProperty(key, c.param(key));
                String payment = c.param("payment_id");
                boolean courier = !online && ("1".equals(payment) || "2".equals(payment));
                order.addProperty("paymentMethod", online ? "Онлайн" : !courier ? "При получении"
                        : "1".equals(payment) ? "Наличными курьеру" : "Картой курьеру");
                JsonObject street = user.has("cartKladrId") ? s.find("streets", "kladrId", user.get("cartKladrId").getAsString()) : null;
                if (street != null && courier) {
                    order.addProperty("delivery", "Доставка");
                    order.addProperty("deliveryAddress", s.find("towns", "id", street.get("townId").getAsInt()).get("name").getAsString()
                            + ", " + street.get("type").getAsString() + " " + street.get("street").getAsString());
                }
                if (online) order.addProperty("payment_url", s.url() + "/payment/" + id);
                if (promo != null) order.add("promocode", promo.get("code"));
                orders.add(order);
                JsonObject placed = order.deepCopy();
                placed.add("details", placedDetails(s, order));
                created.add(placed);
            }
            if (promo != null) {
                if (!user.has("usedPromocodes")) user.add("usedPromocodes", new JsonArray());
                user.getAsJsonArray("usedPromocodes").add(promo);
            }
            user.add("cart", new JsonArray());
            return StubServer.ok("orders", created, "message", "Заказ оформлен");
        };
        s.get("/v2/order/create-orders", create);
        s.post("/v2/order/create-orders", create);
        s.get("/v2/order/check-online-payment-by-pharmacy", c -> StubServer.ok("onlinePayPickup",
                s.seed.getAsJsonObject("settings").get("onlinePayPickup").getAsInt()));
        s.get("/v2/order/check-enabled-online-pay-for-delivery", c -> StubServer.ok("onlinePayDelivery",
                s.seed.getAsJsonObject("settings").get("onlinePayDelivery").getAsInt()));
        s.get("/v2/order/order-payment-status", c -> {
            JsonObject order = order(c.requireUser(), c.param("order_id"));
            if (order == null) return StubServer.error("order_id", "Заказ не найден");
            boolean paid = order.get("paid").getAsBoolean();
            JsonObject answer = StubServer.ok("statusMessage", paid ? "Оплачен" : "Ожидает оплату",
                    "expiredAt", paid ? 0 : System.currentTimeMillis() / 1000 + 15 * 60, "errorMessage", "");
            answer.addProperty("status", paid ? 2 : 1);
            if (!paid && order.has("payment_url")) answer.add("payment_url", order.get("payment_url"));
            return answer;
        });
        // Repeating an order: its products that the pharmacy still sells, at today's price, for the cart.
        s.get("/v2/order/repeat-order", c -> {
            JsonObject order = order(c.requireUser(), c.param("id"));
            if (order == null) return StubServer.error("id", "Заказ не найден");
            JsonArray products = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("products")) {
                JsonObject priced = price(s, e.getAsJsonObject(), null);
                if (priced == null || Integer.parseInt(priced.get("quantity").getAsString()) <= 0) continue;
                JsonObject item = new JsonObject();
                for (String key : new String[] {"productId", "drugstoreId", "quantity", "price", "isRecepture", "sphere", "stockSource"}) {
                    item.add(key, priced.get(key));
                }
                item.add("productName", priced.get("title"));
                item.add("productFirm", priced.get("firm"));
                item.add("drugstoreAddress", s.find("pharmacies", "id", priced.get("drugstoreId").getAsInt()).get("address"));
                products.add(item);
            }
            if (products.size() == 0) return StubServer.ok("status", false, "message", "Товаров из заказа уже нет в аптеке");
            return StubServer.ok("products", products);
        });
        // The payment page that the app opens in its web view dialog; the button pays the order.
        s.get("/payment/{id}", c -> page(s, c.param("id"), false));
        s.post("/payment/{id}/pay", c -> page(s, c.param("id"), true));
    }

    private static String page(StubServer s, String id, boolean pay) {
        JsonObject order = null;
        for (JsonObject user : s.state.users.values()) {
            if (order == null) order = order(user, id);
        }
        if (order == null) throw new StubServer.Failure(404, "<html><body>Заказ не найден</body></html>");
        if (pay) {
            order.addProperty("paid", true);
            // The payment screen listens on the app's socket for its order's event.
            for (JsonElement socket : s.state.list("sockets")) {
                socket.getAsJsonObject().getAsJsonArray("queue").add("42[\"online_payment_" + id + "\",{\"status\":true}]");
            }
        }
        boolean paid = order.get("paid").getAsBoolean();
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Оплата</title></head><body>"
                + "<h3>Заказ " + order.get("number").getAsString() + "</h3><p>К оплате: " + order.get("total").getAsString() + " ₽</p>"
                + (paid ? "<p id=\"result\">Оплачено</p>"
                : "<form method=\"post\" action=\"/payment/" + id + "/pay\"><button id=\"pay\" type=\"submit\">Оплатить</button></form>")
                + "</body></html>";
    }

    // ---- pharmacies ----

    private void registerPharmacies(StubServer s) {
        s.get("/v2/favorite-drugstore", c -> {
            JsonArray found = new JsonArray();
            for (JsonElement id : favorites(c.requireUser())) {
                JsonObject p = s.find("pharmacies", "id", id.getAsInt());
                if (p == null) continue;
                JsonObject item = p.deepCopy();
                item.addProperty("favorite", 1);
                found.add(item);
            }
            return found;
        });
        s.post("/v2/favorite-drugstore/delete", c -> {
            JsonArray list = favorites(c.requireUser());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAsString().equals(drugstoreId(c))) list.remove(i--);
            }
            return StubServer.ok("count", list.size());
        });
        s.post("/v2/favorite-drugstore", c -> {
            String id = drugstoreId(c);
            JsonObject p = id == null || !id.trim().matches("\\d+") ? null : s.find("pharmacies", "id", Integer.parseInt(id.trim()));
            if (p == null) return StubServer.error("drugstoreId", "Аптека не найдена");
            JsonArray list = favorites(c.requireUser());
            if (!list.contains(p.get("id"))) list.add(p.get("id"));
            return StubServer.ok("count", list.size());
        });
        // The geocoder of the MapKit stand-in: by text (town, street, pharmacy address) or by point (nearest known place).
        s.get("/mapkit/geocode", c -> {
            JsonArray results = new JsonArray();
            int limit = c.intParam("results", 10);
            String text = c.param("text") == null ? null : c.param("text").toLowerCase(Locale.ROOT).trim();
            double lat = c.param("lat") == null ? 0 : Double.parseDouble(c.param("lat"));
            double lng = c.param("lng") == null ? 0 : Double.parseDouble(c.param("lng"));
            JsonArray places = places(s);
            if (text == null) {
                JsonObject nearest = null;
                for (JsonElement e : places) {
                    JsonObject p = e.getAsJsonObject();
                    if (nearest == null || distance(p, lat, lng) < distance(nearest, lat, lng)) nearest = p;
                }
                if (nearest != null) results.add(nearest);
            } else {
                for (JsonElement e : places) {
                    if (results.size() < limit && e.getAsJsonObject().get("formatted").getAsString().toLowerCase(Locale.ROOT).contains(text)) {
                        results.add(e);
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("results", results);
            return answer;
        });
    }

    /** Towns (their centre) and pharmacy addresses as geocoder results. */
    private static JsonArray places(StubServer s) {
        JsonArray places = new JsonArray();
        for (JsonElement e : s.seed("towns")) {
            JsonObject t = e.getAsJsonObject();
            places.add(place(t.get("name").getAsString(), null, null, t.get("lat").getAsDouble(), t.get("lng").getAsDouble()));
        }
        for (JsonElement e : s.seed("pharmacies")) {
            JsonObject p = e.getAsJsonObject();
            String town = s.find("towns", "id", p.get("townId").getAsInt()).get("name").getAsString();
            String[] parts = p.get("pureAddress").getAsString().split(",\\s*", 2);
            places.add(place(town, parts[0], parts.length > 1 ? parts[1] : null, p.get("lat").getAsDouble(), p.get("lng").getAsDouble()));
        }
        return places;
    }

    private static JsonObject place(String town, String street, String house, double lat, double lng) {
        JsonArray components = new JsonArray();
        components.add(component("Россия", "COUNTRY"));
        components.add(component(town, "LOCALITY"));
        if (street != null) components.add(component(street, "STREET"));
        if (house != null) components.add(component(house, "HOUSE"));
        String formatted = "Россия, " + town + (street == null ? "" : ", " + street) + (house == null ? "" : ", " + house);
        JsonObject place = new JsonObject();
        place.addProperty("name", street == null ? town : street + (house == null ? "" : ", " + house));
        place.addProperty("formatted", formatted);
        place.addProperty("lat", lat);
        place.addProperty("lng", lng);
        place.add("components", components);
        return place;
    }

    private static JsonObject component(String name, String kind) {
        JsonObject part = new JsonObject();
        part.addProperty("name", name);
        part.addProperty("kind", kind);
        return part;
    }

    private static double distance(JsonObject place, double lat, double lng) {
        return Math.hypot(place.get("lat").getAsDouble() - lat, (place.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat)));
    }

    // ---- helpers ----

    /** The cart positions of the request: the JSON body's "positions" (or a form field holding them). */
    private static JsonArray positions(StubServer.Call c) {
        if (c.json != null && c.json.has("positions")) return c.json.getAsJsonArray("positions");
        String raw = c.param("positions");
        return raw == null ? new JsonArray() : JsonParser.parseString(raw).getAsJsonArray();
    }

    /** A priced position, or null when the pharmacy doesn't sell the product. */
    private static JsonObject price(StubServer s, JsonObject p, JsonObject promo) {
        int productId = Integer.parseInt(p.get("productId").getAsString());
        int pharmacyId = Integer.parseInt(p.get("drugstoreId").getAsString());
        JsonObject product = s.find("products", "id", productId);
        JsonObject price = null;
        for (JsonElement e : s.seed("prices")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("productId").getAsInt() == productId && row.get("pharmacyId").getAsInt() == pharmacyId) price = row;
        }
        if (product == null || price == null) return null;
        int stock = stock(s, productId, pharmacyId);
        int wanted = Integer.parseInt(p.get("quantity").getAsString());
        int quantity = Math.min(wanted, stock);
        double unit = price.get("price").getAsDouble();
        // A present is sold at its gift's price.
        for (JsonElement e : s.seed("gifts")) {
            if (p.has("present") && "true".equals(p.get("present").getAsString())
                    && e.getAsJsonObject().getAsJsonArray("giftProductIds").contains(new com.google.gson.JsonPrimitive(productId))) {
                unit = e.getAsJsonObject().get("giftPrice").getAsDouble();
            }
        }
        double sale = promo == null ? unit : round(unit * (100 - promo.get("discount").getAsInt()) / 100.0);
        JsonObject out = new JsonObject();
        out.addProperty("productId", String.valueOf(productId));
        out.addProperty("drugstoreId", String.valueOf(pharmacyId));
        out.addProperty("quantity", String.valueOf(quantity));
        out.addProperty("maxQuantity", String.valueOf(stock));
        out.addProperty("price", unit);
        out.addProperty("clientPrice", p.has("price") ? p.get("price").getAsDouble() : unit);
        out.addProperty("title", product.get("title").getAsString());
        out.addProperty("firm", product.get("firm").getAsString());
        out.addProperty("salePrice", String.valueOf(sale));
        if (promo != null) out.addProperty("promoPrice", sale);
        else out.add("promoPrice", JsonNull.INSTANCE);
        out.addProperty("isRecepture", product.get("recepture").getAsBoolean());
        if (product.get("recepture").getAsBoolean()) {
            out.addProperty("isReceptureLabel", "Рецептурный препарат");
            out.addProperty("isReceptureLabelColor", "#D32F2F");
        }
        out.addProperty("mainOrder", p.has("mainOrder") && p.get("mainOrder").getAsBoolean());
        out.add("sphere", p.has("sphere") ? p.get("sphere") : JsonNull.INSTANCE);
        out.addProperty("stockSource", "drugstore");
        JsonArray warnings = new JsonArray();
        if (quantity < wanted) warnings.add("В аптеке " + stock + " шт.");
        out.add("warningItems", warnings);
        out.addProperty("sum", round(sale * quantity));
        out.addProperty("discount", round((unit - sale) * quantity));
        return out;
    }

    private static int stock(StubServer s, int productId, int pharmacyId) {
        for (JsonElement e : s.seed("stock")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("productId").getAsInt() == productId && row.get("pharmacyId").getAsInt() == pharmacyId) {
                return row.get("quantity").getAsInt();
            }
        }
        return 0;
    }

    /** Sum of the cart at the pharmacies' prices: from the positions, or the "sum" given. */
    private static double sum(StubServer s, StubServer.Call c) {
        JsonArray positions = positions(c);
        if (positions.size() == 0 && c.param("sum") == null && c.user() != null && c.user().has("cart")) {
            double sum = 0;
            for (JsonElement e : c.user().getAsJsonArray("cart")) sum += e.getAsJsonObject().get("sum").getAsDouble();
            return sum;
        }
        if (positions.size() == 0) return c.param("sum") == null ? 0 : Double.parseDouble(c.param("sum"));
        double sum = 0;
        for (JsonElement e : positions) {
            JsonObject priced = price(s, e.getAsJsonObject(), null);
            if (priced != null) sum += priced.get("sum").getAsDouble();
        }
        return sum;
    }

    /** The seed promocode with this code that the user hasn't used and that hasn't expired, else null. */
    private static JsonObject promocode(StubServer s, JsonObject user, String code) {
        if (code == null || code.trim().isEmpty()) return null;
        JsonObject promo = null;
        for (JsonElement e : s.seed("promocodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) promo = e.getAsJsonObject();
        }
        if (promo == null || LocalDate.parse(promo.get("dateEnd").getAsString()).isBefore(LocalDate.now())) return null;
        if (user != null && user.has("usedPromocodes") && user.getAsJsonArray("usedPromocodes").contains(promo)) return null;
        return promo;
    }

    private static JsonObject cartRules(StubServer s) {
        return s.seed.getAsJsonObject("cartRules");
    }

    private static JsonArray addresses(JsonObject user) {
        if (!user.has("deliveryAddresses")) user.add("deliveryAddresses", new JsonArray());
        return user.getAsJsonArray("deliveryAddresses");
    }

    /** The pharmacy of a favourite request: the app names it drugstore_id. */
    private static String drugstoreId(StubServer.Call c) {
        String id = c.param("drugstore_id");
        return id != null ? id : c.param("drugstoreId");
    }

    private static JsonArray favorites(JsonObject user) {
        if (!user.has("favoriteDrugstores")) user.add("favoriteDrugstores", new JsonArray());
        return user.getAsJsonArray("favoriteDrugstores");
    }

    private static JsonObject order(JsonObject user, String id) {
        if (id == null || !user.has("orders")) return null;
        return byId(user.getAsJsonArray("orders"), id);
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (id != null && e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    private static boolean contains(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsString().equals(value)) return true;
        }
        return false;
    }

    private static boolean blank(JsonObject o, String field) {
        return !o.has(field) || o.get(field).isJsonNull() || o.get(field).getAsString().trim().isEmpty();
    }

    private static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
