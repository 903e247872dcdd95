package unnamed;

/**
 * Row of the account menu (MultiTypeAdapter list 2): type 0 a section header, 1 an entry, any
 * other value the phone row. id is the entry's action for ActionClickListener2; count shows as a
 * badge. The last argument is the set of defaulted arguments (bit 16: hideDivider defaulted), so
 * 32 marks the last entry of a section, which hides its divider.
 */
public final class AccountMenuItem {
    public final int type;
    public final String title;
    public String value;
    public final Integer id;
    public int count;
    public final boolean hideDivider;

    public AccountMenuItem(int type, String title, String value, Integer id, int defaults) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.id = id;
        this.hideDivider = (defaults & 16) == 0;
    }

    /** An entry with its divider flag and its badge count given (the account's messages entry). */
    public AccountMenuItem(int type, String title, String value, Integer id, boolean hideDivider, int count) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.id = id;
        this.hideDivider = hideDivider;
        this.count = count;
    }
}
