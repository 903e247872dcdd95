package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Product area of the server replacement: the product card (product-full-info), stock by pharmacy
 * (product-with-rare), the delivery warning, discount kits, single kits and gifts, reviews with
 * rating counts, and the user's favourite and deferred products. Prices and stock come from the
 * seed's prices/stock rows of the pharmacies in scope (CatalogArea.inScope); kits, gifts, product
 * info and reviews from the seed lists of the same names; favourites, deferred products and posted
 * reviews are kept in the state.
 */
final class ProductArea implements Area {

    @Override
    public void register(StubServer s) {
        s.get("/v2/product-full-info/{id}", c -> {
            JsonObject p = product(s, c.param("id"));
            JsonObject row = CatalogArea.product(s, c, p, true);
            JsonObject user = c.user();
            JsonObject card = new JsonObject();
            String id = p.get("id").getAsString();
            boolean priced = minPrice(s, c, id) >= 0;
            card.addProperty("id", id);
            card.addProperty("name", p.get("title").getAsString());
            card.addProperty("firm", p.get("firm").getAsString());
            if (priced) card.addProperty("price", row.get("price").getAsString());
            else card.add("price", null);
            card.addProperty("imagePath", "");
            card.addProperty("rlsImagePath", "");
            card.addProperty("showReview", "1");
            card.addProperty("showDefer", user == null ? "0" : "1");
            card.addProperty("isRare", priced ? "0" : "1");
            // A rare product: pharmacies take a request for it.
            card.addProperty("drugstoreWithRare", s.find("rareProducts", "id", id) != null ? "1" : "0");
            card.addProperty("ostParts", row.get("quantity").getAsInt() > 0 ? "1" : "0");
            card.addProperty("isRecepture", p.get("recepture").getAsBoolean() ? "1" : "0");
            card.addProperty("receptureMessage", p.get("recepture").getAsBoolean() ? "Отпускается по рецепту врача" : null);
            int[] counts = ratingCounts(s, id);
            int total = 0;
            int sum = 0;
            for (int i = 1; i <= 5; i++) {
                total += counts[i];
                sum += i * counts[i];
            }
            card.addProperty("reviewsCount", String.valueOf(total));
            card.addProperty("avgRating", total == 0 ? "0" : String.valueOf(Math.round((float) sum / total)));
            card.add("salePrice", null);
            JsonArray kitIds = new JsonArray();
            for (JsonElement e : s.seed("discountKits")) {
                if (CatalogArea.holds(e.getAsJsonObject().getAsJsonArray("productIds"), id)) kitIds.add(e.getAsJsonObject().get("id").getAsInt());
            }
            card.add("discountKitIds", kitIds);
            // The Kotlin card reads one kit (discountKitId), the Java card the list.
            card.addProperty("discountKitId", kitIds.size() == 0 ? null : kitIds.get(0).getAsString());
            JsonObject single = s.find("singleKits", "productId", id);
            card.addProperty("singleKitId", single == null ? null : single.get("id").getAsString());
            JsonObject gift = s.find("gifts", "productId", id);
            card.addProperty("giftId", gift == null ? null : gift.get("id").getAsString());
            card.addProperty("isGift", gift == null ? "0" : "1");
            card.addProperty("favorite", has(user, "favoriteProducts", id) ? "1" : "0");
            card.addProperty("defered", has(user, "deferredProducts", id) ? "1" : "0");
            card.addProperty("reserveHidden", "0");
            card.addProperty("buttonLabel", priced ? "В корзину" : "Заказать");
            card.addProperty("lenses", false);
            card.add("spheres", new JsonArray());
            card.addProperty("segmentSale", false);
            // The loyalty programme that the product belongs to: the card's badge opens it (/v2/loyalty).
            for (JsonElement e : s.seed("loyaltyPrograms")) {
                JsonObject program = e.getAsJsonObject();
                if (!CatalogArea.holds(program.getAsJsonArray("productIds"), id)) continue;
                card.addProperty("cardId", program.get("id").getAsString());
                card.addProperty("cardTitle", program.get("title").getAsString());
                card.addProperty("thumbnailCard", program.get("thumbnailCard").getAsString());
            }
            JsonArray product = new JsonArray();
            product.add(card);
            JsonArray info = new JsonArray();
            for (JsonElement e : s.seed("productInfo")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("productId").getAsString().equals(id)) continue;
                JsonObject text = new JsonObject();
                text.addProperty("text", o.get("content").getAsString());
                JsonArray content = new JsonArray();
                content.add(text);
                JsonObject item = new JsonObject();
                item.addProperty("collapsed", info.size() > 0);
                item.addProperty("title", o.get("title").getAsString());
                item.add("content", content);
                item.add("additionalImages", new JsonArray());
                info.add(item);
            }
            // Other products of the same category are the recommendations.
            JsonArray recommendations = new JsonArray();
            for (JsonElement e : s.seed("products")) {
                JsonObject other = e.getAsJsonObject();
                if (other.get("id").getAsString().equals(id) || !other.get("categoryId").equals(p.get("categoryId"))) continue;
                JsonObject item = CatalogArea.product(s, c, other, false);
                if (item != null) recommendations.add(item);
            }
            // The product's pictures (the seed's "images", paths without art) make the card's gallery.
            JsonArray gallery = new JsonArray();
            if (p.has("images")) for (JsonElement e : p.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                image.add("imagePath", e);
                gallery.add(image);
            }
            JsonObject answer = StubServer.ok("product", product, "productInfo", info, "imageGallery", gallery,
                    "userId", user == null ? "none" : user.get("phone").getAsString(),
                    "recommendations", recommendations, "analogs", new JsonArray());
            // The brand whose products hold this one: the card's brand block opens its page.
            for (JsonElement e : s.seed("brands")) {
                JsonObject brand = e.getAsJsonObject();
                if (!CatalogArea.holds(brand.getAsJsonArray("productIds"), id)) continue;
                JsonObject block = new JsonObject();
                block.addProperty("name", brand.get("name").getAsString());
                block.addProperty("slug", brand.get("slug").getAsString());
                block.addProperty("image", "");
                answer.add("brand", block);
            }
            return answer;
        });

