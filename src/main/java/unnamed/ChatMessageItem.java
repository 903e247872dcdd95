package unnamed;

/** One message of a pharmacist chat (MultiTypeAdapter type 16). direction is "incoming" or "outgoing"; status -1 error, 1 delivered, 2 received. */
public final class ChatMessageItem {
    public final int id;
    public final String text;
    public final String direction;
    public final String time;
    public final String date;
    public int status;
    public final boolean isFile;
    public final String fileSize;
    public final String fileUrl;
    public boolean showOverlay;
    public boolean showUnderOverlay;
    public boolean selectionMode;
    public boolean selected;

    /** A message as the chat page lists it: no overlay shown. */
    public ChatMessageItem(int id, String text, String direction, String time, String date, int status, boolean isFile, String fileSize, String fileUrl) {
        this(id, text, direction, time, date, status, isFile, fileSize, fileUrl, false, false);
    }

    public ChatMessageItem(int id, String text, String direction, String time, String date, int status, boolean isFile, String fileSize, String fileUrl, boolean showOverlay, boolean showUnderOverlay) {
        this.id = id;
        this.text = text;
        this.direction = direction;
        this.time = time;
        this.date = date;
        this.status = status;
        this.isFile = isFile;
        this.fileSize = fileSize;
        this.fileUrl = fileUrl;
        this.showOverlay = showOverlay;
        this.showUnderOverlay = showUnderOverlay;
    }
}
