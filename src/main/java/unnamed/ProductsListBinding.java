package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

/** View binding of fragment_brand_page_products (BrandPageFragment2 inflates it). */
public final class ProductsListBinding {
    public final LinearLayoutCompat root;
    public final NestedScrollView scrollView;
    public final TextView emptyText;
    public final RecyclerView productsRecycler;
    public final View footer;

    public ProductsListBinding(LinearLayoutCompat root) {
        this.root = root;
        this.scrollView = root.findViewById(R.id.brand_page_scroll);
        this.emptyText = root.findViewById(R.id.brand_page_empty);
        this.productsRecycler = root.findViewById(R.id.brand_page_products);
        this.footer = root.findViewById(R.id.brand_page_footer);
    }

    /** Inflated into container without attaching it. */
    public static ProductsListBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_brand_page_products, container, false);
        return new ProductsListBinding((LinearLayoutCompat) view);
    }
}
