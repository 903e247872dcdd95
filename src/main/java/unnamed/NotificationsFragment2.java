/*
 * Shows a paged list of notifications fetched as JSON through a Volley queue, and keeps that list
 * when the fragment is paused and its view rebuilt. onViewCreated builds the request URL from
 * pushType and the tokens, and sends the first page unless static saved state already belongs to
 * that same URL. onPause copies the items, scroll position and paging counters into static fields,
 * and onResume reads them back once, either rebuilding the list through setupList or re-sending an
 * unfinished first request. Every request carries the "Notifications" tag so onStop can cancel
 * them together, and goBack blanks the saved URL so the next view starts fresh.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.QueueProvider;
import app.catalog.JsonResponseRequest;
import androidx.viewbinding.ViewBindings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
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
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class NotificationsFragment2 extends BaseFragment {
	
	public NotificationViews binding;
	
	/**
	 * Static, so it outlives each fragment instance; a non-zero size is how onResume knows onPause
	 * ran, and onResume empties it afterwards.
	 */
	public static final Bundle savedBundle = new Bundle();
	
	/**
	 * Static copy of items made in onPause, consumed by setupList and cleared at the end of
	 * onResume.
	 */
	public static final ArrayList<Object> savedItems = new ArrayList();
	
	/**
	 * URL the saved state belongs to; state saved for pushType 1 is not reused for a view built
	 * with pushType 2, because the URLs differ.
	 */
	public static String savedUrl = "";
	
	public static Parcelable savedLayout;
	
	/**
	 * Read when building the request URL; the value 1 also makes setupList post the "seen"
	 * request.
	 */
	public static int pushType;
	
	/**
	 * Backs the adapter built in setupList, which is given this same list.
	 */
	public final ArrayList items = new ArrayList();
	
	public RequestQueue requestQueue;
	
	public LinearLayoutManager layoutManager;
	
	public MultiTypeAdapter adapter;
	
	public boolean firstLoad = true;
	
	/**
	 * Paging counters reset in onViewCreated (page 1, 20 per page) and carried through
	 * savedBundle.
	 */
	public int totalCount;
	
	public int pageCount;
	
	public int currentPage = 1;
	
	public int perPage = 20;
	
	/**
	 * Set by createRequest and cleared by goBack; onResume reads it to decide whether the first
	 * page must be asked for again.
	 */
	public boolean loading = true;
	
	public String authToken = "";
	
	public String requestUrl = "";
	
	/**
	 * Copy of requestUrl compared with savedUrl; goBack blanks it.
	 */
	public String lastUrl = "";
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		inflater.getClass();
		// i tracks which child is being looked up, so if the list is found but the warning text is
		// not, the exception names notifications_warning.
		View view = inflater.inflate(R.layout.fragment_notifications, container, false);
		int i = R.id.notification_items;
		RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.notification_items);
		if (rv != null) {
			i = R.id.notifications_warning;
			TextView tv = (TextView) ViewBindings.findChildViewById(view, R.id.notifications_warning);
			if (tv != null) {
				binding = new NotificationViews((LinearLayoutCompat) view, rv, tv);
				LinearLayoutCompat view2 = (LinearLayoutCompat) view;
				view2.getClass();
				return view2;
			}
		}
		throw new NullPointerException("Missing required view with ID: "
				.concat(view.getResources().getResourceName(i))
		);
	}
	
	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// After this, any method that reads binding throws at its getClass() check until
		// onCreateView runs again.
		binding = null;
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			Object item = iterator.next();
			savedItems.add(item);
		}
		NotificationViews views = binding;
		views.getClass();
		// Null when no layout manager is attached yet.
		Parcelable p = views.list.getLayoutManager() != null ? views.list.getLayoutManager().onSaveInstanceState() : null;
		savedLayout = p;
		savedBundle.putParcelable("NOTIFICATIONS_HISTORY_FRAGMENT_RESULT", p);
		savedBundle.putBoolean("NOTIFICATIONS_HISTORY_RESULT_LOADING", loading);
		savedBundle.putInt("NOTIFICATIONS_HISTORY_RESULT_PAGE_TOTAL_COUNT", totalCount);
		savedBundle.putInt("NOTIFICATIONS_HISTORY_RESULT_PAGE_COUNT", pageCount);
		savedBundle.putInt("NOTIFICATIONS_HISTORY_RESULT_CURRENT_PAGE", currentPage);
		savedBundle.putInt("NOTIFICATIONS_HISTORY_RESULT_PER_PAGE", perPage);
		savedUrl = lastUrl;
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		// Restores only when onPause saved something for this same URL; in every case both statics
		// are cleared below.
		if ((savedBundle.size() != 0) && (Intrinsics.areEqual(savedUrl, lastUrl))) {
			savedLayout = savedBundle.getParcelable("NOTIFICATIONS_HISTORY_FRAGMENT_RESULT");
			loading = savedBundle.getBoolean("NOTIFICATIONS_HISTORY_RESULT_LOADING");
			totalCount = savedBundle.getInt("NOTIFICATIONS_HISTORY_RESULT_PAGE_TOTAL_COUNT");
			pageCount = savedBundle.getInt("NOTIFICATIONS_HISTORY_RESULT_PAGE_COUNT");
			currentPage = savedBundle.getInt("NOTIFICATIONS_HISTORY_RESULT_CURRENT_PAGE");
			perPage = savedBundle.getInt("NOTIFICATIONS_HISTORY_RESULT_PER_PAGE");
			if (savedItems.isEmpty() ^ true) {
				NotificationViews views = binding;
				views.getClass();
				// 0 is View.VISIBLE and 8 is View.GONE.
				views.list.setVisibility(0);
				views.warning.setVisibility(8);
				setupList();
				NotificationViews views2 = binding;
				views2.getClass();
				RecyclerView.LayoutManager manager = views2.list.getLayoutManager();
				if (manager != null) {
					// Must follow setupList, which is what attaches the layout manager whose
					// scroll position is restored here.
					manager.onRestoreInstanceState(savedLayout);
				}
				
			} else if (loading) {
				// Unless onStop cancelled the first page before it came: that one is asked for again.
				requestQueue.add(createRequest(requestUrl));
			} else if (savedItems.isEmpty()) {
				NotificationViews views3 = binding;
				views3.getClass();
				views3.list.setVisibility(8);
				views3.warning.setVisibility(0);
			}
		}
		// Clearing here makes saved state usable by a single resume only.
		savedBundle.clear();
		savedItems.clear();
	}
	
	@Override
	public final void onStop() {
		super.onStop();
		FragmentActivity hostActivity = getActivity();
		MainActivity activity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
		if (activity != null) {
			activity.hideLoading();
		}
		RequestQueue rQ = requestQueue;
		if (rQ != null) {
			// Cancels both page requests and the "seen" post, since all are tagged
			// "Notifications".
			rQ.cancelAll("Notifications");
		}
	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		view.getClass();
		NotificationViews views = binding;
		views.getClass();
		LinearLayoutCompat view2 = views.root;
		view2.getClass();
		AppUtils.attachFragmentHandlers(view2);
		
		// Resets paging state for each new view, because fields from an earlier view persist on
		// the same instance.
		loading = true;
		firstLoad = true;
		totalCount = 0;
		pageCount = 0;
		currentPage = 1;
		perPage = 20;
		// With pushType 1 this gives "...notification?pushType=1&deviceToken=...&token=...".
		requestUrl = "https://api.service.example/v2/notification?pushType=" + pushType + "&deviceToken=" + AppConstants.deviceToken + "&token=" + AppUtils.getTokenId(requireActivity());
		
		Context applicationContext = requireActivity().getApplicationContext();
		applicationContext.getClass();
		requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();
		requireContext();
		layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
		lastUrl = requestUrl;
		// A matching savedUrl skips the request, leaving onResume to restore the earlier items,
		// unless the saved first load had not finished.
		if (!Intrinsics.areEqual(savedUrl, lastUrl) || (savedItems.isEmpty() && savedBundle.getBoolean("NOTIFICATIONS_HISTORY_RESULT_LOADING"))) {
			// Emptying savedBundle makes onResume skip restoring, so the fresh response is not
			// overwritten by stale state.
			savedBundle.clear();
			items.clear();
			RequestQueue rQ = requestQueue;
			if (rQ == null) {
				Intrinsics.throwUninitializedPropertyAccessException("queue");
				// Never reached; the call above always throws.
				throw null;
			}
			rQ.add(createRequest(requestUrl));
			
		}
		NotificationViews views2 = binding;
		views2.getClass();
		RecyclerView rV = views2.list;
		LinearLayoutManager lM = layoutManager;
		if (lM != null) {
			// The listener gets the same layout manager that setupList later sets on the list.
			rV.addOnScrollListener(new PageLoader(this, lM, 5));
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
			throw null;
		}
	}
	
	/**
	 * Shows the host's loading indicator and marks loading before building the request; the caller
	 * must add the result to the queue.
	 */
	public final JsonResponseRequest createRequest(String url) {
		FragmentActivity hostActivity = getActivity();
		MainActivity activity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
		if (activity != null) {
			activity.showLoading();
		}
		loading = true;
		JsonResponseRequest arrayRequest = new JsonResponseRequest(
				url,
				this,
				new NotificationsCallback(this, 1),
				new NotificationsCallback(this, 2),
				14
		);
		boolean initialized = AppConstants.initialized;
		// 30-second timeout with zero retries.
		arrayRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		arrayRequest.setTag("Notifications");
		return arrayRequest;
	}
	
	public final void setupList() {
		// Copies saved items only into an empty list; if this instance still holds its own items,
		// copying would duplicate every entry.
		if ((savedItems.isEmpty() ^ true) && (items.isEmpty())) {
			Iterator iterator = savedItems.iterator();
			while (iterator.hasNext()) {
				Object item = iterator.next();
				items.add(item);
			}
		}
		// A new adapter is built on each call, over the same items list.
		adapter = new MultiTypeAdapter(items, new SharedHandler(this), requireContext(), requireActivity());
		NotificationViews views2 = binding;
		views2.getClass();
		RecyclerView rV = views2.list;
		LinearLayoutManager lM = layoutManager;
		if (lM != null) {
			rV.setLayoutManager(lM);
			NotificationViews views3 = binding;
			views3.getClass();
			// Removes earlier decorations first so repeated calls do not stack spacing.
			AppUtils.removeItemDecorations(views3.list);
			NotificationViews views4 = binding;
			views4.getClass();

			views4.list.addItemDecoration(new SpacingDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.tiny_margin), requireContext().getResources().getDimensionPixelSize(R.dimen.huge_margin), 3));
			NotificationViews views5 = binding;
			views5.getClass();
			views5.list.setAdapter(adapter);
			firstLoad = false;
			if (pushType == 1) {
				RequestQueue rQ = requestQueue;
				if (rQ == null) {
					Intrinsics.throwUninitializedPropertyAccessException("queue");
					throw null;
				}
				String url = "https://api.service.example/v2/notification/seen?token=" + AppUtils.getTokenId(
						requireActivity()
				);
				Map keys = new LinkedHashMap();
				keys.put("deviceToken", String.valueOf(AppConstants.deviceToken));
				// The token is sent only when one exists; deviceToken is always sent.
				if (AppUtils.hasToken(requireContext())) {
					keys.put("token", AppUtils.getTokenId(requireActivity()));
				}

				JSONObject params = new JSONObject(keys);
				// Marks notifications as seen; like the page requests it has no retries and the
				// shared tag.
				Request request = new JsonObjectRequest(Request.Method.POST, url, params, new NotificationsCallback(this, 0), new UpdateCheckCallback(28));
				request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				request.setTag("Notifications");
				rQ.add(request);
			}
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
			throw null;
		}
	}
	
	public final void goBack() {
		FragmentActivity hostActivity = getActivity();
		MainActivity activity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
		if (activity != null) {
			activity.hideLoading();
		}
		// Only while attached, since requireActivity would throw otherwise; blanking both URLs
		// guarantees the next onViewCreated requests fresh data.
		if (isAdded()) {
			loading = false;
			lastUrl = "";
			savedUrl = "";
			AppUtils.openErrorRequestFragment(requireActivity().getSupportFragmentManager(), new NotificationsFragment(), "BackFragment");
		}
	}
}
