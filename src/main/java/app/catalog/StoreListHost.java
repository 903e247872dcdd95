package app.catalog;

/** The handler a screen hands to MultiViewAdapter for list types 8 and 10; it selects that constructor. */
public interface StoreListHost {
}
