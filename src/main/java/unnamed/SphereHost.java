package unnamed;

/** The handler a screen hands to MultiTypeAdapter for list type 26; it selects that constructor. */
public interface SphereHost {
}
