package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * A plain holder that hands the view to RecyclerView.ViewHolder and adds nothing.
 */
public final class ViewHolderBase extends RecyclerView.ViewHolder {
    public static final int $stable;

    static {
        $stable = 0;
    }

    public ViewHolderBase(View view) {
        super(view);
    }
}
