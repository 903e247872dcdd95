package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.R;

/**
 * View binding of fragment_brandzone. BrandzoneFragment and BrandPageFragment show the same
 * screen and read its views under two sets of names (productsRecyclerView / productsRecycler ...),
 * so each view is held under both.
 */
public final class FragmentBrandzoneBinding {
    public final LinearLayoutCompat root;
    public final View scrollView, topBannerImage, bottomBannerImage, emptyTextView, productsTitleView;
    public final View productsRecyclerView, catalogRecyclerView, needsRecyclerView, gammasRecyclerView;
    public final View catalogLayout, needsLayout, gammasLayout, contentLayout;
    public final TextView catalogTitleView, needsTitleView, gammasTitleView, contentTitleView, contentTextView, footnoteView;
    // BrandPageFragment's names
    public final View topBannerView, bottomBannerView, emptyView, resultCountView;
    public final View productsRecycler, catalogRecycler, needsRecycler, gammasRecycler;
    public final View catalogSection, needsSection, gammasSection, contentBlock;
    // ProductsLoader's names: each section as the header that it shows once its list has items
    public final View needsHeader, gammasHeader, categoriesHeader, categoriesRecycler;

    public FragmentBrandzoneBinding(View view) {
        root = (LinearLayoutCompat) view;
        scrollView = view.findViewById(R.id.brandzone_scroll);
        topBannerImage = topBannerView = view.findViewById(R.id.brandzone_top_banner);
        bottomBannerImage = bottomBannerView = view.findViewById(R.id.brandzone_bottom_banner);
        emptyTextView = emptyView = view.findViewById(R.id.brandzone_empty);
        productsTitleView = resultCountView = view.findViewById(R.id.brandzone_products_title);
        productsRecyclerView = productsRecycler = view.findViewById(R.id.brandzone_products_list);
        catalogRecyclerView = catalogRecycler = view.findViewById(R.id.brandzone_catalog_list);
        needsRecyclerView = needsRecycler = view.findViewById(R.id.brandzone_needs_list);
        gammasRecyclerView = gammasRecycler = view.findViewById(R.id.brandzone_gammas_list);
        catalogLayout = catalogSection = view.findViewById(R.id.brandzone_catalog_layout);
        needsLayout = needsSection = view.findViewById(R.id.brandzone_needs_layout);
        gammasLayout = gammasSection = view.findViewById(R.id.brandzone_gammas_layout);
        contentLayout = contentBlock = view.findViewById(R.id.brandzone_content_layout);
        needsHeader = needsLayout;
        gammasHeader = gammasLayout;
        categoriesHeader = catalogLayout;
        categoriesRecycler = catalogRecycler;
        catalogTitleView = view.findViewById(R.id.brandzone_catalog_title);
        needsTitleView = view.findViewById(R.id.brandzone_needs_title);
        gammasTitleView = view.findViewById(R.id.brandzone_gammas_title);
        contentTitleView = view.findViewById(R.id.brandzone_content_title);
        contentTextView = view.findViewById(R.id.brandzone_content_text);
        footnoteView = view.findViewById(R.id.brandzone_footnote);
    }

    public static FragmentBrandzoneBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentBrandzoneBinding(inflater.inflate(R.layout.fragment_brandzone, parent, false));
    }
}