        // The pharmacies in scope that hold the product, each with its stock rows; for a rare product,
        // each pharmacy in scope with no stock, as one that takes a request for it (POST /v2/rare).
        s.get("/v2/product-with-rare/{id}", c -> {
            String id = product(s, c.param("id")).get("id").getAsString();
            JsonObject p = s.find("products", "id", id);
            JsonObject user = c.user();
            JsonObject gift = s.find("gifts", "productId", id);
            JsonArray answer = new JsonArray();
            boolean rareProduct = s.find("rareProducts", "id", id) != null;
            for (JsonElement e : s.seed("pharmacies")) {
                JsonObject ph = e.getAsJsonObject();
                int pharmacyId = ph.get("id").getAsInt();
                if (!CatalogArea.inScope(s, c, pharmacyId)) continue;
                if (rareProduct) {
                    JsonObject rare = place(ph);
                    rare.addProperty("id", String.valueOf(pharmacyId));
                    rare.addProperty("isRare", "1");
                    // No price, no label: the Kotlin card's pharmacy choice (DrugstoreListResponseHandler) reads the keys.
                    rare.addProperty("minPrice", "");
                    rare.addProperty("label", "");
                    rare.addProperty("labelColor", "");
                    answer.add(rare);
                    continue;
                }
                double price = price(s, id, pharmacyId);
                int quantity = quantity(s, id, pharmacyId);
                if (price < 0 || quantity <= 0) continue;
                JsonObject stock = new JsonObject();
                stock.addProperty("drugstoreId", String.valueOf(pharmacyId));
                stock.addProperty("drugstoreAddress", ph.get("address").getAsString());
                stock.addProperty("productId", id);
                stock.addProperty("productName", p.get("title").getAsString());
                stock.addProperty("productFirm", p.get("firm").getAsString());
                stock.addProperty("productImagePath", "");
                stock.addProperty("productRlsImagePath", "");
                stock.addProperty("price", String.valueOf(price));
                stock.addProperty("maxQuantity", String.valueOf(quantity));
                stock.addProperty("expiry", expiring(s, id, pharmacyId));
                stock.addProperty("isRecepture", p.get("recepture").getAsBoolean());
                stock.addProperty("yandexExpressDelivery", ph.get("yandexExpressDelivery").getAsBoolean());
                JsonArray stocks = new JsonArray();
                stocks.add(stock);
                JsonObject main = new JsonObject();
                main.addProperty("id", String.valueOf(pharmacyId));
                main.addProperty("address", ph.get("address").getAsString());
                main.addProperty("working", ph.get("working").getAsString());
                main.addProperty("phones", ph.get("phones").getAsString());
                main.addProperty("lat", ph.get("lat").getAsString());
                main.addProperty("lng", ph.get("lng").getAsString());
                main.addProperty("favorite", has(user, "favoriteDrugstores", String.valueOf(pharmacyId)) ? "1" : "0");
                main.add("district", ph.get("district"));
                main.addProperty("minPrice", String.valueOf(price));
                main.addProperty("label", "");
                main.addProperty("labelColor", "");
                main.addProperty("giftId", gift == null ? null : gift.get("id").getAsString());
                main.addProperty("isGift", gift == null ? "0" : "1");
                if (gift != null) {
                    main.addProperty("modalGiftTitle", gift.get("title").getAsString());
                    main.addProperty("modalGiftMessage1", gift.get("message").getAsString());
                    main.addProperty("giftPriceString", "за " + gift.get("giftPrice").getAsString() + " ₽");
                    main.add("giftProducts", giftProducts(s, c, gift));
                }
                main.add("stocks", stocks);
                answer.add(main);
            }
            return answer;
        });

