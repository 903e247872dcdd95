package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Kinds of BackNavigationTask that nothing in this version creates: they name HistoryListFragment
 * and DualHistoryFragment (their path, id and title stacks) of another version of the app. Moved
 * verbatim out of BackNavigationTask.handleOnBackPressed; left out of the build (README).
 */
final class BackNavigationTaskOtherVersionKinds {

    void kinds8and9(int type, BaseFragment fragment) {
      switch (type) {
         case 8: {
            ((HistoryListFragment) fragment).getParentManager().popBackStack();
            ArrayList pathStack = HistoryListFragment.pathStack;
            // As with card history, the last remaining path is never removed.
            if (pathStack.size() > 1) {
               pathStack.remove(pathStack.size() - 1);
               String path = (String) CollectionsKt.last(pathStack);
               HistoryListFragment.currentPath = path;
            }
            return;
         }
         case 9: {
            ((DualHistoryFragment) fragment).getParentManager().popBackStack();
            ArrayList idStack = DualHistoryFragment.idStack;
            if (idStack.size() > 1) {
               idStack.remove(idStack.size() - 1);
               String id = (String) CollectionsKt.last(idStack);
               DualHistoryFragment.currentId = id;
            }
            // Titles are trimmed separately from ids, so the two stacks can differ in depth.
            ArrayList titleStack = DualHistoryFragment.titleStack;
            if (titleStack.size() > 1) {
               titleStack.remove(titleStack.size() - 1);
               String title = (String) CollectionsKt.last(titleStack);
               DualHistoryFragment.currentTitle = title;
            }
            return;
         }
      }
    }
}
