/*
 * Prepares a fragment back stack pop as an operation generator. It takes the newest back stack
 * transaction, flags every fragment in its ops, and lets the manager append the resulting records
 * to the two lists it was given. When the manager holds entries in its o list and records exist,
 * it collects the fragments touched by every record before walking those entries. A non-null entry
 * sends a started notification and ends generation with false. Otherwise the manager's own result
 * is returned.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FragmentBackStackCallback implements OpGenerator {

    public final FragmentManager fragmentManager;

    public FragmentBackStackCallback(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final boolean generateOps(ArrayList list, ArrayList isRecord) {
        FragmentManager fragmentManager = this.fragmentManager;
        ArrayList postponedStates = fragmentManager.o;
        if (FragmentManager.N(2)) {
            Log.v("FragmentManager", "FragmentManager has the following pending actions inside of prepareBackStackState: " + fragmentManager.a);
        }

        boolean shouldExecuteAnimOps = false;
        // With an empty back stack nothing is popped and the result stays false. The pass over
        // postponed entries below still runs on whatever records the lists already hold.
        if (fragmentManager.d.isEmpty()) {
            Log.i("FragmentManager", "Ignoring call to start back stack pop because the back stack is empty.");
        } else {
            ArrayList savedBackStack = fragmentManager.d;
            int lastBackStackEntryIndex = savedBackStack.size() - 1;
            Object entry = savedBackStack.get(lastBackStackEntryIndex);
            // The top of the back stack, its last element, is stored in the manager's h field
            // before its fragments are flagged.
            fragmentManager.h = (FragmentTransaction) entry;

            Iterator iterator = fragmentManager.h.a.iterator();
            while (iterator.hasNext()) {
                Fragment fragment = ((FragmentTransactionOp) iterator.next()).fragment;
                if (fragment != null) {
                    fragment.m = true;
                }
            }

            // The arguments null, -1 and 0 are passed to Z unchanged, and its boolean result
            // becomes the default return value.
            shouldExecuteAnimOps = fragmentManager.Z(list, isRecord, null, -1, 0);
        }

        ArrayList records = list;
        ArrayList isRecords = isRecord;

        if (!postponedStates.isEmpty() && records.size() > 0) {
            boolean isPop = (Boolean) isRecords.get(records.size() - 1);

            LinkedHashSet affectedFragments = new LinkedHashSet();
            Iterator recordIterator = records.iterator();
            while (recordIterator.hasNext()) {
                FragmentTransaction record = (FragmentTransaction) recordIterator.next();
                // The LinkedHashSet merges the fragments from all records, dropping duplicates
                // while keeping first-seen order.
                Set recordAffectedFragments = FragmentManager.H(record);
                affectedFragments.addAll(recordAffectedFragments);
            }

            Iterator stateIterator = postponedStates.iterator();
            while (stateIterator.hasNext()) {
                Object postponedState = stateIterator.next();
                // A null entry with at least one affected fragment ends in a NullPointerException
                // from throw null. With no affected fragments, the entry is skipped.
                if (postponedState == null) {
                    Iterator fragmentIterator = affectedFragments.iterator();
                    if (fragmentIterator.hasNext()) {
                        Fragment affectedFragment = (Fragment) fragmentIterator.next();
                        // A null entry cannot be notified about an affected fragment
                        throw null;
                    }
                    continue;
                }

                // The first non-null entry triggers the notification and returns false at once, so
                // later entries are never visited.
                BackStackListeners.notifyStarted();
                return false;
            }
        }

        return shouldExecuteAnimOps;
    }
}
