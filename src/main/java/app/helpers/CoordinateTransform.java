/*
 * Accepts a latitude in [-90, 90] and a longitude in [-180, 180], bounds inclusive, logging a
 * warning and returning null when out of range; valid pairs go to CoordinateTransformer.transform
 * with the argument 1.
 */
package app.helpers;

import geo.CoordinateResult;
import logging.DebugLog;

public abstract class CoordinateTransform {
    public static CoordinateResult transformLatLon(double latitude, double longitude) {
        if (latitude < -90.0d || latitude > 90.0d || longitude < -180.0d || longitude > 180.0d) {
            DebugLog.warn("CoordinateUtil", "transform latLon is not Valid Coordinates");
            return null;
        }
        return CoordinateTransformer.transform(latitude, longitude, 1);
    }
}
