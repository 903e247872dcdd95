package unnamed;

/** The handler a screen hands to MultiTypeAdapter for list types 5 and 7; it selects that constructor. */
public interface PromoHost {
}
