package unnamed;

import java.util.List;

/**
 * Snapshot of the toolbar (ToolbarController.buildState): its 29 visibility flags in
 * ToolbarController's order, the title, sort and count texts, the sort order and key, and whether
 * the clear icon shows. TaskRunnable3 puts it back when the user returns to a screen.
 */
public final class FilterState {
    public final List<Boolean> flags;
    public final String title;
    public final String sortText;
    public final String resultCount;
    public final int sortOrder;
    public final String sortKey;
    public final boolean clearIconVisible;

    public FilterState(List<Boolean> flags, String title, String sortText, String resultCount, int sortOrder,
                       String sortKey, boolean clearIconVisible) {
        this.flags = flags;
        this.title = title;
        this.sortText = sortText;
        this.resultCount = resultCount;
        this.sortOrder = sortOrder;
        this.sortKey = sortKey;
        this.clearIconVisible = clearIconVisible;
    }
}
