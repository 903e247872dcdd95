/*
 * Immutable chat list entry; all eight values are fixed once in the constructor and cannot change
 * afterwards.
 */
package unnamed;

/** A chat in the chat list (MultiTypeAdapter type 6). */
public final class ListItem {
    /**
     * The class has no equals, so two entries with the same id are still distinct objects.
     */
    public final int id;
    public final String title;
    public final String message;
    public final boolean showStatus;
    public final boolean hasFile;
    public final boolean isRead;
    /**
     * The date is kept as the string it was given and is never parsed here.
     */
    public final String date;
    public final int unreadCount;

    public ListItem(int id, String title, String message, boolean showStatus, boolean hasFile, boolean isRead, String date, int unreadCount) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.showStatus = showStatus;
        this.hasFile = hasFile;
        this.isRead = isRead;
        this.date = date;
        this.unreadCount = unreadCount;
    }
}
