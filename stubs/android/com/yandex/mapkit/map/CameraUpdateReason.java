/* Stand-in for Yandex MapKit (map renderer, not served by the registry): why the camera moved. */
package com.yandex.mapkit.map;

public enum CameraUpdateReason { GESTURES, APPLICATION }
