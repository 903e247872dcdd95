package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.obnerix.android.R;

/** View binding of fragment_personal_discount: the personal offers list, its empty text and footer. */
public final class PharmacyListBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final TextView footer;

    public PharmacyListBinding(LinearLayoutCompat root, RecyclerView recyclerView, TextView emptyText, TextView footer) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.footer = footer;
    }

    /** Inflates the screen into parent without attaching it; a missing view names its id. */
    public static PharmacyListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_personal_discount, parent, false);
        int id = R.id.personal_discount_list;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (list != null) {
            id = R.id.personal_discount_empty;
            TextView empty = (TextView) ViewBindings.findChildViewById(view, id);
            if (empty != null) {
                id = R.id.personal_discount_footer;
                TextView footer = (TextView) ViewBindings.findChildViewById(view, id);
                if (footer != null) {
                    return new PharmacyListBinding((LinearLayoutCompat) view, list, empty, footer);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
