package unnamed;

/** The handler a screen hands to MultiTypeAdapter for list types 13 and 15; it selects that constructor. */
public interface HistoryHost {
}
