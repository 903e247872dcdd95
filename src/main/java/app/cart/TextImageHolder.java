package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.layout.ButtonsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TextImageHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter presenter;
    /** The same as presenter, under the name that the adapter reads. */
    public final MultiTypeAdapter owner;
    public final AppCompatImageView iconView;
    /** The same as iconView, under the name that the adapter reads. */
    public final AppCompatImageView imageView;
    public final TextView titleView;

    public TextImageHolder(MultiTypeAdapter presenter, ButtonsBinding buttonsBinding) {
        super((LinearLayout) buttonsBinding.root);
        Intrinsics.checkNotNullParameter(buttonsBinding, "binding");
        this.presenter = presenter;
        this.titleView = (TextView) buttonsBinding.second;
        this.iconView = (AppCompatImageView) buttonsBinding.first;
        this.owner = this.presenter;
        this.imageView = this.iconView;
    }
}
