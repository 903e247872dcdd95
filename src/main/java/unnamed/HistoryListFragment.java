package unnamed;

import java.util.ArrayList;

/**
 * The screen that back kind 8 of BackNavigationTask returns from; its view is not in the sources
 * and nothing opens it, so only what back reads stands here: the paths it was opened with, the
 * current one last (back drops the last and makes the one before it current).
 */
public final class HistoryListFragment extends BaseFragment {
    public static final ArrayList pathStack = new ArrayList();
    public static String currentPath;
}
