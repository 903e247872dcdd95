package unnamed;

import java.util.ArrayList;

/** A profile group of SectionAdapter (mode 4): its title and its rows (Event). */
public final class ProfileSection {
    public final String title;
    public final ArrayList items;

    public ProfileSection(String title, ArrayList items) {
        this.title = title;
        this.items = items;
    }
}
