/* Stand-in for Yandex MapKit (map renderer, not served by the registry): logo position. */
package com.yandex.mapkit.logo;

public enum HorizontalAlignment { LEFT, CENTER, RIGHT }
