package unnamed;

/**
 * One field of the personal settings screen, as the profile request fills it (ProfileCallback,
 * ProfileCallback2): its type, the key it is posted under, its title, its value (may be null, and
 * changes when the user edits it) and whether it may be edited (a missing smsStatus counts as
 * true). The same record as app.model.PostSummary, under the names that this package reads.
 * SectionAdapter shows it as an Event row, whose key is this field's type and whose confirmed is
 * smsStatus; read through ProfileField, key is the post key (it hides Event.key), and title and
 * value are the row's own.
 */
public final class ProfileField extends Event {
    public final String type;
    public final String key;
    public final Boolean smsStatus;

    public ProfileField(String type, String key, String title, String value, Boolean smsStatus) {
        super(type, title, value, smsStatus);
        this.type = type;
        this.key = key;
        this.smsStatus = smsStatus;
    }
}
