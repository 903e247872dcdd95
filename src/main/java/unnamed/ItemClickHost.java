package unnamed;

/** The handler a screen hands to MultiTypeAdapter for list types 8, 21 and 29; it selects that constructor. */
public interface ItemClickHost {
}
