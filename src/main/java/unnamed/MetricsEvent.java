/*
 * A value object for a named metrics event with a data map and a timestamp. equals and hashCode
 * use only the name and the data, so the same content recorded at different times compares equal,
 * while toString also shows the time.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

public final class MetricsEvent {

    public final String eventName;
    public final Map eventData;
    public final long eventTime;

    public MetricsEvent(String name, Map data, long timestamp) {
        // A null map is rejected up front. The name is not checked, and hashCode throws
        // NullPointerException if it is null.
        data.getClass();
        this.eventName = name;
        this.eventData = data;
        this.eventTime = timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MetricsEvent)) return false;
        MetricsEvent eobj = (MetricsEvent) o;
        String ekey = eobj.eventName;
        return !Intrinsics.areEqual(eventName, ekey)
                ? false
                : !Intrinsics.areEqual(eventData, eobj.eventData)
                ? false
                : true;
    }

    @Override
    public final int hashCode() {
        int result = eventName.hashCode() * 31;
        return eventData.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("MetricsEvent(eventName='").append(eventName).append("', eventData=").append(eventData).append(", eventTime=")
                .append(eventTime)
                .append(')').toString();
    }

    /**
     * Stamps the event with the current wall-clock time in milliseconds.
     */
    public MetricsEvent(String name, Map data) {
        this(name, Objects.requireNonNull(data), System.currentTimeMillis());
    }
}
