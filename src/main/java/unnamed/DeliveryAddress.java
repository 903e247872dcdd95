/*
 * Immutable delivery address with display formatting and JSON serialization. shortAddress and
 * addressLine build Russian-labelled display strings and skip null or blank parts. toJson writes
 * every field under fixed key names and sends blank values as explicit JSON nulls through
 * jsonString.
 */
package unnamed;

import android.text.TextUtils;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeliveryAddress {
    public final Integer entryId;
    public final String fullName;
    public final String country;
    public final String city;
    public final String street;
    public final String building;
    public final String porch;
    public final String floor;
    public final String flat;
    public final String comment;
    public final Double latitude;
    public final Double longitude;
    public final boolean isPrimary;

    public DeliveryAddress(Integer entryId, String fullName, String country, String city, String street, String building, String porch, String floor, String flat, String comment, Double latitude, Double longitude, boolean isPrimary) {
        this.entryId = entryId;
        this.fullName = fullName;
        this.country = country;
        this.city = city;
        this.street = street;
        this.building = building;
        this.porch = porch;
        this.floor = floor;
        this.flat = flat;
        this.comment = comment;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isPrimary = isPrimary;
    }

    /**
     * Null or blank text, such as "  ", maps to JSONObject.NULL, so the key is still written with
     * an explicit null instead of being dropped or sent as whitespace.
     */
    public static Object jsonString(String value) {
        Object result;
        if (value != null && !StringsKt.isBlank(value)) {
            result = value;
        } else {
            result = JSONObject.NULL;
        }
        return result;
    }

    /**
     * Needs both city and street to be non-blank. For example, city "A", street "B" and building
     * "7" give "г. A, B, 7", and a blank building gives "г. A, B". Otherwise it falls back to
     * fullName, or "" when that is null.
     */
    public final String shortAddress() {
        String safeCity = this.city;
        if (safeCity != null && !StringsKt.isBlank(safeCity)) {
            String safeStreet = this.street;
            if (safeStreet != null && !StringsKt.isBlank(safeStreet)) {
                String cityPart = "г. " + safeCity;
                String safeBuilding = this.building;
                if (safeBuilding == null || StringsKt.isBlank(safeBuilding)) {
                    safeBuilding = null;
                }
                return TextUtils.join(", ", ArraysKt.filterNotNull(new String[]{cityPart, safeStreet, safeBuilding}));
            }
        }
        String safeName = this.fullName;
        if (safeName == null) {
            safeName = "";
        }
        return safeName;
    }

    /**
     * Joins the non-blank flat, porch and floor parts, in that order, with " • ". For example,
     * flat "12", a blank porch and floor "3" give "Кв. 12 • этаж 3"; all blank give an empty
     * string.
     */
    public final String addressLine() {
        String flatPart = null;
        if (this.flat != null) {
            if (StringsKt.isBlank(this.flat)) {
                flatPart = null;
            } else {
                String flatSafe = this.flat;
                flatPart = "Кв. " + flatSafe;
            }
        }
        String porchPart = null;
        if (this.porch != null) {
            if (StringsKt.isBlank(this.porch)) {
                porchPart = null;
            } else {
                String porchSafe = this.porch;
                porchPart = "подъезд " + porchSafe;
            }
        }
        String floorPart = null;
        if (this.floor != null) {
            if (StringsKt.isBlank(this.floor)) {
                floorPart = null;
            } else {
                String floorSafe = this.floor;
                floorPart = "этаж " + floorSafe;
            }
        }
        return TextUtils.join(" • ", ArraysKt.filterNotNull(new String[]{flatPart, porchPart, floorPart}));
    }

    public final JSONObject toJson(boolean includeId) {
        try {
            JSONObject result = new JSONObject();
            // The id key is written only when requested and entryId is non-null; otherwise it is
            // omitted, not set to null.
            if (includeId) {
                Integer id = this.entryId;
                if (id != null) {
                    result.put("id", id.intValue());
                }
            }
            result.put("fullname", DeliveryAddress.jsonString(this.fullName));
            result.put("country", DeliveryAddress.jsonString(this.country));
            result.put("city", DeliveryAddress.jsonString(this.city));
            result.put("street", DeliveryAddress.jsonString(this.street));
            result.put("building", DeliveryAddress.jsonString(this.building));
            result.put("porch", DeliveryAddress.jsonString(this.porch));
            // Floor and flat go under "sfloor" and "sflat", not under their field names.
            result.put("sfloor", DeliveryAddress.jsonString(this.floor));
            result.put("sflat", DeliveryAddress.jsonString(this.flat));
            result.put("comment", DeliveryAddress.jsonString(this.comment));

            Double lat = this.latitude;
            Double lng = this.longitude;
            // Coordinates are sent as a [latitude, longitude] array only when both are present; a
            // single missing value makes the whole key null.
            if (lat == null || lng == null) {
                result.put("coordinates", JSONObject.NULL);
            } else {
                JSONArray coords = new JSONArray();
                // org.json rejects NaN and infinite doubles with a JSONException, which the catch
                // below rethrows unchecked.
                coords.put(lat.doubleValue());
                coords.put(lng.doubleValue());
                result.put("coordinates", coords);
            }
            return result;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
