/*
 * Builds a DeliveryAddress from one JSON object. Text and id fields go through the null-returning
 * helpers, so a missing key gives null rather than a default. Coordinates come from a two-element
 * array, latitude first, and isSelected is false when absent.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import org.json.JSONArray;
import org.json.JSONObject;

/** Разбор адреса из JSON */
public abstract class AddressParser {

   public static DeliveryAddress parse(JSONObject json) {
      JSONArray coords = json.optJSONArray("coordinates");
      // Coordinates are used only when the array has exactly two entries; a one- or three-element
      // array leaves both latitude and longitude null.
      boolean hasCoordinates = coords != null && coords.length() == 2;
      Integer id = AppUtilsKt.optIntOrNull(json, "id");
      String fullAddress = AppUtilsKt.optStringOrNull(json, "fullname");
      String country = AppUtilsKt.optStringOrNull(json, "country");
      String city = AppUtilsKt.optStringOrNull(json, "city");
      String street = AppUtilsKt.optStringOrNull(json, "street");
      String houseNumber = AppUtilsKt.optStringOrNull(json, "building");
      String entranceNumber = AppUtilsKt.optStringOrNull(json, "porch");
      String apartmentNumber = AppUtilsKt.optStringOrNull(json, "sfloor");
      String intercomCode = AppUtilsKt.optStringOrNull(json, "sflat");
      String courierComment = AppUtilsKt.optStringOrNull(json, "comment");
      // optDouble yields NaN for a non-numeric entry, and that NaN is then turned into null, so
      // callers get null instead of NaN.
      Double latitude = !hasCoordinates ? null : coords.optDouble(0, Double.NaN);
      if (latitude != null && Double.isNaN(latitude)) {
         latitude = null;
      }

      Double longitude = !hasCoordinates ? null : coords.optDouble(1, Double.NaN);
      if (longitude != null && Double.isNaN(longitude)) {
         longitude = null;
      }

      boolean isSelected = json.optBoolean("isSelected", false);
      return new DeliveryAddress(id, fullAddress, country, city, street, houseNumber, entranceNumber, apartmentNumber, intercomCode, courierComment, latitude, longitude, isSelected);
   }
}
