package app.cart;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.delivery.DeliveryBinding;

/**
 * Rule row holder of MultiTypeAdapter2 (requirement_layout): the card holding the title and
 * subtitle is the text container that the adapter hides when both are absent.
 */
public final class ActionHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter2 adapter;
    public final AppCompatImageView imageView;
    public final CardView textContainer;
    public final TextView firstText;
    public final TextView secondText;

    public ActionHolder(MultiTypeAdapter2 adapter, DeliveryBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.imageView = binding.imageView;
        this.textContainer = binding.cardView;
        this.firstText = binding.firstText;
        this.secondText = binding.secondText;
    }
}
