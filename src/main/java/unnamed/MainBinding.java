package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import android.view.View;

/** Views of a recepture order row (template_recepture_item), as ListAdapter fills them in. */
public final class MainBinding {
    public LinearLayoutCompat root;
    public View check;
    public View checkActive;
    public View divider;
    public TextView firm;
    public AppCompatImageView image;
    public TextView price;
    public TextView salePrice;
    public TextView title;
}
