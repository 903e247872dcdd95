package app.helpers;

import com.obnerix.android.R;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import collections.ListUtils;
import sequences.SequenceIterator;
import tags.ViewTag;
import views.TagSequenceBuilder;

import java.util.ArrayList;

/**
 * Library member moved out of ViewUtils (library copy: androidx pooling-container release walk over
 * a view's descendants; nothing in the app calls it). Moved verbatim; left out of the build (README).
 */
final class ViewUtilsLibraryKinds {
    /**
     * Walks the views yielded for this view and gives each child without one a ViewTag under the
     * glide target tag id.
     */
    public static final void clearPendingTags(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        TagSequenceBuilder tagSequenceBuilder = new TagSequenceBuilder(view, null);
        final SequenceIterator sequenceIterator = new SequenceIterator();
        sequenceIterator.state = SuspendIntrinsics.createIterator(sequenceIterator, sequenceIterator, tagSequenceBuilder);
        while (sequenceIterator.hasNext()) {
            View child = (View) sequenceIterator.next();
            ViewTag viewTag = (ViewTag) child.getTag(R.id.glide_custom_view_target_tag);
            if (viewTag == null) {
                // The new holder is stored on the child so later passes find it instead of
                // creating another.
                viewTag = new ViewTag();
                child.setTag(R.id.glide_custom_view_target_tag, viewTag);
            }
            ArrayList tags = viewTag.items;
            // lastIndex is -1 for an empty list.
            int lastIndex = ListUtils.lastIndex(tags);
            if (-1 < lastIndex) {
                // A non-empty holder always ends in a ClassCastException.
                tags.get(lastIndex).getClass();
                throw new ClassCastException();
            }
        }
    }
}
