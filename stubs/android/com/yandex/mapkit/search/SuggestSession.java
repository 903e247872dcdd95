/* Stand-in for Yandex MapKit (map renderer, not served by the registry): suggestions (the app only resets it). */
package com.yandex.mapkit.search;

public class SuggestSession {
    public void reset() {
    }
}
