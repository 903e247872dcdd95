/*
 * Immutable value for one news row, with its id, title, text, image path and date each set once by
 * the constructor and read through public final fields.
 */
package unnamed;

/** A news row (MultiTypeAdapter type 17). */
public final class NewsItem {
    public final int id;
    public final String title;
    public final String text;
    public final String imagePath;
    public final String date;

    public NewsItem(int id, String title, String text, String imagePath, String date) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.imagePath = imagePath;
        this.date = date;
    }
}
