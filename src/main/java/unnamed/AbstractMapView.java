/*
 * Lazily builds and caches two views over the map held by the ConcreteMapView subclass: a MapView2
 * and an EntrySetView. Equality, hashing and printing all go through the map view. Every instance
 * must be a ConcreteMapView, because both getters cast this to it.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMapView {

    public transient MapView2 mapView;
    public transient EntrySetView entrySetView;

    public AbstractMapView() {
    }

    public final Map getMapView() {
        Map mapView = this.mapView;
        // The view is created on the first call and reused afterwards; the field is transient, so
        // after deserialization it is rebuilt on first use.
        return mapView != null ?
                mapView :
                (this.mapView = new MapView2((ConcreteMapView) this, ((ConcreteMapView) this).map));
    }

    public final Set getEntrySetView() {
        Set entrySetView = this.entrySetView;
        return entrySetView != null ?
                entrySetView :
                (this.entrySetView = new EntrySetView((ConcreteMapView) this, ((ConcreteMapView) this).map));
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof AbstractMapView)) {
            return false;
        } else {
            AbstractMapView view = (AbstractMapView) object;
            // Two instances compare by their map views, so this call builds the view on either
            // side that does not have one yet.
            return this.getMapView().equals(view.getMapView());
        }
    }

    @Override
    public final int hashCode() {
        return ((MapView2) this.getMapView()).map.hashCode();
    }

    @Override
    public final String toString() {
        return ((MapView2) this.getMapView()).map.toString();
    }

    public AbstractMapView(int i) {
    }
}
