/* Stand-in for Yandex MapKit (map renderer, not served by the registry): the user location marker. */
package com.yandex.mapkit.user_location;

public class UserLocationView {
}
