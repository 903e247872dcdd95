/*
 * Forwards list item, banner and category events to the fragment held in target, casting target to
 * the fragment class each method expects. Most methods need a SubcatalogFragment, while the
 * Category event needs a CatalogVisualCategoryFragment, so an instance only serves the events that
 * match its target's class. Navigation methods set static fields on the next fragment class before
 * replacing content_wrapper inside a back-stacked transaction. Static SubcatalogFragment state,
 * such as categoryId, is also read when building banner requests and their label.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import app.core.UrlBuilder;
import app.model.Product;

import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import com.obnerix.android.R;
import com.obnerix.android.Splash;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;


public class WebViewProviderAdapter implements
		ItemListener,
		ItemEventListener {

	/**
	 * Cast on every call, so a target of the wrong class throws ClassCastException, and a null
	 * target, left by the no-argument constructor, throws NullPointerException.
	 */
	public Object target;

	public WebViewProviderAdapter(Object target) {
		this.target = target;
	}

	public WebViewProviderAdapter() {}

	@Override
	public String getName() {
		// Always returns null.
		return null;
	}

	@Override
	public void onItemSelected(Product product, int position) {
		SubcatalogFragment subcatalogFragment = ((SubcatalogFragment) target);
		// Passes the product's current favorite flag, along with a SelectionAction that carries
		// the row position back to the fragment and product.
		AppUtils.addFavoriteProduct(subcatalogFragment.isAdded(), subcatalogFragment.requireActivity(), subcatalogFragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 22, subcatalogFragment, product));
	}

	@Override
	public void onItemUpdated(PrizeBanner prizeBanner, int i, ComponentRuntime componentRuntime) {
		SubcatalogFragment subcatalogFragment = ((SubcatalogFragment) target);
		// The fourth argument is passed as null; the fragment supplies the activity, context,
		// itself and its parent fragment manager.
		AppUtils.bindBannerView(
				subcatalogFragment.isAdded(),
				prizeBanner,
				i,
				null,
				componentRuntime,
				subcatalogFragment.requireActivity(),
				subcatalogFragment.requireContext(),
				subcatalogFragment,
				subcatalogFragment.getParentFragmentManager());
	}

	@Override
	public void onItemRemoved(Product product) {
		SubcatalogFragment subcatalogFragment = (SubcatalogFragment) target;
		// Opens the product page by name and id with both boolean options off.
		AppUtils.openProductPage(subcatalogFragment.requireContext(), subcatalogFragment.getParentFragmentManager(), product.name, product.id, false, false);
	}

	/**
	 * Moves are ignored.
	 */
	@Override
	public void onItemMoved(Product product, int i) {
	}

	@Override
	public void onItemChanged(Category category) {
		CatalogVisualCategoryFragment categoryFragment = (CatalogVisualCategoryFragment) target;
		Boolean bHasSubcategories = category.hasVisualChildren;
		String sName = category.title;
		String sCategoryId = category.id;
		// Filters are reset for any category, even when its level matches neither branch below and
		// no navigation happens.
		AppUtils.resetCatalogFilters();
		String sLevel = category.categoryLvl;
		// Intrinsics.areEqual is null-safe: a null or other level, such as "3", falls through both
		// branches.
		if (Intrinsics.areEqual(sLevel, "1")) {
			SubCatalogFragment4 subCatalogFragment4 = new SubCatalogFragment4();
			// getClass() throws NullPointerException on a null id before any static field is
			// changed.
			sCategoryId.getClass();
			SubCatalogFragment4.selectedCategoryId = sCategoryId;
			sName.getClass();
			SubCatalogFragment4.selectedCategoryName = sName;
			SubCatalogFragment4.hasCatalog = true;
			// Only Boolean.TRUE enables brands; null or false gives false.
			SubCatalogFragment4.hasBrands = Intrinsics.areEqual(bHasSubcategories, Boolean.TRUE);
			SubCatalogFragment4.savedProductsUrl = "";
			SubCatalogFragment4.savedBrandsUrl = "";
			SubCatalogFragment4.savedCatalogUrl = "";
			// Clearing the saved URLs and state lets the new fragment start without the previous
			// category's data.
			SubCatalogFragment4.savedState.clear();
			SubCatalogFragment4.isVisualMenuEnabled = false;
			FragmentManager fragmentManager = categoryFragment.getParentFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			// 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
			transaction.setTransition(4097);
			transaction.replace(R.id.content_wrapper, subCatalogFragment4, null);
			transaction.addToBackStack("SubCatalogVisualLevel1Fragment");
			transaction.commit();
		} else if (Intrinsics.areEqual(sLevel, "2")) {
			// Level 2 goes to SubcatalogFragment, whose static fields are set the same way before
			// the transaction.
			SubcatalogFragment subcatalogFragment = new SubcatalogFragment();
			sCategoryId.getClass();
			SubcatalogFragment.categoryId = sCategoryId;
			sName.getClass();
			SubcatalogFragment.categoryTitle = sName;
			SubcatalogFragment.hasBrands = Intrinsics.areEqual(bHasSubcategories, Boolean.TRUE);
			SubcatalogFragment.lastProductsUrl = "";
			SubcatalogFragment.lastBrandsUrl = "";
			SubcatalogFragment.savedState.clear();
			SubcatalogFragment.useAlternateFragment = false;
			FragmentManager fragmentManager2 = categoryFragment.getParentFragmentManager();
			FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
			transaction2.setTransition(4097);
			transaction2.replace(R.id.content_wrapper, subcatalogFragment, null);
			transaction2.addToBackStack("SubCatalogVisualLevel2Fragment");
			transaction2.commit();
		}
	}

	@Override
	public void onItemChanged(int bannerType, ComponentRuntime componentRuntime, int pageNumber) {
		SubcatalogFragment subcatalogFragment = ((SubcatalogFragment) target);
		RequestQueue requestQueue = subcatalogFragment.queue;
		if (requestQueue == null) {
			// This Kotlin helper throws, so the throw null after it is never reached.
			Intrinsics.throwUninitializedPropertyAccessException("queue");
			throw null;
		} else {
			// The request is queued only when queue has been set, and it uses getLabel2() and the
			// static categoryId shared by all SubcatalogFragment instances.
			requestQueue.add(
					AppUtils.buildBannerRequestDefaults(
							subcatalogFragment.isAdded(),
							4,
							bannerType,
							null,
							componentRuntime,
							subcatalogFragment.requireActivity(),
							subcatalogFragment.requireContext(),
							subcatalogFragment,
							subcatalogFragment.getParentFragmentManager(),
							SubcatalogFragment.categoryId,
							subcatalogFragment.categoryLevel,
							null,
							pageNumber,
							getLabel2(),
							4096));
		}
	}

	@Override
	public boolean isEnabled() {
		SubcatalogFragment subcatalogFragment = ((SubcatalogFragment) target);
		// For example, currentPage 2 with pageCount 3 gives true, and 3 with 3 gives false.
		return subcatalogFragment.currentPage < subcatalogFragment.pageCount;
	}

	@Override
	public String getLabel2() {
		// Built by UrlBuilder.concat from the fragment-name prefix, the static categoryId and this
		// fragment's categoryLevel.
		return UrlBuilder.concat("SubCatalogVisualLevel2Fragment:", SubcatalogFragment.categoryId, ":", ((SubcatalogFragment) target).categoryLevel);
	}

	@Override
	public void onRefresh() {
		int minVisibleCount = ProductListAdapter.minVisibleCount;
		boolean enabled = AppConstants.enabled;
		// Copies AppConstants.currentPage into the static ProductListAdapter.minVisibleCount.
		ProductListAdapter.minVisibleCount = AppConstants.currentPage;
	}

	@Override
	public void onItemClicked(Product product) {
		String sId = product.id;
		SubcatalogFragment subcatalogFragment = ((SubcatalogFragment) target);
		// After openProductFragment receives the product id, a new ProductFragment replaces
		// content_wrapper and is pushed on the back stack under ProductFragment.
		AppUtils.openProductFragment(sId, subcatalogFragment, 2, null, null);
		FragmentManager fragmentManager = subcatalogFragment.getParentFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.setTransition(4097);
		fragmentTransaction.replace(R.id.content_wrapper, new ProductFragment(), null).addToBackStack("ProductFragment").commit();
	}
}
