package unnamed;

import android.widget.TextView;

/** Hand-built binding of the delivery address input dialog (AddressInputDialog). */
public final class AddressInputBinding extends HandBinding {
    // Order: root, address list, its wrapper, backdrop, cancel, content, input, multiline input,
    // scroll, search input, submit, title, progress bar, progress bar wrapper.
    public final Object addressItems;
    public final Object addressItemsWrapper;
    public final Object backdrop;
    public final Object cancelButton;
    public final Object content;
    public final Object input;
    public final Object multilineInput;
    public final Object scroll;
    public final Object searchInput;
    public final Object submitButton;
    public final TextView title;
    public final Object progressBar;
    public final Object progressBarWrapper;

    public AddressInputBinding(Object... parts) {
        super(parts);
        this.addressItems = partOrNull(parts, 1);
        this.addressItemsWrapper = partOrNull(parts, 2);
        this.backdrop = partOrNull(parts, 3);
        this.cancelButton = partOrNull(parts, 4);
        this.content = partOrNull(parts, 5);
        this.input = partOrNull(parts, 6);
        this.multilineInput = partOrNull(parts, 7);
        this.scroll = partOrNull(parts, 8);
        this.searchInput = partOrNull(parts, 9);
        this.submitButton = partOrNull(parts, 10);
        this.title = (TextView) partOrNull(parts, 11);
        this.progressBar = partOrNull(parts, 12);
        this.progressBarWrapper = partOrNull(parts, 13);
    }
}
