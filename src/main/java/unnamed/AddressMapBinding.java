package unnamed;

/** Hand-built binding of the delivery address map dialog (DeliveryAddressMapFragment). */
public final class AddressMapBinding extends HandBinding {
    // Order: root, flat, floor, section (porch), street, comment, map view, locate button, zoom in,
    // zoom out, cancel button, close icon, submit button, progress bar, progress bar wrapper.
    public final Object rootView;
    public final Object addressFlatField;
    public final Object addressFloorField;
    public final Object addressSectionField;
    public final Object addressStreetField;
    public final Object commentField;
    public final Object map;
    public final Object mapLocate;
    public final Object mapZoomIn;
    public final Object mapZoomOut;
    public final Object modalCancelButton;
    public final Object modalClose;
    public final Object modalSubmit;
    public final Object progressBar;
    public final Object progressBarWrapper;
    /** The address text box (the street field) under the name that the map search listener uses. */
    public final Object etAddress;

    public AddressMapBinding(Object... parts) {
        super(parts);
        this.rootView = partOrNull(parts, 0);
        this.addressFlatField = partOrNull(parts, 1);
        this.addressFloorField = partOrNull(parts, 2);
        this.addressSectionField = partOrNull(parts, 3);
        this.addressStreetField = partOrNull(parts, 4);
        this.commentField = partOrNull(parts, 5);
        this.map = partOrNull(parts, 6);
        this.mapLocate = partOrNull(parts, 7);
        this.mapZoomIn = partOrNull(parts, 8);
        this.mapZoomOut = partOrNull(parts, 9);
        this.modalCancelButton = partOrNull(parts, 10);
        this.modalClose = partOrNull(parts, 11);
        this.modalSubmit = partOrNull(parts, 12);
        this.progressBar = partOrNull(parts, 13);
        this.progressBarWrapper = partOrNull(parts, 14);
        this.etAddress = this.addressStreetField;
    }
}
