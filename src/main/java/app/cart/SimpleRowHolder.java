/*
 * Holds a two-text row with top and bottom dividers for a MultiTypeAdapter. The constructor only
 * copies the binding's views into final fields, so the adapter fills the texts and chooses which
 * dividers to show.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.layout.CatalogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleRowHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter presenter;
    public final View dividerTop;
    public final View dividerBottom;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * Only the binding is null-checked; the adapter reference is stored as given.
     */
    public SimpleRowHolder(MultiTypeAdapter presenter, CatalogBinding bindingHolder) {
        // The root must be a LinearLayoutCompat, and a null binding throws here before the check
        // below runs.
        super((LinearLayoutCompat) bindingHolder.root);
        Intrinsics.checkNotNullParameter(bindingHolder, "binding");
        this.presenter = presenter;
        this.dividerTop = (View) bindingHolder.dividerTop;
        this.dividerBottom = (View) bindingHolder.dividerBottom;
        this.firstText = (TextView) bindingHolder.firstText;
        this.secondText = (TextView) bindingHolder.secondText;
    }
}
