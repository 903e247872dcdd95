package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.adapter.MultiViewAdapter;
import app.layout.ButtonsBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder exposing the sphere wrapper and its label for a MultiViewAdapter.
 */
public final class SphereViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayoutCompat sphereWrapper;
    public final TextView sphereLabel;
    public final MultiViewAdapter owner;

    /** The same as owner, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;
    /** The same as sphereLabel, under the name that the adapter reads. */
    public final TextView label;
    /** The same as sphereWrapper, under the name that the adapter reads. */
    public final LinearLayoutCompat wrapper;

    public SphereViewHolder(MultiViewAdapter owner, ButtonsBinding binding) {
        super((LinearLayoutCompat)binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        LinearLayoutCompat sphereWrapperView = (LinearLayoutCompat)binding.sphereWrapper;
        // Only sphereWrapper is checked: a null here throws with "sphereWrapper", while
        // sphereLabel is stored unchecked.
        Intrinsics.checkNotNullExpressionValue(sphereWrapperView, "sphereWrapper");
        this.sphereWrapper = sphereWrapperView;
        this.sphereLabel = (TextView)binding.sphereLabel;
        this.adapter = this.owner;
        this.label = this.sphereLabel;
        this.wrapper = this.sphereWrapper;
    }
}
