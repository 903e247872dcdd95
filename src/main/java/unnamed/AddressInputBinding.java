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
        this.addressItems = at(parts, 1);
        this.addressItemsWrapper = at(parts, 2);
        this.backdrop = at(parts, 3);
        this.cancelButton = at(parts, 4);
        this.content = at(parts, 5);
        this.input = at(parts, 6);
        this.multilineInput = at(parts, 7);
        this.scroll = at(parts, 8);
        this.searchInput = at(parts, 9);
        this.submitButton = at(parts, 10);
        this.title = (TextView) at(parts, 11);
        this.progressBar = at(parts, 12);
        this.progressBarWrapper = at(parts, 13);
    }
}
