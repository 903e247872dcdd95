package unnamed;

/**
 * One field of the personal settings screen, as the profile request fills it (ProfileCallback,
 * ProfileCallback2): its type, the key it is posted under, its title, its value (may be null, and
 * changes when the user edits it) and whether it may be edited (a missing smsStatus counts as
 * true). The same record as app.model.PostSummary, under the names that this package reads.
 */
public final class ProfileField {
    public final String type;
    public final String key;
    public final String title;
    public String value;
    public final Boolean smsStatus;

    public ProfileField(String type, String key, String title, String value, Boolean smsStatus) {
        this.type = type;
        this.key = key;
        this.title = title;
        this.value = value;
        this.smsStatus = smsStatus;
    }
}
