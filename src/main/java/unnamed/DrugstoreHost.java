package unnamed;

/** The handler a screen hands to MultiTypeAdapter for list type 11; it selects that constructor. */
public interface DrugstoreHost {
}
