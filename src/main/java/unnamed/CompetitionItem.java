package unnamed;

/** A prize-draw competition chip (MultiTypeAdapter type 7); active marks the chosen one. */
public final class CompetitionItem {
    public final int id;
    public final String title;
    public final String imagePath;
    public boolean active;

    public CompetitionItem(int id, String title, String imagePath) {
        this.id = id;
        this.title = title;
        this.imagePath = imagePath;
    }
}