        // Delivery to an address (kladrId) needs a loyalty card: the warning tells a user without one.
        s.get("/v2/delivery/warning-message", c -> {
            String kladrId = c.param("kladrId");
            JsonObject user = c.user();
            boolean needsCard = kladrId != null && !kladrId.isEmpty() && !"null".equals(kladrId)
                    && (user == null || !user.has("card") || user.get("card").isJsonNull());
            if (!needsCard) return StubServer.ok("message", (Object) null);
            return StubServer.ok("message", user == null
                    ? "Для доставки войдите в профиль и привяжите карту"
                    : "Для доставки привяжите карту лояльности");
        });

        s.get("/v2/discount-kit/list", c -> {
            JsonArray kits = new JsonArray();
            String ids = c.param("ids") == null ? "" : c.param("ids");
            for (String kitId : ids.split(",")) {
                JsonObject kit = s.find("discountKits", "id", kitId.trim());
                if (kit != null) kits.add(kit(s, c, kit));
            }
            // An array of kits, as the product card's kit handler (DeliveryResponseHandler 1) reads it.
            return kits;
        });
        // Where the kit can be had: each pharmacy in scope that holds every product of the kit, as the
        // pharmacy choice (ChooseDrugstoreFragment) reads it, with one row a product and the kit's
        // price there (DiscountKitCallback 2 reads the first pharmacy's rows).
        s.get("/v2/discount-kit-product/{id}", c -> {
            JsonObject kit = kitOf(s, c.param("id"));
            double percent = kit.get("salePercent").getAsDouble();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.seed("pharmacies")) {
                JsonObject pharmacy = e.getAsJsonObject();
                int pharmacyId = pharmacy.get("id").getAsInt();
                if (!CatalogArea.inScope(s, c, pharmacyId)) continue;
                double kitPrice = 0;
                int kitMax = Integer.MAX_VALUE;
                for (JsonElement id : kit.getAsJsonArray("productIds")) {
                    kitPrice += price(s, id.getAsString(), pharmacyId);
                    kitMax = Math.min(kitMax, price(s, id.getAsString(), pharmacyId) < 0 ? 0 : quantity(s, id.getAsString(), pharmacyId));
                }
                if (kitMax <= 0) continue;
                JsonArray rows = new JsonArray();
                for (JsonElement id : kit.getAsJsonArray("productIds")) {
                    JsonObject p = product(s, id.getAsString());
                    double price = price(s, id.getAsString(), pharmacyId);
                    JsonObject row = new JsonObject();
                    row.addProperty("drugstoreId", pharmacyId);
                    row.addProperty("drugstoreAddress", pharmacy.get("address").getAsString());
                    row.addProperty("productId", p.get("id").getAsInt());
                    row.addProperty("productName", p.get("title").getAsString());
                    row.addProperty("productFirm", p.get("firm").getAsString());
                    row.addProperty("productImagePath", "");
                    row.addProperty("price", price);
                    row.addProperty("salePrice", round(price * (100 - percent) / 100));
                    row.addProperty("maxQuantity", quantity(s, id.getAsString(), pharmacyId));
                    row.addProperty("kitMaxQuantity", kitMax);
                    row.addProperty("kitPrice", round(kitPrice));
                    row.addProperty("kitSalePrice", round(kitPrice * (100 - percent) / 100));
                    row.addProperty("discountKitId", kit.get("id").getAsInt());
                    row.add("label", null);
                    row.add("labelColor", null);
                    row.addProperty("labelKit", "-" + (int) percent + "%");
                    row.addProperty("labelKitColor", "#E53935");
                    row.addProperty("isRecepture", p.get("recepture").getAsBoolean());
                    rows.add(row);
                }
                JsonObject answer = place(pharmacy);
                answer.addProperty("id", pharmacyId);
                answer.addProperty("kitPrice", round(kitPrice * (100 - percent) / 100));
                answer.add("products", rows);
                list.add(answer);
            }
            return list;
        });
        s.get("/v2/discount-kit/{id}", c -> kit(s, c, kitOf(s, c.param("id"))));

        // A single kit: the product bought in larger counts at a lower price each.
        s.get("/v2/single-kit/{id}", c -> {
            JsonObject kit = s.find("singleKits", "id", c.param("id"));
            if (kit == null) return StubServer.error("id", "Комплект не найден");
            String productId = kit.get("productId").getAsString();
            double price = minPrice(s, c, productId);
            JsonArray rows = new JsonArray();
            for (JsonElement e : kit.getAsJsonArray("counts")) {
                JsonObject o = e.getAsJsonObject();
                int count = o.get("count").getAsInt();
                double percent = o.get("salePercent").getAsDouble();
                JsonObject row = new JsonObject();
                row.addProperty("count", count);
                if (price >= 0) {
                    double each = round(price * (100 - percent) / 100);
                    row.addProperty("price", each);
                    row.addProperty("kitPrice", round(each * count));
                    row.addProperty("saleRub", round((price - each) * count));
                    row.addProperty("drugstoresCount", String.valueOf(pharmaciesWith(s, c, productId, count)));
                }
                row.addProperty("salePercent", percent);
                row.addProperty("pricePrefix", "от");
                row.addProperty("label", "-" + (int) percent + "%");
                row.addProperty("labelColor", "#E53935");
                rows.add(row);
            }
            return StubServer.ok("title", kit.get("title").getAsString(), "singleKits", rows);
        });

        // The gift's choice (AddGiftToCartFragment): its products in the chosen pharmacy, searchable, paged.
        s.get("/v2/gift/products", c -> {
            JsonObject gift = s.find("gifts", "id", c.param("id"));
            if (gift == null) return StubServer.error("id", "Подарок не найден");
            String search = c.param("search") == null ? "" : c.param("search").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : giftProducts(s, c, gift)) {
                if (e.getAsJsonObject().get("productName").getAsString().toLowerCase(Locale.ROOT).contains(search)) found.add(e.getAsJsonObject());
            }
            return CatalogArea.page(c, found);
        });
        // The texts of the gift screen; %price% stands for the gift price.
        s.any("/v2/gift/texts", c -> {
            JsonObject gift = s.find("gifts", "id", c.param("id"));
            if (gift == null) return StubServer.error("id", "Подарок не найден");
            return StubServer.ok("title", gift.get("title").getAsString(), "subtitle", "Выберите подарок за %price%",
                    "warning", gift.get("message").getAsString(), "priceAlias", "%price%",
                    "price", gift.get("giftPrice").getAsString() + " ₽");
        });
        s.get("/v2/gift/{id}", c -> {
            JsonObject gift = s.find("gifts", "id", c.param("id"));
            if (gift == null) return StubServer.error("id", "Подарок не найден");
            JsonArray giftProducts = giftProducts(s, c, gift);
            return StubServer.ok("title", gift.get("title").getAsString(), "modalGiftTitle", gift.get("title").getAsString(),
                    "modalGiftMessage1", gift.get("message").getAsString(), "giftPriceString",
                    "за " + gift.get("giftPrice").getAsString() + " ₽", "giftProducts", giftProducts);
        });

        // Reviews: the seed's and the posted ones for the product (dfm_id), newest first.
        s.get("/v2/review/rating-count", c -> {
            int[] counts = ratingCounts(s, c.param("dfm_id"));
            JsonObject answer = new JsonObject();
            for (int i = 5; i >= 1; i--) answer.addProperty(String.valueOf(i), counts[i]);
            // One object in an array, as both review screens read it; an empty array for a product without reviews.
            JsonArray list = new JsonArray();
            if (counts[1] + counts[2] + counts[3] + counts[4] + counts[5] > 0) list.add(answer);
            return list;
        });
        s.get("/v2/review", c -> {
            JsonArray answer = new JsonArray();
            List<JsonObject> reviews = reviews(s, c.param("dfm_id"));
            for (int i = reviews.size() - 1; i >= 0; i--) answer.add(reviews.get(i));
            return answer;
        });
        s.post("/v2/review", c -> {
            c.requireUser();
            String dfmId = c.param("dfm_id");
            product(s, dfmId);
            int rating = (int) Math.round(Double.parseDouble(c.param("raiting") == null ? "0" : c.param("raiting")));
            if (rating < 1 || rating > 5) return StubServer.error("raiting", "Необходимо поставить оценку");
            if (c.param("content") == null || c.param("content").trim().isEmpty()) return StubServer.error("content", "Необходимо оставить отзыв");
            JsonObject review = new JsonObject();
            review.addProperty("dfm_id", dfmId);
            review.addProperty("author", c.param("author"));
            review.addProperty("email", c.param("email"));
            review.addProperty("plus", c.param("plus"));
            review.addProperty("minus", c.param("minus"));
            review.addProperty("content", c.param("content"));
            review.add("answer", null);
            review.addProperty("raiting", String.valueOf(rating));
            long now = System.currentTimeMillis();
            review.addProperty("created", new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(new Date(now)));
            review.addProperty("createdUnix", String.valueOf(now / 1000));
            s.state.list("reviews").add(review);
            return StubServer.ok("message", "Спасибо! Отзыв добавлен");
        });

        listArea(s, "/v2/favorite-product", "favoriteProducts");
        listArea(s, "/v2/defer", "deferredProducts");
    }

    /** GET: the user's products as a page; POST (dfm_id): add; POST …/delete (dfm_id): remove. */
    private static void listArea(StubServer s, String path, String key) {
        s.get(path, c -> {
            JsonObject user = c.requireUser();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement id : list(user, key)) {
                JsonObject p = s.find("products", "id", id.getAsString());
                if (p != null) found.add(CatalogArea.product(s, c, p, true));
            }
            return CatalogArea.pageInHeaders(c, found);
        });
        s.post(path + "/delete", c -> {
            JsonArray ids = list(c.requireUser(), key);
            String id = product(s, c.param("dfm_id")).get("id").getAsString();
            for (int i = ids.size() - 1; i >= 0; i--) {
                if (ids.get(i).getAsString().equals(id)) ids.remove(i);
            }
            return StubServer.ok("count", ids.size());
        });
        s.post(path, c -> {
            JsonArray ids = list(c.requireUser(), key);
            String id = product(s, c.param("dfm_id")).get("id").getAsString();
            if (!CatalogArea.holds(ids, id)) ids.add(id);
            return StubServer.ok("count", ids.size());
        });
    }

    /** The gift's products in stock in the pharmacies in scope, one row per pharmacy, at the gift price. */
    private static JsonArray giftProducts(StubServer s, StubServer.Call c, JsonObject gift) {
        JsonArray giftProducts = new JsonArray();
        for (JsonElement id : gift.getAsJsonArray("giftProductIds")) {
            JsonObject p = s.find("products", "id", id.getAsString());
            for (JsonElement e : s.seed("pharmacies")) {
                int pharmacyId = e.getAsJsonObject().get("id").getAsInt();
                if (p == null || !CatalogArea.inScope(s, c, pharmacyId) || quantity(s, id.getAsString(), pharmacyId) <= 0) continue;
                JsonObject item = new JsonObject();
                item.addProperty("drugstoreId", pharmacyId);
                item.addProperty("drugstoreAddress", e.getAsJsonObject().get("address").getAsString());
                item.addProperty("productId", p.get("id").getAsInt());
                item.addProperty("productName", p.get("title").getAsString());
                item.addProperty("productFirm", p.get("firm").getAsString());
                item.addProperty("productImagePath", "");
                item.addProperty("price", Math.max(price(s, id.getAsString(), pharmacyId), 0));
                item.addProperty("salePrice", gift.get("giftPrice").getAsDouble());
                item.addProperty("maxQuantity", quantity(s, id.getAsString(), pharmacyId));
                item.add("label", null);
                item.add("labelColor", null);
                item.add("number", null);
                item.addProperty("isRecepture", p.get("recepture").getAsBoolean());
                giftProducts.add(item);
            }
        }
        return giftProducts;
    }

    private static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    private static boolean has(JsonObject user, String key, String id) {
        return user != null && user.has(key) && CatalogArea.holds(user.getAsJsonArray(key), id);
    }

    private static JsonObject product(StubServer s, String id) {
        JsonObject p = s.find("products", "id", id);
        if (p == null) p = s.find("rareProducts", "id", id);
        if (p == null) throw new StubServer.Failure(200, StubServer.error("id", "Товар не найден"));
        return p;
    }

    /** The kit with this id, or the first kit that holds the product with this id. */
    private static JsonObject kitOf(StubServer s, String id) {
        JsonObject kit = s.find("discountKits", "id", id);
        if (kit != null) return kit;
        for (JsonElement e : s.seed("discountKits")) {
            if (CatalogArea.holds(e.getAsJsonObject().getAsJsonArray("productIds"), id)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure(200, StubServer.error("id", "Комплект не найден"));
    }

    /** A discount kit: its products at their lowest prices in scope, and the kit price after the discount. */
    private static JsonObject kit(StubServer s, StubServer.Call c, JsonObject kit) {
        double percent = kit.get("salePercent").getAsDouble();
        double old = 0;
        JsonArray products = new JsonArray();
        for (JsonElement id : kit.getAsJsonArray("productIds")) {
            JsonObject p = s.find("products", "id", id.getAsString());
            double price = minPrice(s, c, id.getAsString());
            // A rare product has no price: it is listed all the same, its row reads "под заказ".
            JsonObject rare = s.find("rareProducts", "id", id.getAsString());
            if (p == null) p = rare;
            if (p == null || price < 0 && rare == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", p.get("id").getAsInt());
            if (price >= 0) {
                old += price;
                item.addProperty("price", String.valueOf(price));
                item.addProperty("salePrice", String.valueOf(round(price * (100 - percent) / 100)));
            } else {
                item.add("price", JsonNull.INSTANCE);
                item.add("salePrice", JsonNull.INSTANCE);
            }
            item.addProperty("isRare", price < 0 ? "1" : "0");
            item.addProperty("productName", p.get("title").getAsString());
            // The kit screen (DiscountKitCallback 0) reads the name under "name".
            item.addProperty("name", p.get("title").getAsString());
            item.addProperty("firm", p.get("firm").getAsString());
            item.addProperty("imagePath", "");
            item.addProperty("label", "-" + (int) percent + "%");
            item.addProperty("labelColor", "#E53935");
            products.add(item);
        }
        return StubServer.ok("id", kit.get("id").getAsInt(), "title", kit.get("title").getAsString(),
                "discountBlockTitle", kit.get("title").getAsString(),
                "discountBlockSubtitle", "Скидка " + (int) percent + "% при покупке комплекта",
                "oldPrice", String.valueOf(round(old)), "price", String.valueOf(round(old * (100 - percent) / 100)),
                "labelDiscount", "-" + (int) percent + "%", "labelDiscountColor", "#E53935", "products", products);
    }

    private static List<JsonObject> reviews(StubServer s, String dfmId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonArray list : new JsonArray[]{s.seed("reviews"), s.state.list("reviews")}) {
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get("dfm_id").getAsString().equals(dfmId)) found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static int[] ratingCounts(StubServer s, String dfmId) {
        int[] counts = new int[6];
        for (JsonObject r : reviews(s, dfmId)) counts[Integer.parseInt(r.get("raiting").getAsString())]++;
        return counts;
    }

    private static double price(StubServer s, String productId, int pharmacyId) {
        for (JsonElement e : s.seed("prices")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("productId").getAsString().equals(productId) && row.get("pharmacyId").getAsInt() == pharmacyId) {
                return row.get("price").getAsDouble();
            }
        }
        return -1;
    }

    private static int quantity(StubServer s, String productId, int pharmacyId) {
        int quantity = 0;
        for (JsonElement e : s.seed("stock")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("productId").getAsString().equals(productId) && row.get("pharmacyId").getAsInt() == pharmacyId) {
                quantity += row.get("quantity").getAsInt();
            }
        }
        return quantity;
    }

    /** Whether a stock row of the product in the pharmacy is marked as near its expiry date. */
    private static boolean expiring(StubServer s, String productId, int pharmacyId) {
        for (JsonElement e : s.seed("stock")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("productId").getAsString().equals(productId) && row.get("pharmacyId").getAsInt() == pharmacyId
                    && row.has("expiry") && row.get("expiry").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** The lowest price of the product over the pharmacies in scope, or -1. */
    private static double minPrice(StubServer s, StubServer.Call c, String productId) {
        double min = -1;
        for (JsonElement e : s.seed("pharmacies")) {
            int pharmacyId = e.getAsJsonObject().get("id").getAsInt();
            double price = price(s, productId, pharmacyId);
            if (price >= 0 && CatalogArea.inScope(s, c, pharmacyId) && (min < 0 || price < min)) min = price;
        }
        return min;
    }

    private static int pharmaciesWith(StubServer s, StubServer.Call c, String productId, int count) {
        int n = 0;
        for (JsonElement e : s.seed("pharmacies")) {
            int pharmacyId = e.getAsJsonObject().get("id").getAsInt();
            if (CatalogArea.inScope(s, c, pharmacyId) && quantity(s, productId, pharmacyId) >= count) n++;
        }
        return n;
    }

    /** A pharmacy's address, hours, phones and position, as the pharmacy choices read them. */
    private static JsonObject place(JsonObject pharmacy) {
        JsonObject place = new JsonObject();
        for (String key : new String[]{"address", "working", "phones", "lat", "lng"}) place.addProperty(key, pharmacy.get(key).getAsString());
        return place;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
