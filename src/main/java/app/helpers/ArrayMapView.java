/*
 * Map view whose storage is a new ContentViewHolder; construction throws IllegalArgumentException
 * if that holder starts non-empty, and serialization skips the transient storage.
 */
package app.helpers;

import java.io.Serializable;

public final class ArrayMapView extends MapViewBase implements Serializable {
    public final transient ContentViewHolder storage;

    public ArrayMapView() {
        ContentViewHolder contentViewHolder = new ContentViewHolder();
        if (!contentViewHolder.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.storage = contentViewHolder;
    }
}
