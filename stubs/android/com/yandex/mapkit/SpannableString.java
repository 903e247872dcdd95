/* Stand-in for Yandex MapKit (map renderer, not served by the registry): a text of a suggestion. */
package com.yandex.mapkit;

public class SpannableString {
    private final String text;

    public SpannableString(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
