/*
 * Shows a paged product list loaded from the personal-discount endpoint, and keeps its results
 * through static fields when the screen is left and re-entered. onViewCreated sets up the
 * MainActivity toolbar and builds the first-page URL from the token, the town and optional
 * delivery or store settings. It sends that URL unless it equals the one whose results were last
 * kept, then attaches a PageLoader scroll listener for further pages. onStop copies products,
 * scroll position and paging counters into the statics, and onResume restores them when the URL
 * still matches and then clears them. Requests are tagged "PersonalDiscount" and cancelled in
 * onPause.
 */
package unnamed;
import app.account.PromoCodesFragment;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;

import app.helpers.AppUtilsKt;
import app.callbacks2.QueueProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class PersonalDiscountFragment  extends BaseFragment
{

	/**
	 * These statics outlive any instance. onStop fills them, and onResume reads savedState and
	 * modelProductsList and then clears both, so only the latest stop can be restored.
	 */
	public static Parcelable savedLayoutState;
	public static final Bundle savedState = new Bundle();
	public static final ArrayList modelProductsList = new ArrayList<>();
	/**
	 * URL whose results are held in the statics. It is compared with mUrl to choose between
	 * reusing the kept results and sending a new request, and onBackClicked sets it to "" to force
	 * a reload.
	 */
	public static String result = "";

	public PharmacyListBinding mBinding;
	public RequestQueue mRequestQueue;
	/**
	 * Paging counters, saved in onStop and restored in onResume. currentPage starts at 1 to match
	 * the page=1 in the first URL, and perPage starts at 20.
	 */
	public int totalCount;
	public int pageCount;
	public LinearLayoutManager mLinearLayoutManager;
	public ProductListAdapter mAdapter;
	public final ArrayList productsList = new ArrayList<>();
	public boolean firstLoad = true;
	public int currentPage = 1;
	public int perPage = 20;
	/**
	 * Set to true by every buildRequest call, saved and restored with the paging counters, and set
	 * to false by onBackClicked.
	 */
	public boolean mHasRequestedMore = true;
	/**
	 * mUrlToLoad is the URL while it is being built; mUrl keeps the finished first-page URL for
	 * comparison with result.
	 */
	public String mUrlToLoad = "";
	public String mUrl = "";

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		LinearLayoutCompat root = (LinearLayoutCompat) (mBinding = PharmacyListBinding.inflate(inflater, container)).root;
		return root;
	}

	@Override
	public final void onStop()
	{
		super.onStop();
		// Appends to the static list rather than replacing it; onResume empties that list after
		// use.
		Iterator iterator = productsList.iterator();

		while(iterator.hasNext())
		{
			Product product = (Product)iterator.next();
			modelProductsList.add(product);
		}
		PharmacyListBinding pharmacyListBinding = mBinding;
		// The saved scroll state is null when the RecyclerView has no layout manager. It is stored
		// both in the static field and in the bundle.
		RecyclerView.LayoutManager layoutManager = ((RecyclerView) pharmacyListBinding.recyclerView).getLayoutManager();
		Parcelable parcelable;
		if (layoutManager != null)
		{
			parcelable = layoutManager.onSaveInstanceState();
		}
		else
		{
			parcelable = null;
		}
		savedLayoutState = parcelable;
		savedState.putParcelable("PERSONAL_DISCOUNT_FRAGMENT_RESULT", parcelable);
		savedState.putBoolean("PERSONAL_DISCOUNT_RESULT_LOADING", mHasRequestedMore);
		savedState.putInt("PERSONAL_DISCOUNT_RESULT_PAGE_TOTAL_COUNT", totalCount);
		savedState.putInt("PERSONAL_DISCOUNT_RESULT_PAGE_COUNT", pageCount);
		savedState.putInt("PERSONAL_DISCOUNT_RESULT_CURRENT_PAGE", currentPage);
		savedState.putInt("PERSONAL_DISCOUNT_RESULT_PER_PAGE", perPage);
		// Recording the URL here lets the next onViewCreated skip the request when it rebuilds the
		// same URL.
		result = mUrl;
	}


	@Override
	public final void onResume()
	{
		super.onResume();
		// onViewCreated runs before onResume, so mUrl is already rebuilt. State is restored only
		// when something was saved and that URL equals the saved one; for example, after returning
		// with the same token, town and delivery settings, the kept products are shown without a
		// new request.
		if(!savedState.isEmpty() && Intrinsics.areEqual(result, mUrl))
		{
			savedLayoutState = (Parcelable)BundleUtils.getParcelable(savedState,
					"PERSONAL_DISCOUNT_FRAGMENT_RESULT", Parcelable.class);

			mHasRequestedMore = savedState.getBoolean("PERSONAL_DISCOUNT_RESULT_LOADING");
			totalCount = savedState.getInt("PERSONAL_DISCOUNT_RESULT_PAGE_TOTAL_COUNT");
			pageCount = savedState.getInt("PERSONAL_DISCOUNT_RESULT_PAGE_COUNT");
			currentPage = savedState.getInt("PERSONAL_DISCOUNT_RESULT_CURRENT_PAGE");
			perPage = savedState.getInt("PERSONAL_DISCOUNT_RESULT_PER_PAGE");
			// With kept products, the list is rebuilt from them and the saved scroll state is
			// applied only after the new adapter is set.
			if(!modelProductsList.isEmpty())
			{
				showResults();
				setupRecyclerView();
				PharmacyListBinding pharmacyListBinding = mBinding;
				RecyclerView.LayoutManager layoutManager = ((RecyclerView) pharmacyListBinding.recyclerView).getLayoutManager();
				if (layoutManager != null)
				{
					layoutManager.onRestoreInstanceState(savedLayoutState);
				}
			}
			else if(mHasRequestedMore)
			{
				// Unless onPause cancelled the first page: that one is fetched again.
				mRequestQueue.add(buildRequest(mUrl));
			}
			else
			{
				showEmptyState();
			}
		}
		// Cleared in every case, so a later resume with no new onStop in between never restores
		// old data.
		savedState.clear();
		modelProductsList.clear();
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		FragmentActivity activity = getActivity();
		MainActivity mainActivity;
		if (activity instanceof MainActivity)
		{
			mainActivity = (MainActivity) activity;
		}
		else
		{
			mainActivity = null;
		}
		if (mainActivity != null) {
			mainActivity.hideLoading();
		}
		// mRequestQueue stays null until onViewCreated, hence the check. After cancelAll, Volley
		// does not call the listeners of the cancelled requests.
		if (mRequestQueue != null) {
			mRequestQueue.cancelAll("PersonalDiscount");
		}
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		// Methods that read mBinding must only run between onCreateView and this point.
		mBinding = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		LinearLayoutCompat root = (LinearLayoutCompat) mBinding.root;
		AppUtilsKt.applyInsets(root);
		Context applicationContext = requireContext().getApplicationContext();
		mRequestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();

		FragmentActivity activity = getActivity();
		MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
		if(mainActivity != null)
		{
			mainActivity.selectTab("Account", isAdded());
		}
		activity = getActivity();
		mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
		if(mainActivity != null)
		{
			mainActivity.hideLoading();
		}
		activity = getActivity();
		mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
		ToolbarController authHelper = mainActivity != null ? mainActivity.getFarmBar() : null;

		// resetState runs before the fields below are set, so each of them overrides the reset
		// value; applyViewVisibility is called only after all of them are set.
		if(authHelper != null)
		{
			authHelper.resetState();
		}
		if(authHelper != null)
		{
			authHelper.titleVisible = true;
		}
		if(authHelper != null)
		{
			authHelper.title.setText("Персональные предложения");
		}
		if(authHelper != null)
		{
			authHelper.filterVisible = true;
		}
		if(authHelper != null)
		{
			authHelper.sortVisible = true;
		}
		if(authHelper != null)
		{
			authHelper.iconVisible = true;
		}
		if(authHelper != null)
		{
			authHelper.extraPadding = true;
		}
		if(authHelper != null)
		{
			authHelper.sortOrder = 3;
		}
		if(authHelper != null)
		{
			authHelper.emptyVisible = true;
		}
		if(isAdded())
		{
			// With an empty back stack, the filter set visible above is hidden again. The fragment
			// manager is only queried while the fragment is added, since it throws
			// IllegalStateException otherwise.
			if(getParentFragmentManager().getBackStackEntryCount() == 0 && authHelper != null)
			{
				authHelper.filterVisible = false;
			}
			if(authHelper != null)
			{
				authHelper.filterButton.setOnClickListener(new ClickListener(4, this));
			}
		}
		if(authHelper != null)
		{
			authHelper.applyViewVisibility(getActivity(), this);
		}
		// The result is discarded; the call only throws IllegalStateException when the fragment
		// has no activity.
		requireActivity();
		mLinearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);

		StringBuilder stringBuilder = new StringBuilder();
		// First-page URL: page=1, groupGift=1, the user's token and AppConstants.townId. kladrId
		// and drugstoreId are appended below only when those settings exist.
		stringBuilder.append("https://api.shop.example/v2/personal-discount");
		stringBuilder.append("?page=");
		stringBuilder.append(1);
		stringBuilder.append("&token=");
		stringBuilder.append(AppUtilsKt.getTokenId(requireContext()));
		stringBuilder.append("&townId=");
		stringBuilder.append(AppConstants.townId);
		stringBuilder.append("&groupGift=");
		stringBuilder.append(1);
		mUrlToLoad = stringBuilder.toString();

		if(AppUtilsKt.hasDeliveryAddress(requireActivity()))
		{
			mUrlToLoad = UrlParams.append(mUrlToLoad, "&kladrId=", SharedPrefs.get(requireActivity()).getString("street_kladr_id", null));
		}

		if(AppUtilsKt.hasDrugstoreSelected(requireActivity()))
		{
			mUrlToLoad = UrlParams.append(mUrlToLoad, "&drugstoreId=", SharedPrefs.get(requireActivity()).getString("drugstore_id", null));
		}
		String url = mUrl = mUrlToLoad;
		// Only reload when the request differs from the one whose results were kept.
		if(!Intrinsics.areEqual(result, url))
		{
			// Products from an earlier URL are dropped before the new first page is requested.
			productsList.clear();
			RequestQueue requestQueue = this.mRequestQueue;
			if(requestQueue == null)
			{
				Intrinsics.throwUninitializedPropertyAccessException("queue");
				throw null;
			}
			requestQueue.add(this.buildRequest(mUrlToLoad));
		}

		RecyclerView recyclerView = (RecyclerView) mBinding.recyclerView;
		LinearLayoutManager layoutManager = mLinearLayoutManager;
		if(layoutManager == null)
		{
			Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
			throw null;
		}
		// Added once per created view, on that view's RecyclerView, together with the same layout
		// manager that setupRecyclerView installs.
		recyclerView.addOnScrollListener(new PageLoader(this, layoutManager));
	}

	/**
	 * Shows the loading indicator and marks more data as requested, then returns the request
	 * without queuing it; callers add it to mRequestQueue.
	 */
	public final JsonRequest buildRequest(String urlToLoad)
	{
		FragmentActivity activity = getActivity();
		MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;

		if(mainActivity != null)
		{
			mainActivity.showLoading();
		}

		mHasRequestedMore = true;
		UrlRequestListener listener = new UrlRequestListener(this);
		UrlRequestListener errorListener = new UrlRequestListener(this);

		JsonRequest jsObjRequest = new JsonRequest(urlToLoad, this, listener, errorListener, 8);
		boolean debugMode = AppConstants.isDebug;
		// Sets a 30000 ms timeout with no retries. The tag below must match the cancelAll call in
		// onPause.
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		jsObjRequest.setTag("PersonalDiscount");
		return jsObjRequest;
	}

	/**
	 * Shows the empty message and hides the list and footer (8 is View.GONE, 0 is View.VISIBLE).
	 */
	public final void showEmptyState()
	{
		PharmacyListBinding pharmacyListBinding = mBinding;
		((TextView) pharmacyListBinding.emptyText).setVisibility(0);
		pharmacyListBinding = mBinding;
		((TextView) pharmacyListBinding.emptyText).setText("Не найдено ни одного товара.");
		pharmacyListBinding = mBinding;
		((RecyclerView) pharmacyListBinding.recyclerView).setVisibility(8);
		pharmacyListBinding = mBinding;
		((TextView) pharmacyListBinding.footer).setVisibility(8);
	}

	/**
	 * Builds a new adapter over productsList on each call, then installs the layout manager, the
	 * spacing decoration and the adapter.
	 */
	public final void setupRecyclerView()
	{
		ArrayList products = productsList;
		// Kept products are copied only into an empty productsList, so a list that already holds
		// loaded products gets no duplicates.
		if (!modelProductsList.isEmpty() && products.isEmpty())
		{
			Iterator iterator = modelProductsList.iterator();

			while(iterator.hasNext())
			{
				Product product = (Product) iterator.next();
				products.add(product);
			}
		}

		mAdapter = new ProductListAdapter(products, new ProductActionTask(9, this), requireActivity(),
				requireContext(), getParentFragmentManager(), requireActivity().getSupportFragmentManager(), 4);
		PharmacyListBinding pharmacyListBinding = mBinding;
		RecyclerView recyclerView = (RecyclerView) pharmacyListBinding.recyclerView;
		LinearLayoutManager layoutManager = mLinearLayoutManager;
		if (layoutManager == null)
		{
			Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
			throw null;
		}
		recyclerView.setLayoutManager(layoutManager);

		pharmacyListBinding = mBinding;
		// Old decorations are removed first, so repeated calls do not stack the spacing.
		AppUtilsKt.removeItemDecorations(pharmacyListBinding.recyclerView);

		pharmacyListBinding = mBinding;
		((RecyclerView) pharmacyListBinding.recyclerView).addItemDecoration(
				new SpacingDecoration(requireActivity().getResources().getDimensionPixelSize(R.dimen.small_margin),
						requireActivity().getResources().getDimensionPixelSize(R.dimen.small_margin), 3));

		pharmacyListBinding = mBinding;
		recyclerView = (RecyclerView) pharmacyListBinding.recyclerView;
		ProductListAdapter productListAdapter = mAdapter;
		if (productListAdapter == null)
		{
			Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
			throw null;
		}
		recyclerView.setAdapter(productListAdapter);
		firstLoad = false;
	}

	/**
	 * Clearing mUrl and result means the next onViewCreated finds them different and requests the
	 * first page again instead of restoring. The request flag is also reset before
	 * PromoCodesFragment is opened.
	 */
	public final void onBackClicked()
	{
		FragmentActivity activity = getActivity();
		MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;

		if(mainActivity != null)
		{
			mainActivity.hideLoading();
		}

		if(this.isAdded())
		{
			mHasRequestedMore = false;
			mUrl = "";
			result = "";
			AppUtilsKt.openErrorRequestFragment(getParentFragmentManager(), new PromoCodesFragment(), "BackFragment");
		}
	}

	/**
	 * The reverse of showEmptyState: hides the empty message and shows the list and footer.
	 */
	public final void showResults()
	{
		PharmacyListBinding pharmacyListBinding = mBinding;
		((TextView) pharmacyListBinding.emptyText).setVisibility(8);

		pharmacyListBinding = mBinding;
		((RecyclerView) pharmacyListBinding.recyclerView).setVisibility(0);

		pharmacyListBinding = mBinding;
		((TextView) pharmacyListBinding.footer).setVisibility(0);
	}
}
