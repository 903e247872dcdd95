package unnamed;

/** The handler a screen hands to MultiTypeAdapter for list types 12 and 17; it selects that constructor. */
public interface SettingsHost {
}
