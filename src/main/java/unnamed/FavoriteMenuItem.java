package unnamed;

/** Tile of the account's favourites bar (MultiTypeAdapter list 0): promocodes, favourites, pharmacies. */
public final class FavoriteMenuItem {
    public final int id;
    public final String title;
    public final int iconRes;
    public final String value;

    public FavoriteMenuItem(int id, String title, int iconRes, String value) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
        this.value = value;
    }
}
