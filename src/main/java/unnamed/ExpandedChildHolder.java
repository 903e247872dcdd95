package unnamed;

/**
 * What a child row of ProductExpandableListAdapter keeps in its tag: its binding and the adapter of
 * its nested image list, reused when the row is recycled.
 */
public final class ExpandedChildHolder {
    public final MultiTypeAdapter adapter;
    public final TemplateExpandedChildBinding binding;

    public ExpandedChildHolder(MultiTypeAdapter adapter, TemplateExpandedChildBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }
}
