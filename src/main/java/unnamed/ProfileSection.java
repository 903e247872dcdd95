package unnamed;

import java.util.ArrayList;

/**
 * A profile group of SectionAdapter (mode 4): its title and its rows (ProfileField, shown as
 * Event). The profile answers (ProfileCallback, ProfileCallback2) fill one per group.
 */
public final class ProfileSection {
    public String title;
    public ArrayList items;

    public ProfileSection() {
    }

    public ProfileSection(String title, ArrayList items) {
        this.title = title;
        this.items = items;
    }
}
