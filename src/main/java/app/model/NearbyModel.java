package app.model;

/** One row of MultiTypeAdapter2's first mode: a name, a title, a body text and an image URL. */
public final class NearbyModel {
    public final String name;
    public final String title;
    public final String body;
    public final String image;

    public NearbyModel(String name, String title, String body, String image) {
        this.name = name;
        this.title = title;
        this.body = body;
        this.image = image;
    }
}
