package unnamed;

/** A product-card menu entry (MultiTypeAdapter type 24): its title, whether it is the current one, and the view it scrolls to. */
public final class ScrollRequest {
    public final String title;
    public boolean selected;
    public final int targetId;

    public ScrollRequest(String title, boolean selected, int targetId) {
        this.title = title;
        this.selected = selected;
        this.targetId = targetId;
    }
}
