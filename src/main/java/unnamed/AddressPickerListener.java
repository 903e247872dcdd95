package unnamed;

/**
 * Receives what the address dialogs pick: a point found by the address search, or the text
 * entered for one address field (key "chosenAddressFlat", "chosenAddressFloor", ...).
 */
public interface AddressPickerListener {
    void onPointSelected(LatLngPoint point);

    /** onPointSelected under the name that the address list's pick (ActionClickListener's default) calls. */
    default void onAddressPicked(LatLngPoint point) {
        onPointSelected(point);
    }

    void onEditResult(String value, String key);
}
