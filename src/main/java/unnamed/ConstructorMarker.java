package unnamed;

/** Marker argument that only selects a MultiTypeAdapter constructor; its value is never read. */
public final class ConstructorMarker {
}
