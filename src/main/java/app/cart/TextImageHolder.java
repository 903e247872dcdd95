package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.buttons.ButtonsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TextImageHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter presenter;
    public final AppCompatImageView iconView;
    public final TextView titleView;

    public TextImageHolder(MultiTypeAdapter presenter, ButtonsBinding buttonsBinding) {
        super((LinearLayout) buttonsBinding.root);
        Intrinsics.checkNotNullParameter(buttonsBinding, "binding");
        this.presenter = presenter;
        this.titleView = (TextView) buttonsBinding.second;
        this.iconView = (AppCompatImageView) buttonsBinding.first;
    }
}
