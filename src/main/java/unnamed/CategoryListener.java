package unnamed;

/** Receives the click on a category row of MixedItemAdapter. */
public interface CategoryListener {
    void onCategoryClicked(Category category);
}
