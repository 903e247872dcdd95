/*
 * Shows one page of content loaded from the server for the static pageId, inside whichever host
 * activity the first-run flag selects. onCreateView binds the two text views. onViewCreated sets
 * up that host's toolbar and gets the request queue. If pageId is empty it shows the warning view;
 * otherwise it shows the host's loading indicator and sends a GET request tagged "getPage".
 * PageResponseListener handles both success and error, onPause hides the loading indicator, and
 * onDestroyView drops the binding and cancels the tagged request.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import app.callbacks2.QueueProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.StartChooseMain;

import org.json.JSONObject;
import com.android.volley.Request;

public final class PageFragment  extends BaseFragment
{

	/**
	 * Static, so every instance shares it, and it must be set before onViewCreated runs. The empty
	 * string means there is no page: the warning view is shown and no request is sent.
	 */
	public static String pageId = "";

	public PageBinding binding;

	public RequestQueue queue;

	/**
	 * Holds the first-run value as text: "false" selects MainActivity as host, and any other value
	 * selects StartChooseMain. onViewCreated reads it at its start and only replaces it later in
	 * the same call.
	 */
	public String firstRunFlag = "false";

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_page, container, false);
		// missingId tracks the lookup in progress, so the exception names the view that was
		// absent. If page_content is missing it stays page_content; it switches to page_warning
		// only once page_content has been found.
		int missingId = R.id.page_content;
		TextView pageContent = (TextView) ViewBindings.findChildViewById(view, R.id.page_content);
		if (pageContent != null)
		{
			missingId = R.id.page_warning;
			TextView pageWarning = (TextView) ViewBindings.findChildViewById(view, R.id.page_warning);
			if (pageWarning != null)
			{
				// The layout root must be a LinearLayoutCompat, or this cast throws
				// ClassCastException.
				LinearLayoutCompat root = (LinearLayoutCompat) view;
				binding = new PageBinding(root, pageContent, pageWarning);
				return root;
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		binding = null;

		// Cancels any pending page request, so a response arriving after onDestroyView does not update
		// this fragment.
		RequestQueue requestQueue = this.queue;
		if (requestQueue != null)
			requestQueue.cancelAll("getPage");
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
		if (mainActivity != null)
			mainActivity.hideLoading();
		else if (activity instanceof StartChooseMain)
			((StartChooseMain) activity).hideLoading();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		this.setupNavigation();
		boolean isMainFlow = Intrinsics.areEqual(this.firstRunFlag, "false");
		StartChooseMain startChooseMain = null;
		MainActivity mainActivity = null;
		ToolbarController farmBarController;

		// The toolbar belongs to whichever host activity matches the first-run flag.
		if (!isMainFlow)
		{
			FragmentActivity activity = getActivity();
			StartChooseMain chooser;
			if (activity instanceof StartChooseMain)
			{
				chooser = (StartChooseMain) activity;
			}
			else
			{
				chooser = null;
			}
			farmBarController = chooser != null ? chooser.getToolbarController() : null;
		}
		else
		{
			FragmentActivity activity = getActivity();
			MainActivity main;
			if (activity instanceof MainActivity)
			{
				main = (MainActivity) activity;
			}
			else
			{
				main = null;
			}
			farmBarController = main != null ? main.getFarmBar() : null;
		}
		if (farmBarController != null)
		{
			farmBarController.titleVisible = true;
		}
		if (farmBarController != null)
		{
			farmBarController.title.setText("Информация");
		}
		if (farmBarController != null)
		{
			farmBarController.searchVisible = false;
		}
		if (farmBarController != null)
		{
			farmBarController.filterVisible = true;
		}
		if (farmBarController != null)
		{
			farmBarController.sortVisible = true;
		}
		// getParentFragmentManager throws IllegalStateException when the fragment is not added, so
		// the back-stack count is only read while it is added. With an empty back stack, the
		// filter set visible above is hidden again.
		if (this.isAdded())
		{
			if (getParentFragmentManager().getBackStackEntryCount() == 0 && farmBarController != null)
				farmBarController.filterVisible = false;

			if (farmBarController != null)
			{
				farmBarController.filterButton.setOnClickListener(new ClickListener(3, this));
			}
		}
		if (farmBarController != null)
			farmBarController.applyViewVisibility(getActivity(), this);

		Context applicationContext = this.requireContext().getApplicationContext();
		this.queue = QueueProvider.getInstance(applicationContext).getRequestQueue();
		// String.valueOf turns the result into text; for example, a boolean false becomes "false",
		// the form the comparisons in this class test for.
		this.firstRunFlag = String.valueOf(AppUtilsKt.getFirstRun(this.requireActivity()));
		// With no page to load, the content is hidden (8 is View.GONE) and the warning is shown (0
		// is View.VISIBLE). No request or loading indicator is started.
		if (pageId.equals(""))
		{
			PageBinding local = this.binding;
			local.pageContent.setVisibility(8);
			local = this.binding;
			local.pageWarning.setVisibility(0);
			return;
		}
		RequestQueue requestQueue = this.queue;
		// queue was just assigned, so this branch runs only if getRequestQueue returned null. The
		// throw null after the Intrinsics call is never reached; it only ends the branch for Java.
		if (requestQueue == null)
		{
			Intrinsics.throwUninitializedPropertyAccessException("queue");
			throw null;
		}
		StringBuilder urlBuilder = new StringBuilder();
		String url = urlBuilder.append("https://api.shop.example/v2/page/").append(pageId).append("?token=").append(AppUtilsKt.getTokenId(this.requireContext())).toString();
		// Shows the loading indicator of the same host chosen for the toolbar; onPause hides it if
		// the fragment is left before a response arrives.
		if (!Intrinsics.areEqual(this.firstRunFlag, "false"))
		{
			FragmentActivity activity = getActivity();
			if (activity instanceof StartChooseMain)
				startChooseMain = (StartChooseMain) activity;
			if (startChooseMain != null)
				startChooseMain.showLoadingIndicator();
		}
		else
		{
			FragmentActivity activity = getActivity();
			if (activity instanceof MainActivity)
				mainActivity = (MainActivity) activity;
			if (mainActivity != null)
				mainActivity.showLoading();
		}
		// An empty JSONObject is passed as the request body. The same PageResponseListener class
		// serves as both the response and the error listener, with a separate instance for each.
		JSONObject jsonObject = new JSONObject();
		PageResponseListener listener = new PageResponseListener(this);
		PageResponseListener errorListener = new PageResponseListener(this);
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, jsonObject, listener, errorListener);
		boolean debugMode = AppConstants.isDebug;
		// Sets a 30000 ms timeout with zero retries, so a failure is reported after a single
		// attempt; the backoff multiplier of 1 has no effect without retries.
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
		// Must match the tag passed to cancelAll in onDestroyView, or it will not cancel this
		// request.
		jsObjRequest.setTag("getPage");
		requestQueue.add(jsObjRequest);
	}

	/**
	 * Only hides the loading indicator of the host that matches firstRunFlag. onViewCreated calls
	 * it first, so an indicator left over from earlier is cleared before a new one may be shown.
	 */
	public final void setupNavigation()
	{
		boolean isMainFlow = Intrinsics.areEqual(this.firstRunFlag, "false");
		StartChooseMain startChooseMain = null;
		MainActivity mainActivity = null;
		if (!isMainFlow)
		{
			FragmentActivity activity = getActivity();
			if (activity instanceof StartChooseMain)
				startChooseMain = (StartChooseMain) activity;
			if (startChooseMain != null)
			{
				startChooseMain.hideLoading();
				return;
			}
		}
		else
		{
			FragmentActivity activity = getActivity();
			if (activity instanceof MainActivity)
				mainActivity = (MainActivity) activity;
			if (mainActivity != null)
				mainActivity.hideLoading();
		}
	}
}
