package app.home;

/** The handler a screen hands to MultiViewAdapter for list type 7; it selects that constructor. */
public interface HomeSection {
}
