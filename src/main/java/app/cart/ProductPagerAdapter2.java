/*
 * Supplies a pager with DrugstoreProductFragment pages for one pharmacy card. Each page's
 * arguments combine the pharmacy's shared fields with the productItems entry at the page's
 * position. When productItems is empty, the pharmacy's products list is passed through the static
 * DrugstoreProductFragment.products field instead of the Bundle. Because that field is static,
 * each getItem call replaces the list seen through it.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callbacks2.DrugstoreCardModel;
import app.catalog.DrugstoreProductFragment;

/**
 * Builds one DrugstoreProductFragment per page of the map card's pager; the androidx base class
 * keeps the pages and their saved states.
 */
public final class ProductPagerAdapter2 extends FragmentStatePagerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * Page count requested by the caller; getCount raises zero or negative values to 1, so count 0
     * gives one page and count 3 gives three.
     */
    public final int count;
    public final DrugstoreCardModel pharmacy;

    public ProductPagerAdapter2(FragmentManager fragmentManager, int count, DrugstoreCardModel pharmacy) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.count = count;
        this.pharmacy = pharmacy;
    }

    @Override
    public final int getCount() {
        int pageCount = this.count;
        return pageCount <= 0 ? 1 : pageCount;
    }

    @Override
    public final int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // -2 is PagerAdapter.POSITION_NONE: after notifyDataSetChanged every existing page counts
        // as gone and is rebuilt through getItem, so changed pharmacy data appears.
        return -2;
    }

    /**
     * Builds the page's fragment, with arguments taken from the pharmacy (the base class calls it
     * only for a page that it holds no fragment for).
     */
    @Override
    public final Fragment getItem(int position) {
        DrugstoreProductFragment productFragment = new DrugstoreProductFragment();
        Bundle bundle = new Bundle();
        DrugstoreCardModel drugstoreCardModel = this.pharmacy;
        bundle.putString("id", drugstoreCardModel.id);
        bundle.putString("working", drugstoreCardModel.working);
        bundle.putString("phones", drugstoreCardModel.phones);
        // Coordinates travel as strings made by String.valueOf, so a reader has to parse them back
        // to numbers.
        bundle.putString("lat", String.valueOf(drugstoreCardModel.lat));
        bundle.putString("lng", String.valueOf(drugstoreCardModel.lng));
        bundle.putString("minPrice", drugstoreCardModel.minPrice);
        bundle.putString("address", drugstoreCardModel.address);
        // Reset before either branch, so a list from an earlier call is not left behind when this
        // pharmacy has productItems or no products.
        DrugstoreProductFragment.products = new ArrayList();
        new ArrayList();
        ArrayList items = drugstoreCardModel.productItems;
        // position indexes productItems directly, so when that list is non-empty it needs at least
        // getCount() entries, or get throws IndexOutOfBoundsException.
        if (items.size() != 0) {
            // Each value is cast to String, so a non-string entry throws ClassCastException
            // outside the try below, while a missing key stores null.
            bundle.putString("expiry", (String) ((Map) items.get(position)).get("expiry"));
            bundle.putString("productName", (String) ((Map) items.get(position)).get("productName"));
            bundle.putString("productFirm", (String) ((Map) items.get(position)).get("productFirm"));
            bundle.putString("productId", (String) ((Map) items.get(position)).get("productId"));
            bundle.putString("price", (String) ((Map) items.get(position)).get("price"));
            bundle.putString("reserveHidden", (String) ((Map) items.get(position)).get("reserveHidden"));
            bundle.putString("cardTitle", (String) ((Map) items.get(position)).get("cardTitle"));
            bundle.putString("salePrice", (String) ((Map) items.get(position)).get("salePrice"));
            // Stored under "quantity" but read from the map's "maxQuantity" value.
            bundle.putString("quantity", (String) ((Map) items.get(position)).get("maxQuantity"));
            bundle.putString("saleNumber", (String) ((Map) items.get(position)).get("saleNumber"));
            bundle.putString("saleLabel", (String) ((Map) items.get(position)).get("saleLabel"));
            bundle.putString("saleTitle", (String) ((Map) items.get(position)).get("saleTitle"));
            bundle.putString("label", (String) ((Map) items.get(position)).get("label"));
            bundle.putString("labelColor", (String) ((Map) items.get(position)).get("labelColor"));
            // The image falls back in order: productImagePath, then productRlsImagePath, then an
            // empty string; a value counts only if it is non-null and not empty.
            if (((Map) items.get(position)).get("productImagePath") != null && !Intrinsics.areEqual(((Map) items.get(position)).get("productImagePath"), "")) {
                bundle.putString("imagePath", (String) ((Map) items.get(position)).get("productImagePath"));
            } else {
                if (((Map) items.get(position)).get("productRlsImagePath") != null && !Intrinsics.areEqual(((Map) items.get(position)).get("productRlsImagePath"), "")) {
                    bundle.putString("imagePath", (String) ((Map) items.get(position)).get("productRlsImagePath"));
                } else {
                    bundle.putString("imagePath", "");
                }
            }
            bundle.putString("isRecepture", (String) ((Map) items.get(position)).get("isRecepture"));
            // Only the disabled lookup is guarded: a missing, empty or failing value becomes "0".
            try {
                if (((Map) items.get(position)).get("disabled") != null && !Intrinsics.areEqual(((Map) items.get(position)).get("disabled"), "")) {
                    bundle.putString("disabled", (String) ((Map) items.get(position)).get("disabled"));
                } else {
                    bundle.putString("disabled", "0");
                }
            } catch (Exception e) {
                Log.i("ExampleAppError", e.toString());
                bundle.putString("disabled", "0");
            }
        } else {
            List list = drugstoreCardModel.products;
            if (list.size() != 0) {
                // Only a non-empty products list is shared; otherwise the empty list from the
                // reset above stays.
                DrugstoreProductFragment.products = list;
            }
        }
        productFragment.setArguments(bundle);
        return productFragment;
    }
}
