package unnamed;

/** The handler a screen hands to MultiTypeAdapter for list types 6 and 10; it selects that constructor. */
public interface ChatHost {
}
