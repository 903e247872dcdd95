/* Stand-in for Yandex MapKit (map renderer, not served by the registry): kind of search manager. */
package com.yandex.mapkit.search;

public enum SearchManagerType { ONLINE, OFFLINE, COMBINED }
