package unnamed;

/**
 * The row callback that a profile group list (SectionAdapter mode 4) gets from a screen that opens
 * nothing from its rows: kind 16 is the notification settings (ProfileCallback2), whose rows are
 * toggles that their switch changes (ActionClickListener3 kind 8), so a tap on the rest of a row
 * does nothing.
 */
public final class ItemClickHandler implements ResultCallback2 {
    public final int kind;

    public ItemClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(ProfileField profileField) {
    }
}
