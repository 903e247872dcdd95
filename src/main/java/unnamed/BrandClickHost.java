package unnamed;

/** The handler a screen hands to MultiTypeAdapter for list type 4; it selects that constructor. */
public interface BrandClickHost {
}
