package app.model;

/**
 * One rule of the promo points screen (title, text, image as the server sends them); the rules
 * list of MultiTypeAdapter2 shows it. Any of the strings may be null or the text "null".
 */
public final class NoticeItem {
    public final String title;
    public final String subtitle;
    public final String image;

    public NoticeItem(String title, String subtitle, String image) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }
}
