package unnamed;

/** A step of a check competition's rules (TemplateAdapter viewType 3): title, subtitle, image URL. */
public final class StepItem {
    public final String title;
    public final String subtitle;
    public final String image;

    public StepItem(String title, String subtitle, String image) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }
}
