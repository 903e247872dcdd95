package unnamed;

/** The handler a screen hands to MultiTypeAdapter for list types 14 and 16; it selects that constructor. */
public interface OrderHost {
}
