/* Stand-in for Yandex MapKit (map renderer, not served by the registry): one suggestion (an address, with its place and kind tags). */
package com.yandex.mapkit.search;

import com.yandex.mapkit.SpannableString;
import com.yandex.mapkit.geometry.Point;
import java.util.Collections;
import java.util.List;

public class SuggestItem {
    public enum Type { UNKNOWN, TOPONYM, BUSINESS, TRANSIT }

    public enum Action { SEARCH, SUBSTITUTE }

    private final SpannableString title;
    private final SpannableString subtitle;
    private final String displayText;
    private final Point center;
    private final List<String> tags;

    public SuggestItem(SpannableString title, SpannableString subtitle, String displayText, Point center, List<String> tags) {
        this.title = title;
        this.subtitle = subtitle;
        this.displayText = displayText;
        this.center = center;
        this.tags = tags;
    }

    public SpannableString getTitle() {
        return title;
    }

    public SpannableString getSubtitle() {
        return subtitle;
    }

    public String getDisplayText() {
        return displayText;
    }

    public Point getCenter() {
        return center;
    }

    public List<String> getTags() {
        return tags;
    }

    public Type getType() {
        return Type.TOPONYM;
    }

    public Action getAction() {
        return tags.contains("house") ? Action.SEARCH : Action.SUBSTITUTE;
    }

    public List<String> getProperties() {
        return Collections.emptyList();
    }

    public String getUri() {
        return null;
    }

    public String getBusinessContext() {
        return null;
    }

    public boolean getIsOffline() {
        return false;
    }

    public boolean getIsPersonal() {
        return false;
    }

    public boolean getIsWordItem() {
        return false;
    }

    public String getLink() {
        return null;
    }

    public String getLogId() {
        return null;
    }
}
