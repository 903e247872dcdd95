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
    }
}
