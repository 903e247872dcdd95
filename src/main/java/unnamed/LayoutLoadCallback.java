/*
 * Finishes an asynchronous load: errors go to the owner's config reporter, and a result is stored
 * on the owner, wrapped in a new ChatMainBinding seeded with every code-point sequence from a
 * platform set, and then the config's pending items are drained under its write lock and handed to
 * an EmojiLoadTask posted on its handler.
 */
package unnamed;
import app.data.LoadCallback;

import android.os.Build;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

public final class LayoutLoadCallback extends LoadCallback {
    public final ComponentHolder owner;

    public LayoutLoadCallback(ComponentHolder componentHolder) {
        this.owner = componentHolder;
    }

    @Override
    public final void onError(Throwable th) {
        this.owner.config.reportError(th);
    }

    @Override
    public final void onResult(DrugstoreSortFilterBinding drugstoreSortFilterBinding) {
        ComponentHolder componentHolder = this.owner;
        componentHolder.updater = drugstoreSortFilterBinding;
        DrugstoreSortFilterBinding drugstoreSortFilterBinding2 = componentHolder.updater;
        EmojiCompat emojiCompat = componentHolder.config;
        ComponentFactory3 componentFactory3 = emojiCompat.factory;
        ComponentKeys componentKeys = emojiCompat.keys;
        Set set;
        // The sequence set comes from CodepointSetsApi34 on API 34 and later, and from
        // CodepointSets otherwise.
        if (Build.VERSION.SDK_INT >= 34) {
            set = CodepointSetsApi34.getSequences();
        } else {
            set = CodepointSets.getSequences();
        }
        ChatMainBinding chatMainBinding = new ChatMainBinding();
        chatMainBinding.factory = componentFactory3;
        chatMainBinding.binding = drugstoreSortFilterBinding2;
        chatMainBinding.keys = componentKeys;
        if (!set.isEmpty()) {
            // Each entry is a sequence of code points
            for (int[] iArr : (Set<int[]>) set) {
                int length = iArr.length;
                // Code points above U+FFFF become surrogate pairs, so a one-element array can give
                // a string of length 2, and the full string length is what gets registered.
                String sequence = new String(iArr, 0, length);
                chatMainBinding.addSequence(sequence, 0, sequence.length(), 1, true, new ExactTextMatcher(sequence));
            }
        }
        componentHolder.loader = chatMainBinding;
        ArrayList arrayList = new ArrayList();
        // The state change and the pending drain happen together under the write lock; the local
        // copy lets the task be posted after the lock is released.
        ReadWriteLock readWriteLock = (ReadWriteLock) emojiCompat.lock;
        readWriteLock.writeLock().lock();
        try {
            emojiCompat.state = 1;
            arrayList.addAll(emojiCompat.pending);
            emojiCompat.pending.clear();
        } finally {
            readWriteLock.writeLock().unlock();
        }
        emojiCompat.handler.post(new EmojiLoadTask(arrayList, emojiCompat.state, null));
    }
}
