/*
 * Click handler with two behaviours picked by kind: kind 0 opens a share dialog for a product, and
 * any other kind replaces the current content with a brand page and adds it to the back stack.
 * Both hand their data over through static fields of the target class, which are set before the
 * target is created, so the values are shared by every instance.
 */
package unnamed;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import android.view.View;

import com.obnerix.android.R;

public final class BrandClickListener implements View.OnClickListener {
    /**
     * 0 selects the share dialog; every other value selects brand navigation.
     */
    public final int kind;
    /**
     * Becomes the share URL base for kind 0 and the brand slug otherwise; must not be null.
     */
    public final String brandName;
    /**
     * Becomes the product id for kind 0 and the brand page title otherwise.
     */
    public final String subtitle;
    public final ProductFragment fragment;

    public BrandClickListener(String brandName, String subtitle, ProductFragment fragment, int kind) {
        this.kind = kind;
        this.brandName = brandName;
        this.subtitle = subtitle;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                String str = ProductFragment.productId;
                String str2 = this.brandName;
                // getClass() acts as a null check: a null value throws NullPointerException before
                // any static field is written.
                str2.getClass();
                ShareProductDialog.productUrlBase = str2;
                ShareProductDialog.productId = this.subtitle;
                String str3 = this.fragment.userId;
                str3.getClass();
                ShareProductDialog.userId = str3;
                ShareProductDialog shareProductDialog = new ShareProductDialog();
                shareProductDialog.show(this.fragment.requireActivity().getSupportFragmentManager(), "ShareProductDialog");
                return;
            default:
                String str4 = ProductFragment.productId;
                String str5 = BrandPageFragment.brandSlug;
                String str6 = this.brandName;
                str6.getClass();
                BrandPageFragment.brandSlug = str6;
                BrandPageFragment.brandName = this.subtitle;
                BrandPageFragment.savedProductsUrl = "";
                BrandPageFragment.savedBrandUrl = "";
                // A null subtitle falls back to a fixed default title.
                if (BrandPageFragment.brandName == null) {
                    BrandPageFragment.brandName = "Товары бренда";
                }
                BrandPageFragment.savedState.clear();
                BrandPageFragment.useAlternateFragment = false;
                BrandPageFragment.skipFragmentSwap = true;
                ProductFragment productFragment = this.fragment;
                FragmentManager B = productFragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = B.beginTransaction();
                fragmentTransaction.setTransition(4097);
                fragmentTransaction.replace(R.id.content_wrapper, new BrandPageFragment(), null);
                // Adding the transaction to the back stack lets Back undo the replacement.
                fragmentTransaction.addToBackStack("BrandPageFragment");
                fragmentTransaction.commit();
        }
    }
}
