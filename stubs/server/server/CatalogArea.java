package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Catalog area of the server replacement: the home screen (sliders, best offers, product groups,
 * modal windows), sections, categories, subcategory product lists with paging, filters and sort,
 * brands and brand zones, search, banners, news, info pages, promo pages, group sales and rare
 * products. Prices and stock are those of the pharmacies of the town (location=) or of the chosen
 * pharmacy (drugstoreId=); a product list is a JSON array whose last element is the paging object,
 * or, where the app's requests append the answer's headers to the array, whose headers carry it.
 */
final class CatalogArea implements Area {
    static final int PER_PAGE = 20;

    @Override
    public void register(StubServer s) {
        s.get("/v2/home-slider", c -> {
            JsonArray answer = new JsonArray();
            for (JsonElement e : s.seed("homeSliders")) answer.add(slider(e.getAsJsonObject()));
            return answer;
        });
        s.get("/v2/home-slider/{id}", c -> page(c, products(s, c, ids(s.find("homeSliders", "id", c.param("id"))))));
        s.get("/v2/home-best-offer", c -> pageInHeaders(c, products(s, c, s.seed("bestOffers"))));
        s.get("/v2/home-product", c -> {
            JsonObject group = s.find("homeGroups", "group", c.intParam("group", 1));
            JsonArray answer = new JsonArray();
            for (JsonObject p : products(s, c, ids(group))) {
                p.addProperty("groupTitle", group.get("title").getAsString());
                // The home's groups read the card's labels ("" for none).
                for (String label : new String[]{"label", "labelColor", "labelKit", "labelKitColor"}) p.addProperty(label, "");
                answer.add(p);
            }
            return answer;
        });
        s.get("/v2/modal-window/all", c -> copy(s.seed("modalWindows")));
        s.post("/v2/home-slider/record-click", c -> StubServer.ok("id", c.param("id")));
        s.post("/v2/modal-window/record-click", c -> StubServer.ok("id", c.param("id")));
        s.post("/v2/banner/record-click", c -> StubServer.ok("id", c.param("id")));
        s.get("/v2/banner", c -> copy(s.seed("banners")));
        // Igroteka, the shop's games page: on for a signed-in user while the seed's games are on; the
        // page's address names the user by the token (banner for MainActivity, url for the home's link).
        s.get("/v2/igroteka/banner", c -> {
            JsonObject games = s.seed.getAsJsonObject("igroteka");
            boolean active = games.get("active").getAsBoolean() && c.user() != null;
            return StubServer.ok("active", active, "text", games.get("text").getAsString(),
                    "url", active ? games.get("url").getAsString() + "?token=" + c.param("token") : null);
        });
        // The fortune wheel's offer on the home screen: for a signed-in user who has spins left.
        s.get("/v2/fortune", c -> {
            JsonObject user = c.user();
            boolean spins = user != null && user.has("fortuneSpins") && user.get("fortuneSpins").getAsInt() > 0;
            return spins && s.seed.has("fortune") ? StubServer.ok("fortune", s.seed.get("fortune").deepCopy()) : StubServer.ok();
        });
        s.get("/v2/igroteka", c -> {
            c.requireUser();
            return StubServer.ok("url", s.seed.getAsJsonObject("igroteka").get("url").getAsString() + "?token=" + c.param("token"));
        });
        // The banners of a place (position) on a screen: their count (getCount=1), or the one at index.
        s.post("/v2/banner", c -> {
            List<JsonObject> placed = new ArrayList<>();
            if (s.seed.has("banners")) {
                for (JsonElement e : s.seed("banners")) {
                    JsonObject banner = e.getAsJsonObject();
                    if (banner.has("position") && banner.get("position").getAsString().equals(c.param("position"))) placed.add(banner);
                }
            }
            if ("1".equals(c.param("getCount"))) return StubServer.ok("count", placed.size());
            int index = c.intParam("index", 0);
            // No banner at that index: an empty answer, which the banner readers take for none.
            if (index < 0 || index >= placed.size()) return new JsonObject();
            return placed.get(index).deepCopy();
        });

        // Sections: the top categories (section), the children of a section or category.
        // showRare=1 adds the rare products' section, id "0" (the app opens it as the rare list).
        s.get("/v2/section", c -> {
            JsonArray answer = sections(s, "0");
            if ("1".equals(c.param("showRare")) && s.seed("rareProducts").size() > 0) {
                JsonObject rare = new JsonObject();
                rare.addProperty("id", "0");
                rare.addProperty("name", "Редкие товары");
                rare.addProperty("categoryLvl", "1");
                rare.addProperty("showProducts", true);
                rare.addProperty("visualMenu", false);
                rare.addProperty("showBrands", false);
                rare.add("imagePath", null);
                answer.add(rare);
            }
            return answer;
        });
        s.get("/v2/section/{id}", c -> sections(s, category(s, c.param("id")).get("id").getAsString()));
        s.get("/v2/category/{slug}", c -> sections(s, category(s, c.param("slug")).get("id").getAsString()));
        for (int level = 0; level <= 4; level++) {
            s.get("/v2/subcategory-level-" + level + "/{slug}", c -> {
                JsonObject cat = category(s, c.param("slug"));
                return pageInHeaders(c, filtered(c, products(s, c, inCategory(s, cat.get("id").getAsInt()))));
            });
        }
        s.get("/v2/brand", c -> {
            JsonObject cat = c.param("categoryId") == null ? null : category(s, c.param("categoryId"));
            JsonArray values = new JsonArray();
            for (JsonElement e : s.seed("brands")) {
                JsonObject brand = e.getAsJsonObject();
                boolean inside = cat == null;
                for (JsonElement id : brand.getAsJsonArray("productIds")) {
                    if (cat != null && inCategory(s, cat.get("id").getAsInt()).contains(id)) inside = true;
                }
                if (!inside) continue;
                JsonObject value = new JsonObject();
                value.addProperty("title", brand.get("name").getAsString());
                value.addProperty("value", brand.get("id").getAsString());
                value.add("imagePath", null);
                values.add(value);
            }
            return StubServer.ok("filterName", "brand", "title", "Бренды", "values", values);
        });
        // Filter ranges and properties of the products in scope (keyword, category or brand).
        s.get("/v2/filter", c -> {
            List<JsonObject> scope = scope(s, c);
            JsonObject answer = StubServer.ok();
            if (!scope.isEmpty()) {
                answer.addProperty("minPrice", (int) Math.floor(scope.stream().mapToDouble(p -> p.get("price").getAsDouble()).min().getAsDouble()));
                answer.addProperty("maxPrice", (int) Math.ceil(scope.stream().mapToDouble(p -> p.get("price").getAsDouble()).max().getAsDouble()));
            }
            JsonArray values = new JsonArray();
            for (JsonElement e : s.seed("brands")) {
                JsonObject brand = e.getAsJsonObject();
                for (JsonObject p : scope) {
                    if (holds(brand.getAsJsonArray("productIds"), p.get("id").getAsString())) {
                        JsonObject value = new JsonObject();
                        value.addProperty("title", brand.get("name").getAsString());
                        value.addProperty("value", brand.get("id").getAsString());
                        values.add(value);
                        break;
                    }
                }
            }
            JsonArray properties = new JsonArray();
            if (values.size() > 0) {
                JsonObject brand = new JsonObject();
                brand.addProperty("filterName", "brand");
                brand.addProperty("title", "Бренд");
                brand.add("values", values);
                properties.add(brand);
            }
            answer.add("properties", properties);
            return answer;
        });
        s.get("/v2/brand/view", c -> {
            JsonObject brand = s.find("brands", "slug", c.param("slug"));
            if (brand == null) return StubServer.error("slug", "Нет такого бренда");
            JsonObject answer = StubServer.ok("id", brand.get("id").getAsInt(), "brendName", brand.get("name").getAsString(),
                    "slug", brand.get("slug").getAsString());
            answer.add("imagePath", null);
            // The brand's zone, where the seed holds one for the brand.
            JsonObject zone = s.find("brandzones", "brandId", brand.get("id").getAsInt());
            if (zone != null) answer.add("brendzone", brandZone(s, zone));
            return answer;
        });
        s.get("/v2/brand/get-products", c -> {
            JsonObject brand = s.find("brands", "slug", c.param("slug"));
            return pageInHeaders(c, filtered(c, products(s, c, brand == null ? new JsonArray() : brand.getAsJsonArray("productIds"))));
        });
        s.get("/v2/brendzone/{id}", c -> {
            JsonObject zone = s.find("brandzones", "id", c.param("id"));
            if (zone == null) return StubServer.error("id", "Нет такой бренд-зоны");
            return StubServer.ok("brendzone", brandZone(s, zone));
        });

        // Search: products whose title or maker holds the keyword.
        s.get("/v2/search", c -> pageInHeaders(c, filtered(c, search(s, c, c.param("keyword")))));
        // Suggestions while the search is typed (SearchTipsFragment): the names of the products whose
        // name or maker holds the keyword as tips, those products, their categories, and the brands
        // named so or holding them.
        s.get("/v2/search-tip/full-tips", c -> {
            String word = c.param("keyword") == null ? "" : c.param("keyword").trim().toLowerCase(Locale.ROOT);
            JsonArray tips = new JsonArray();
            JsonArray products = new JsonArray();
            JsonArray categories = new JsonArray();
            JsonArray brands = new JsonArray();
            List<String> found = new ArrayList<>();
            List<String> shown = new ArrayList<>();
            for (JsonElement e : s.seed("products")) {
                JsonObject p = e.getAsJsonObject();
                if (word.isEmpty() || !(p.get("title").getAsString().toLowerCase(Locale.ROOT).contains(word)
                        || p.get("firm").getAsString().toLowerCase(Locale.ROOT).contains(word))) continue;
                found.add(p.get("id").getAsString());
                JsonObject tip = new JsonObject();
                tip.addProperty("id", p.get("id").getAsString());
                tip.addProperty("name", p.get("title").getAsString());
                tips.add(tip);
                JsonObject product = new JsonObject();
                product.addProperty("id", p.get("id").getAsString());
                product.addProperty("productName", p.get("title").getAsString());
                product.add("imagePath", null);
                products.add(product);
                JsonObject category = s.find("categories", "id", p.get("categoryId").getAsInt());
                if (category == null || shown.contains(category.get("id").getAsString())) continue;
                shown.add(category.get("id").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("id", category.get("id").getAsString());
                row.addProperty("name", category.get("name").getAsString());
                row.addProperty("showProducts", true);
                row.addProperty("showBrands", false);
                row.addProperty("visualMenu", false);
                row.addProperty("categoryLvl", category.get("parentId").getAsInt() == 0 ? "1" : "2");
                categories.add(row);
            }
            for (JsonElement e : s.seed("brands")) {
                JsonObject brand = e.getAsJsonObject();
                boolean holds = false;
                for (String id : found) holds |= holds(brand.getAsJsonArray("productIds"), id);
                if (!holds && (word.isEmpty() || !brand.get("name").getAsString().toLowerCase(Locale.ROOT).contains(word))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", brand.get("id").getAsString());
                row.addProperty("brandName", brand.get("name").getAsString());
                row.add("imagePath", null);
                row.addProperty("slug", brand.get("slug").getAsString());
                brands.add(row);
            }
            return StubServer.ok("tips", tips, "products", products, "categories", categories, "brands", brands);
        });
        s.get("/v2/promo-page/search", c -> pageInHeaders(c, search(s, c, c.param("keyword"))));
        s.get("/v2/personal-discount/search", c -> pageInHeaders(c, search(s, c, c.param("keyword"))));

        s.get("/v2/news", c -> {
            List<JsonObject> news = new ArrayList<>();
            for (JsonElement e : s.seed("news")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.remove("productIds");
                item.remove("content");
                news.add(item);
            }
            return page(c, news);
        });
        s.get("/v2/news/{id}", c -> {
            JsonObject item = s.find("news", "id", c.param("id"));
            if (item == null) return StubServer.error("id", "Новость не найдена");
            JsonObject answer = StubServer.ok("id", item.get("id").getAsInt(), "title", item.get("title").getAsString(),
                    "content", item.get("content").getAsString(), "date", item.get("date").getAsString());
            answer.add("thumbnail", null);
            return answer;
        });
        s.get("/v2/page/{id}", c -> {
            JsonObject page = s.find("pages", "slug", c.param("id"));
            if (page == null) page = s.find("pages", "id", c.param("id"));
            if (page == null) return StubServer.error("id", "Страница не найдена");
            return StubServer.ok("title", page.get("title").getAsString(), "content", page.get("content").getAsString());
        });
        s.get("/v2/page-app", c -> {
            JsonArray answer = new JsonArray();
            for (JsonElement e : s.seed("pageApps")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", e.getAsJsonObject().get("id").getAsInt());
                item.addProperty("title", e.getAsJsonObject().get("title").getAsString());
                answer.add(item);
            }
            return answer;
        });
        // The title first, as an item of type "title", then the page's items.
        s.get("/v2/page-app/{id}", c -> {
            JsonObject page = s.find("pageApps", "id", c.param("id"));
            if (page == null) return StubServer.error("id", "Страница не найдена");
            JsonArray answer = new JsonArray();
            JsonObject title = new JsonObject();
            title.addProperty("type", "title");
            title.addProperty("content", page.get("title").getAsString());
            answer.add(title);
            answer.addAll(page.getAsJsonArray("items").deepCopy());
            return answer;
        });

        s.get("/v2/promo-products/{id}", c -> {
            JsonObject source = "5".equals(c.param("type")) ? s.find("news", "id", c.param("id"))
                    : s.find("homeSliders", "id", c.param("id"));
            // Its readers' requests append the headers, the paging among them, to the array.
            return pageInHeaders(c, products(s, c, ids(source)));
        });
        s.get("/v2/promo-page", c -> {
            JsonObject promo = s.find("promoPages", "id", c.param("id"));
            if (promo == null) return StubServer.error("id", "Акция не найдена");
            JsonObject answer = StubServer.ok("id", promo.get("id").getAsInt(), "title", promo.get("title").getAsString());
            answer.add("bannerLink", promo.get("bannerLink"));
            JsonArray categories = new JsonArray();
            for (JsonObject cat : promoCategories(s, c, promo)) categories.add(cat);
            answer.add("categories", categories);
            return answer;
        });
        s.get("/v2/promo-page/products", c -> pageInHeaders(c, filtered(c, products(s, c, ids(s.find("promoPages", "id", c.param("id")))))));
        // A promo page's category (PromoSubcategoryFragment sends the category's id): the promo products in it.
        s.get("/v2/promo-page/products-view", c -> pageInHeaders(c, filtered(c, products(s, c, promoInCategory(s, c.param("id"))))));
        s.get("/v2/promo-page/subcategories", c -> {
            JsonObject promo = s.find("promoPages", "id", c.param("id"));
            JsonArray answer = new JsonArray();
            if (promo != null) for (JsonObject cat : promoCategories(s, c, promo)) answer.add(cat);
            return answer;
        });
        s.get("/v2/group-sale/full", c -> pageInHeaders(c, products(s, c, s.seed("groupSales"))));

        // Rare products: in the catalog, but with no stock in the town; asked for by POST /v2/rare.
        s.get("/v2/subcategory-rare", c -> {
            List<JsonObject> rare = new ArrayList<>();
            for (JsonElement e : s.seed("rareProducts")) rare.add(product(s, c, e.getAsJsonObject(), true));
            return pageInHeaders(c, rare);
        });
        s.get("/v2/product-full-info/rare-modal-info", c -> StubServer.ok("content", s.seed.get("rareModalInfo").getAsString()));
        s.post("/v2/rare", c -> {
            String name = c.param("name");
            String phone = c.param("phone");
            if (name == null || name.trim().isEmpty()) return StubServer.error("name", "Укажите имя");
            if (phone == null || phone.replaceAll("\\D", "").length() < 10) return StubServer.error("phone", "Укажите телефон");
            JsonObject request = new JsonObject();
            request.addProperty("name", name);
            request.addProperty("phone", phone);
            // The rare-item forms send the product as dfm_id and the pharmacy as apt_id.
            request.addProperty("product", c.param("dfm_id"));
            request.addProperty("drugstoreId", c.param("apt_id"));
            s.state.list("rareRequests").add(request);
            return StubServer.ok("id", s.state.list("rareRequests").size());
        });
    }

    /** A home slider as the banner list reads it (link keys passed on). */
    static JsonObject slider(JsonObject seed) {
        JsonObject item = seed.deepCopy();
        item.remove("productIds");
        item.addProperty("imagePath", "");
        item.addProperty("imageFull", "");
        item.add("erid", null);
        return item;
    }

    /** Whether the list holds the id (numbers and strings alike). */
    static boolean holds(JsonArray list, String id) {
        for (JsonElement e : list) if (e.getAsString().equals(id)) return true;
        return false;
    }

    static JsonArray ids(JsonObject owner) {
        return owner == null || !owner.has("productIds") ? new JsonArray() : owner.getAsJsonArray("productIds");
    }

    static JsonArray copy(JsonArray list) {
        return list.deepCopy();
    }

    /** A category by slug or id, or a failure. */
    static JsonObject category(StubServer s, String slugOrId) {
        JsonObject cat = s.find("categories", "slug", slugOrId);
        if (cat == null) cat = s.find("categories", "id", slugOrId);
        if (cat == null) throw new StubServer.Failure(200, StubServer.error("slug", "Нет такой категории"));
        return cat;
    }

    static int level(StubServer s, JsonObject cat) {
        int level = 1;
        while (cat.get("parentId").getAsInt() != 0) {
            cat = s.find("categories", "id", cat.get("parentId").getAsInt());
            level++;
        }
        return level;
    }

    /** The child categories of a parent ("0" = the top), in the section row shape. */
    static JsonArray sections(StubServer s, String parentId) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : s.seed("categories")) {
            JsonObject cat = e.getAsJsonObject();
            if (!cat.get("parentId").getAsString().equals(parentId)) continue;
            boolean leaf = true;
            for (JsonElement other : s.seed("categories")) {
                if (other.getAsJsonObject().get("parentId").getAsInt() == cat.get("id").getAsInt()) leaf = false;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", cat.get("id").getAsString());
            row.addProperty("slug", cat.get("slug").getAsString());
            row.addProperty("name", cat.get("name").getAsString());
            row.addProperty("categoryLvl", String.valueOf(level(s, cat)));
            row.addProperty("showProducts", leaf);
            row.addProperty("visualMenu", false);
            row.addProperty("showBrands", true);
            row.add("imagePath", null);
            answer.add(row);
        }
        return answer;
    }

    /** Ids of the products of a category and of its subcategories. */
    static JsonArray inCategory(StubServer s, int categoryId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.seed("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject cat = s.find("categories", "id", p.get("categoryId").getAsInt());
            while (cat != null) {
                if (cat.get("id").getAsInt() == categoryId) {
                    found.add(p.get("id"));
                    break;
                }
                cat = cat.get("parentId").getAsInt() == 0 ? null : s.find("categories", "id", cat.get("parentId").getAsInt());
            }
        }
        return found;
    }

    /** The listed products that have a price in the town (or the chosen pharmacy), in list order. */
    static List<JsonObject> products(StubServer s, StubServer.Call c, JsonArray ids) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject p = s.find("products", "id", id.getAsString());
            if (p == null) continue;
            JsonObject item = product(s, c, p, false);
            if (item != null) found.add(item);
        }
        return found;
    }

    /** A product row: the lowest price and the total stock over the pharmacies in scope. */
    static JsonObject product(StubServer s, StubServer.Call c, JsonObject p, boolean rare) {
        double price = -1;
        int quantity = 0;
        for (JsonElement e : s.seed("prices")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("productId").getAsInt() != p.get("id").getAsInt() || !inScope(s, c, row.get("pharmacyId").getAsInt())) continue;
            if (price < 0 || row.get("price").getAsDouble() < price) price = row.get("price").getAsDouble();
        }
        for (JsonElement e : s.seed("stock")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("productId").getAsInt() == p.get("id").getAsInt() && inScope(s, c, row.get("pharmacyId").getAsInt())) {
                quantity += row.get("quantity").getAsInt();
            }
        }
        if (price < 0 && !rare) return null;
        JsonObject user = c.user();
        JsonObject item = new JsonObject();
        item.addProperty("id", p.get("id").getAsString());
        item.addProperty("name", p.get("title").getAsString());
        item.addProperty("firm", p.get("firm").getAsString());
        item.addProperty("price", Math.max(price, 0));
        item.addProperty("salePrice", 0);
        item.addProperty("quantity", quantity);
        item.addProperty("isRare", rare ? 1 : 0);
        item.addProperty("recepture", p.get("recepture").getAsBoolean() ? 1 : 0);
        item.addProperty("favorite", user != null && user.has("favoriteProducts")
                && holds(user.getAsJsonArray("favoriteProducts"), p.get("id").getAsString()) ? 1 : 0);
        item.addProperty("avgRating", 0);
        item.addProperty("saleTitle", "");
        item.add("imagePath", null);
        item.add("rlsImagePath", null);
        return item;
    }

    static boolean inScope(StubServer s, StubServer.Call c, int pharmacyId) {
        if (c.param("drugstoreId") != null) return c.param("drugstoreId").equals(String.valueOf(pharmacyId));
        JsonObject pharmacy = s.find("pharmacies", "id", pharmacyId);
        return c.param("location") == null || pharmacy != null && pharmacy.get("townId").getAsString().equals(c.param("location"));
    }

    static List<JsonObject> search(StubServer s, StubServer.Call c, String keyword) {
        String word = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray ids = new JsonArray();
        for (JsonElement e : s.seed("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!word.isEmpty() && (p.get("title").getAsString().toLowerCase(Locale.ROOT).contains(word)
                    || p.get("firm").getAsString().toLowerCase(Locale.ROOT).contains(word))) ids.add(p.get("id"));
        }
        return products(s, c, ids);
    }

    /** The products in the filter's scope: a keyword, else a category, else a brand, else all. */
    static List<JsonObject> scope(StubServer s, StubServer.Call c) {
        if (c.param("keyword") != null) return search(s, c, c.param("keyword"));
        if (c.param("categoryId") != null) return products(s, c, inCategory(s, category(s, c.param("categoryId")).get("id").getAsInt()));
        JsonObject brand = c.param("brandSlug") == null ? null : s.find("brands", "slug", c.param("brandSlug"));
        if (brand != null) return products(s, c, brand.getAsJsonArray("productIds"));
        JsonArray all = new JsonArray();
        for (JsonElement e : s.seed("products")) all.add(e.getAsJsonObject().get("id"));
        return products(s, c, all);
    }

    /** Price range, brand filter and order (orderBy=price|title, orderDir=ASC|DESC) of a list. */
    static List<JsonObject> filtered(StubServer.Call c, List<JsonObject> list) {
        List<JsonObject> found = new ArrayList<>();
        String brand = c.param("filters[brand][]");
        String category = c.param("filters[category][]");
        for (JsonObject p : list) {
            double price = p.get("price").getAsDouble();
            if (c.param("minPrice") != null && price < c.intParam("minPrice", 0)) continue;
            if (c.param("maxPrice") != null && price > c.intParam("maxPrice", Integer.MAX_VALUE)) continue;
            // A product stays when any chosen brand (and any chosen category) holds it.
            boolean inBrand = brand == null, inCategory = category == null;
            for (String id : brand == null ? new String[0] : brand.split(",")) {
                JsonObject b = c.server.find("brands", "id", id);
                if (b != null && holds(b.getAsJsonArray("productIds"), p.get("id").getAsString())) inBrand = true;
            }
            for (String id : category == null ? new String[0] : category.split(",")) {
                if (id.matches("\\d+") && holds(inCategory(c.server, Integer.parseInt(id)), p.get("id").getAsString())) inCategory = true;
            }
            if (!inBrand || !inCategory) continue;
            found.add(p);
        }
        String by = c.param("orderBy");
        if (by != null && !by.isEmpty()) {
            Comparator<JsonObject> order = "title".equals(by)
                    ? Comparator.comparing(p -> p.get("name").getAsString())
                    : Comparator.comparingDouble(p -> p.get("price").getAsDouble());
            found.sort("DESC".equalsIgnoreCase(c.param("orderDir")) ? order.reversed() : order);
        }
        return found;
    }

    /** The categories of a promo page's products. */
    static List<JsonObject> promoCategories(StubServer s, StubServer.Call c, JsonObject promo) {
        List<JsonObject> found = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject p : products(s, c, ids(promo))) {
            JsonObject cat = s.find("categories", "id", s.find("products", "id", p.get("id").getAsString()).get("categoryId").getAsInt());
            if (seen.contains(cat.get("id").getAsString())) continue;
            seen.add(cat.get("id").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("id", cat.get("id").getAsString());
            row.addProperty("title", cat.get("name").getAsString());
            row.addProperty("name", cat.get("name").getAsString());
            found.add(row);
        }
        return found;
    }

    /**
     * A brand zone: its title, text and needs from the seed, and the categories of the brand's
     * products; each row names the filter (filterName, value) that it puts on the brand's products.
     */
    static JsonObject brandZone(StubServer s, JsonObject zone) {
        JsonObject brand = s.find("brands", "id", zone.get("brandId").getAsInt());
        JsonObject body = new JsonObject();
        body.addProperty("brendName", brand.get("name").getAsString());
        body.addProperty("titleOfNeeds", zone.get("title").getAsString());
        body.addProperty("text", zone.get("text").getAsString());
        body.add("needs", zone.get("needs").deepCopy());
        body.add("gammas", new JsonArray());
        JsonArray categories = new JsonArray();
        for (JsonElement id : brand.getAsJsonArray("productIds")) {
            JsonObject cat = s.find("categories", "id", s.find("products", "id", id.getAsString()).get("categoryId").getAsInt());
            boolean seen = false;
            for (JsonElement row : categories) seen |= row.getAsJsonObject().get("value").getAsString().equals(cat.get("id").getAsString());
            if (seen) continue;
            JsonObject row = new JsonObject();
            row.addProperty("title", cat.get("name").getAsString());
            row.addProperty("imageUrl", "");
            row.addProperty("value", cat.get("id").getAsString());
            row.addProperty("filterName", "category");
            categories.add(row);
        }
        body.addProperty("titleOfCategory", "Категории");
        body.add("categories", categories);
        return body;
    }

    /** Ids of the promo pages' products in the category or below it, in the pages' order. */
    static JsonArray promoInCategory(StubServer s, String categoryId) {
        JsonArray inside = inCategory(s, category(s, categoryId).get("id").getAsInt());
        JsonArray found = new JsonArray();
        for (JsonElement page : s.seed("promoPages")) {
            for (JsonElement id : ids(page.getAsJsonObject())) {
                if (holds(inside, id.getAsString()) && !holds(found, id.getAsString())) found.add(id);
            }
        }
        return found;
    }

    /** One page (page=, from 1) of the list, then the paging object. */
    /** A page of the list whose pagination goes in the response headers, where the app's list requests append it. */
    static JsonArray pageInHeaders(StubServer.Call c, List<JsonObject> list) {
        JsonArray answer = page(c, list);
        JsonObject paging = answer.remove(answer.size() - 1).getAsJsonObject();
        for (String name : paging.keySet()) c.headers.put(name, paging.get(name).getAsString());
        return answer;
    }

    static JsonArray page(StubServer.Call c, List<JsonObject> list) {
        int page = Math.max(1, c.intParam("page", 1));
        int pageCount = (list.size() + PER_PAGE - 1) / PER_PAGE;
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(list.size(), page * PER_PAGE); i++) answer.add(list.get(i));
        JsonObject paging = new JsonObject();
        paging.addProperty("X-Pagination-Current-Page", page);
        paging.addProperty("X-Pagination-Page-Count", pageCount);
        paging.addProperty("X-Pagination-Per-Page", PER_PAGE);
        paging.addProperty("X-Pagination-Total-Count", list.size());
        answer.add(paging);
        return answer;
    }
}
