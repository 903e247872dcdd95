/*
 * Holds one list row built from an image-layout binding, together with the nested adapter passed
 * in. The outer adapter then reaches both through this holder.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import app.adapter.MultiViewAdapter;
import app.ui.binding.ImageLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NestedListHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter nestedAdapter;
    public final ImageLayoutBinding binding;

    /** The same as nestedAdapter, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;

    public NestedListHolder(MultiViewAdapter nestedAdapter, ImageLayoutBinding bindingHolder) {
        // The root is read before the null check below, so a null binding throws
        // NullPointerException here.
        super(bindingHolder.root);
        Intrinsics.checkNotNullParameter(bindingHolder, "binding");
        this.nestedAdapter = nestedAdapter;
        this.binding = bindingHolder;
        this.adapter = this.nestedAdapter;
    }
}
