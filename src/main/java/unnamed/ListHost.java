package unnamed;

/** The handler a screen hands to MultiTypeAdapter for list types 9 and 18; it selects that constructor. */
public interface ListHost {
}
