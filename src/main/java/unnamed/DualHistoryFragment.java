package unnamed;

import java.util.ArrayList;

/**
 * The screen that back kind 9 of BackNavigationTask returns from; its view is not in the sources
 * and nothing opens it, so only what back reads stands here: the ids and the titles it was opened
 * with, each current one last (back drops the last of each and makes the one before it current).
 */
public final class DualHistoryFragment extends BaseFragment {
    public static final ArrayList idStack = new ArrayList();
    public static String currentId;
    public static final ArrayList titleStack = new ArrayList();
    public static String currentTitle;
}
