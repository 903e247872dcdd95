package unnamed;

/**
 * A product row binding of TemplateAdapter, built positionally; the trailing int names the form.
 * Form 4 (check_template_product): root, firm, image, name, price, rating bar, sale price.
 * Form 22 (template_product_recipe_warning_item): root, count, divider, firm, image, name, price.
 */
public final class ProductBinding extends HandBinding {
    /** Form 4: the price text. */
    public final Object componentFactory;
    /** Form 4: the sale price text. */
    public final Object executorHolder;

    public ProductBinding(Object... parts) {
        super(parts);
        this.componentFactory = at(parts, 4);
        this.executorHolder = at(parts, 6);
    }
}
