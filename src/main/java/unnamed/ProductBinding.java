package unnamed;

/**
 * A product row binding of TemplateAdapter, built positionally; the trailing int names the form.
 * Form 4 (check_template_product): root, firm, image, name, price, rating bar, sale price.
 * Form 22 (template_product_recipe_warning_item): root, count, divider, firm, image, name, price.
 */
public final class ProductBinding extends HandBinding {
    /** Form 4: the sale price text (product_sale_price), shown only when the product has an old price. */
    public final Object componentFactory;
    /** Form 4: the price text (product_price), which then shows the struck-through old price. */
    public final Object executorHolder;

    public ProductBinding(Object... parts) {
        super(parts);
        this.componentFactory = partOrNull(parts, 6);
        this.executorHolder = partOrNull(parts, 4);
    }
}
