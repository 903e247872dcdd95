package unnamed;

/** The handler a screen hands to MultiTypeAdapter for list type 23; it selects that constructor. */
public interface FilterListener {
}
