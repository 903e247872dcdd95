package app.model;

/**
 * One gift of the promo points screen: its points (shown as the price), title, image and points
 * title (shown in the city line). MultiTypeAdapter2 shows the gifts list.
 */
public final class CardItem {
    public final Integer price;
    public final String title;
    public final String image;
    public final String city;

    public CardItem(Integer price, String title, String image, String city) {
        this.price = price;
        this.title = title;
        this.image = image;
        this.city = city;
    }
}
