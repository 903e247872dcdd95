/*
 * Loads a page through an HTTP GET and shows it in a fragment whose layout holds a list, setting
 * up the toolbar of whichever host activity it runs in. The host is chosen by the static fromAuth
 * first, then by sourceFlag not equal to "false", and otherwise MainActivity; onViewCreated,
 * goBack and setTitle each repeat this three-way choice. The static pageAppPath and title are read
 * in onViewCreated, so they must be set before the view is created. The request is tagged
 * "PageApp" so that onStop can cancel it, and the binding lives from onCreateView until
 * onDestroyView.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import app.callbacks2.QueueProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.StartChooseMain;

public final class PageAppFragment extends BaseFragment {
    /**
     * Filled in onViewCreated from the shared QueueProvider; it stays null until then, which is
     * why onStop checks it.
     */
    public RequestQueue requestQueue;

    /**
     * Static, so one value is shared by every instance; it is appended to the request URL path,
     * while title is written into the toolbar.
     */
    public static String pageAppPath = "";
    public static String title = "";
    public static boolean fromAuth = false;
    /**
     * Compared against "false" to pick the host; onViewCreated overwrites it with getFirstRun's
     * result, but the toolbar choice there runs earlier and sees the value already held ("false"
     * on a new instance).
     */
    public String sourceFlag = "false";

    public PageAppBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_page_app, container, false);
        // The list is looked up by ID; if it is absent, inflation fails at once with a message
        // naming the resource.
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.page_app_content_list);
        if (recycler == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.page_app_content_list)
            );
        }
        // The cast requires the layout's root to be a LinearLayoutCompat and throws otherwise.
        LinearLayoutCompat root = (LinearLayoutCompat) view;
        this.binding = new PageAppBinding(root, recycler);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops it from holding views that have been destroyed.
        this.binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        FragmentActivity host = getActivity();
        // The host may be another activity type or null, and the instanceof check then yields
        // null, so nothing is called.
        MainActivity main = (host instanceof MainActivity) ? (MainActivity) host : null;
        if (main != null) main.hideLoading();
        RequestQueue queue = this.requestQueue;
        if (queue != null) {
            // Cancels every queued request tagged "PageApp", including the page load started in
            // onViewCreated.
            queue.cancelAll("PageApp");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity host = getActivity();
        MainActivity main = (host instanceof MainActivity) ? (MainActivity) host : null;
        if (main != null) main.hideLoading();
        host = getActivity();
        main = (host instanceof MainActivity) ? (MainActivity) host : null;
        if (main != null) main.selectTab("Account", isAdded());
        ToolbarController farmBar = null;

        if (fromAuth) {
            host = getActivity();
            AuthActivity auth = (host instanceof AuthActivity) ? (AuthActivity) host : null;
            if (auth != null) farmBar = auth.getFarmBar();
        } else if (!Intrinsics.areEqual(sourceFlag, "false")) {
            host = getActivity();
            StartChooseMain start = (host instanceof StartChooseMain) ? (StartChooseMain) host : null;
            if (start != null) farmBar = start.getFarmBar();
        } else {
            host = getActivity();
            main = (host instanceof MainActivity) ? (MainActivity) host : null;
            if (main != null) farmBar = main.getFarmBar();
        }
        // The toolbar is reset before the flags are set, and the flags only reach the views when
        // applyViewVisibility runs below.
        if (farmBar != null) farmBar.resetState();
        if (farmBar != null) farmBar.titleVisible = true;
        if (farmBar != null) farmBar.titleView.setText(title);
        if (farmBar != null) farmBar.filterVisible = true;
        if (farmBar != null) farmBar.sortVisible = true;
        if (isAdded()) {
            // With an empty back stack, the filter flag set just above is turned back off.
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && farmBar != null) farmBar.filterVisible = false;
            // goBack only sets the loading indicator (the page's answer calls it too), so the back
            // bar then goes back itself.
            if (farmBar != null) farmBar.backButton.setOnClickListener(v -> { goBack(); requireActivity().onBackPressed(); });
        }
        if (farmBar != null) farmBar.applyViewVisibility(getActivity(), this);
        Context ctx = requireActivity().getApplicationContext();
        this.requestQueue = QueueProvider.getInstance(ctx).getRequestQueue();
        String firstRun = AppUtilsKt.getFirstRun(requireContext());
        // String.valueOf turns a null result into "null", which does not equal "false" and so
        // selects the StartChooseMain branch.
        sourceFlag = String.valueOf(firstRun);
        RequestQueue queueL = this.requestQueue;
        // The queue was only just assigned, so this throws only if the provider returned null; the
        // return after the throw is never reached.
        if (queueL == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            return;
        }
        // The Auth and StartChooseMain hosts hide their loading indicator, while MainActivity
        // shows it until the page's answer arrives.
        if (fromAuth) {
            host = getActivity();
            AuthActivity auth = (host instanceof AuthActivity) ? (AuthActivity) host : null;
            if (auth != null) auth.hideLoading();
        } else if (!sourceFlag.equals("false")) {
            host = getActivity();
            StartChooseMain start = (host instanceof StartChooseMain) ? (StartChooseMain) host : null;
            if (start != null) start.hideLoading();
        } else {
            host = getActivity();
            main = (host instanceof MainActivity) ? (MainActivity) host : null;
            if (main != null) main.showLoading();
        }
        String url = "https://api.app.example/v2/page-app/" + pageAppPath + "?token=" + AppUtilsKt.getTokenId(requireActivity());
        // Method 0 is Volley's GET, and one PageLoadCallback type serves as both the success and
        // the error listener.
        Request request = new StringRequest(
                0,
                url,
                new PageLoadCallback(this),
                new PageLoadCallback(this)
        );
        // The timeout is 30000 ms, with zero retries and a backoff multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        request.setTag("PageApp");
        queueL.add(request);
    }

    /**
     * Uses the same host order as onViewCreated: the Auth and StartChooseMain hosts show loading,
     * and MainActivity hides it.
     */
    public void goBack() {
        if (PageAppFragment.fromAuth) {
            FragmentActivity host = getActivity();
            AuthActivity auth = (host instanceof AuthActivity) ? (AuthActivity) host : null;
            if (auth != null) auth.showLoading();
        } else if (!Intrinsics.areEqual(sourceFlag, "false")) {
            FragmentActivity host = getActivity();
            StartChooseMain start = (host instanceof StartChooseMain) ? (StartChooseMain) host : null;
            if (start != null) start.showLoading();
        } else {
            FragmentActivity host = getActivity();
            MainActivity main = (host instanceof MainActivity) ? (MainActivity) host : null;
            if (main != null) main.hideLoading();
        }
    }

    public void setTitle(String title) {
        // An empty title is ignored, and the toolbar is updated only while isAdded() returns true.
        if (isAdded() && !title.equals("")) {
            ToolbarController farmBar = null;

            if (PageAppFragment.fromAuth) {
                FragmentActivity host = getActivity();
                AuthActivity auth = (host instanceof AuthActivity) ? (AuthActivity) host : null;
                if (auth != null) farmBar = auth.getFarmBar();
            } else if (!Intrinsics.areEqual(sourceFlag, "false")) {
                FragmentActivity host = getActivity();
                StartChooseMain start = (host instanceof StartChooseMain) ? (StartChooseMain) host : null;
                if (start != null) farmBar = start.getFarmBar();
            } else {
                FragmentActivity host = getActivity();
                MainActivity main = (host instanceof MainActivity) ? (MainActivity) host : null;
                if (main != null) farmBar = main.getFarmBar();
            }

            // Only the title text changes; the visibility flags set in onViewCreated are left as
            // they were.
            if (farmBar != null) farmBar.titleView.setText(title);
        }
    }
}
