package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/** Place area of the server replacement: regions, towns, the town of a place name, pharmacies. */
final class PlaceArea implements Area {

    @Override
    public void register(StubServer s) {
        s.get("/v2/region", c -> {
            JsonArray regions = new JsonArray();
            for (JsonElement e : s.seed("regions")) regions.add(e.deepCopy());
            return regions;
        });
        s.get("/v2/region/search-town", c -> towns(s, null, c.param("phrase")));
        s.get("/v2/region/{id}", c -> towns(s, c.param("id"), null));
        // The towns whose name is the keyword (e.g. the locality that the geocoder gives).
        s.get("/v2/location", c -> {
            JsonArray found = new JsonArray();
            String keyword = c.param("keyword") == null ? "" : c.param("keyword").trim().toLowerCase(Locale.ROOT);
            for (JsonElement e : towns(s, null, null)) {
                if (e.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).equals(keyword)) found.add(e);
            }
            return found;
        });
        s.post("/v2/settings/update-location", c -> {
            JsonObject town = s.find("towns", "id", c.param("townId") != null ? c.param("townId") : c.param("location"));
            if (town == null) return StubServer.error("townId", "Unknown town");
            JsonObject user = c.user();
            if (user != null) user.addProperty("townId", town.get("id").getAsInt());
            return StubServer.ok("townId", town.get("id").getAsInt());
        });
        // Pharmacies of the town (location=), or the one named by drugstoreId=; "favorite" is the user's star.
        s.get("/v2/drugstore", c -> {
            JsonArray found = new JsonArray();
            JsonObject user = c.user();
            for (JsonElement e : s.seed("pharmacies")) {
                JsonObject p = e.getAsJsonObject();
                if (c.param("location") != null && !p.get("townId").getAsString().equals(c.param("location"))) continue;
                if (c.param("drugstoreId") != null && !p.get("id").getAsString().equals(c.param("drugstoreId"))) continue;
                JsonObject item = p.deepCopy();
                item.addProperty("favorite", user != null && user.has("favoriteDrugstores")
                        && user.getAsJsonArray("favoriteDrugstores").contains(p.get("id")) ? 1 : 0);
                found.add(item);
            }
            return found;
        });
    }

    /** Towns of a region (or all), whose name contains the phrase (when given). */
    static JsonArray towns(StubServer s, String regionId, String phrase) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.seed("towns")) {
            JsonObject t = e.getAsJsonObject();
            if (regionId != null && !t.get("regionId").getAsString().equals(regionId)) continue;
            if (phrase != null && !t.get("name").getAsString().toLowerCase(Locale.ROOT)
                    .contains(phrase.toLowerCase(Locale.ROOT))) continue;
            found.add(t.deepCopy());
        }
        return found;
    }
}
