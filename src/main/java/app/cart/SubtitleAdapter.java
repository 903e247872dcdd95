package app.cart;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CounterBinding;

/**
 * Row holder of MultiTypeAdapter2's searchItem mode (check_layout): a number title and its number.
 */
public final class SubtitleAdapter extends RecyclerView.ViewHolder {
    public final TextView edtIdCheck;
    public final TextView edtIdTitle;

    public SubtitleAdapter(CounterBinding binding) {
        super(binding.root);
        this.edtIdCheck = binding.firstText;
        this.edtIdTitle = binding.secondText;
    }
}
