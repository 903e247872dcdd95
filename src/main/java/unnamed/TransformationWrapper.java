/*
 * Wraps an optional TransformationMethod so that text shown in a view is first transformed by the
 * delegate and then passed through EmojiCompat processing. Focus changes go to the delegate when
 * there is one and are ignored when it is null.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class TransformationWrapper
implements TransformationMethod {
    public final TransformationMethod delegate;

    public TransformationWrapper(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In the layout editor the text is returned unchanged, skipping both the delegate and
        // EmojiCompat.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        CharSequence charSequence2 = charSequence;
        if (transformationMethod != null) {
            charSequence2 = transformationMethod.getTransformation(charSequence, view);
        }
        if (charSequence2 != null) {
            // Emoji processing covers the whole text only when the load state equals 1. Otherwise
            // the delegate's output, or the original text if there is no delegate, is returned as
            // it is.
            if (EmojiCompat.get().getLoadState() != 1) return charSequence2;
            return EmojiCompat.get().process(charSequence2, 0, charSequence2.length());
        }
        return charSequence2;
    }

    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int n, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod == null) return;
        transformationMethod.onFocusChanged(view, charSequence, focused, n, rect);
    }
}
