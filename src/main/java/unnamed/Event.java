package unnamed;

/**
 * A personal data row of SectionAdapter (mode 3), as that adapter reads it: key is the row's type
 * ("switch" rows are toggles, "editPhone", "editNotifications"), title its label, value the data
 * shown ("1" is on for a toggle), confirmed whether the phone is confirmed (null when unknown).
 * The rows are the ProfileFields of the profile answer (ProfileCallback, ProfileCallback2).
 */
public class Event {
    public final String key;
    public final String title;
    public String value;
    public final Boolean confirmed;

    public Event(String key, String title, String value, Boolean confirmed) {
        this.key = key;
        this.title = title;
        this.value = value;
        this.confirmed = confirmed;
    }
}
