package app.params;

import androidx.recyclerview.widget.RecyclerView;

/** Layout params of a view that a MultiViewAdapter row adds itself (width, height). */
public class ItemLayoutParams extends RecyclerView.LayoutParams {
    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
