/*
 * Runnable that does one of two RecyclerView jobs chosen by type. Type 0 acts only when u is set
 * and no layout is pending: it calls requestLayout when s_2 is false, otherwise sets w when x is
 * set, otherwise calls o(). Any other type starts the DefaultAnimator in M in stages: removals at
 * once, moves and changes after the removal duration, and additions after removals plus the longer
 * of the move and change durations. Each stage's pending list is copied into a batch stored on the
 * animator and then cleared, so items queued later form new batches. The default branch always
 * ends by clearing y1.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerViewTask implements Runnable {
    public final int type;

    public final RecyclerView recyclerView;

    public RecyclerViewTask(RecyclerView recyclerView, int type) {
        this.type = type;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int type = this.type;
        RecyclerView recyclerView = this.recyclerView;
        switch (type) {
            case 0: {
                // Nothing happens if u is false or a layout is already requested.
                if (recyclerView.u && !recyclerView.isLayoutRequested()) {
                    if (!recyclerView.s_2) {
                        recyclerView.requestLayout();
                        return;
                    }
                    boolean suppressed = recyclerView.x;
                    if (suppressed) {
                        recyclerView.w = true;
                        return;
                    } else {
                        recyclerView.o();
                        return;
                    }
                }
                return;
            }
            default: {
                // The animator is cast to DefaultAnimator; any other ItemAnimatorBase subclass in
                // M fails with ClassCastException.
                ItemAnimatorBase itemAnimator = recyclerView.M;
                if (itemAnimator != null) {
                    DefaultAnimator animator = (DefaultAnimator) itemAnimator;
                    long removeDuration = animator.removeDuration;
                    ArrayList removals = animator.pendingRemovals;
                    boolean removalsEmpty = removals.isEmpty();
                    ArrayList moves = animator.pendingMoves;
                    boolean movesEmpty = moves.isEmpty();
                    ArrayList changes = animator.pendingChanges;
                    boolean changesEmpty = changes.isEmpty();
                    ArrayList additions = animator.pendingAdditions;
                    boolean hasPending = true;
                    boolean hasAdditions = !additions.isEmpty();
                    // hasPending is false only when all four pending lists are empty; then nothing
                    // starts, but y1 is still cleared below.
                    if (removalsEmpty && movesEmpty && !hasAdditions && changes.isEmpty()) {
                        hasPending = false;
                    }
                    if (hasPending) {
                        int size = removals.size();
                        int index = 0;
                        while (index < size) {
                            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) removals.get(index);
                            index++;
                            View view = holder.itemView;
                            ViewPropertyAnimator viewAnimator = view.animate();
                            // Each removal is added to removeAnimations and then fades to alpha 0
                            // over removeDuration, with RemoveAnimationListener getting the
                            // animator, holder, animator of the view and the view.
                            animator.removeAnimations.add(holder);
                            viewAnimator.setDuration(removeDuration).alpha(0.0f).setListener(new RemoveAnimationListener(animator, holder, viewAnimator, view)).start();
                        }
                        removals.clear();
                        if (!movesEmpty) {
                            // The moves are copied into a fresh batch kept in movesList and the
                            // pending list is cleared, so moves queued later go into a new batch;
                            // runner kind 0 handles moves.
                            ArrayList moveBatch = new ArrayList();
                            moveBatch.addAll(moves);
                            animator.movesList.add(moveBatch);
                            moves.clear();
                            PendingRunner moveRunner = new PendingRunner(animator, moveBatch, 0);
                            // removalsEmpty was read before removals.clear(), so the delay applies
                            // only when removal fades were actually started in this run.
                            if (!removalsEmpty) {
                                View moveView = ((MoveEntry) moveBatch.get(0)).holder.itemView;
                                WeakHashMap cache = ViewAnimators.cache;
                                // The delay is posted on the first moved holder's view; the batch
                                // is not empty because movesEmpty was false.
                                moveView.postOnAnimationDelayed(moveRunner, removeDuration);
                            } else {
                                moveRunner.run();
                            }
                        }
                        if (!changesEmpty) {
                            ArrayList changeBatch = new ArrayList();
                            changeBatch.addAll(changes);
                            animator.changesList.add(changeBatch);
                            changes.clear();
                            // Runner kind 1 handles changes, timed the same way as moves.
                            PendingRunner changeRunner = new PendingRunner(animator, changeBatch, 1);
                            if (!removalsEmpty) {
                                View changeView = ((ChangeEntry) changeBatch.get(0)).holder.itemView;
                                WeakHashMap cache = ViewAnimators.cache;
                                changeView.postOnAnimationDelayed(changeRunner, removeDuration);
                            } else {
                                changeRunner.run();
                            }
                        }
                        if (hasAdditions) {
                            ArrayList additionBatch = new ArrayList();
                            additionBatch.addAll(additions);
                            animator.additionsList.add(additionBatch);
                            additions.clear();
                            // Runner kind 2 handles additions; they run at once only when
                            // removals, moves and changes were all empty.
                            PendingRunner additionRunner = new PendingRunner(animator, additionBatch, 2);
                            if (!removalsEmpty || !movesEmpty || !changesEmpty) {
                                // Additions start after removals and the longer of moves and changes.
                                long removeDelay = removalsEmpty ? 0L : removeDuration;
                                // Example: removeDuration 120, moveDuration 250, changeDuration
                                // 180, with removals and moves but no changes, gives 120 +
                                // max(250, 0) = 370 ms.
                                long totalDelay = Math.max(movesEmpty ? 0L : animator.moveDuration, changesEmpty ? 0L : animator.changeDuration) + removeDelay;
                                View additionView = ((RecyclerView.ViewHolder) additionBatch.get(0)).itemView;
                                WeakHashMap cache = ViewAnimators.cache;
                                additionView.postOnAnimationDelayed(additionRunner, totalDelay);
                            } else {
                                additionRunner.run();
                            }
                        }
                    }
                }
                // Cleared whether or not M holds an animator.
                recyclerView.y1 = false;
                return;
            }
        }
    }
}
