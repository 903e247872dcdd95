package unnamed;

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
    public h83 requestQueue;

    /**
     * These statics are shared by every instance and must be set before the view is created, since
     * Z reads them.
     */
    public static String pageAppPath = "";
    public static String title = "";
    public static boolean fromAuth = false;
    /**
     * "false" or not picks the host activity that owns the toolbar and the loading indicator. Z
     * overwrites it from the first-run flag only after choosing the toolbar, so that first choice
     * uses the earlier value.
     */
    public String sourceFlag = "false";

    public PageAppBinding binding;

    @Override
    public View P(
            LayoutInflater inflater,
            ViewGroup container
    ) {
        // The root must be a LinearLayoutCompat, because it is cast below. A layout without the
        // list view fails here.
        View view = inflater.inflate(R.layout.fragment_page_app, container, false);
        RecyclerView recycler = (RecyclerView) ViewFinder.find(view, R.id.page_app_content_list);
        if (recycler == null) {
            Dispatcher.throwNullPointer(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.page_app_content_list)
            );
            return null;
        }
        LinearLayoutCompat root = (LinearLayoutCompat) view;
        this.binding = new PageAppBinding(root, recycler);
        return root;
    }

    @Override
    public void R() {
        E = true;
        this.binding = null;
    }

    @Override
    public void Y() {
        E = true;
        HostActivity host = x();
        MainActivity main = (host instanceof MainActivity) ? (MainActivity) host : null;
        if (main != null) main.hideLoading();
        h83 queue = this.requestQueue;
        if (queue != null) {
            // "PageApp" is the same tag given to the request in Z.
            queue.c("PageApp");
        }
    }

    @Override
    public void Z(
            View view,
            Bundle savedInstanceState
    ) {
        HostActivity host = x();
        MainActivity main = (host instanceof MainActivity) ? (MainActivity) host : null;
        if (main != null) main.hideLoading();
        host = x();
        main = (host instanceof MainActivity) ? (MainActivity) host : null;
        if (main != null) main.selectTab("Account", H());
        FilterToolbarController farmBar = null;

        if (fromAuth) {
            host = x();
            AuthActivity auth = (host instanceof AuthActivity) ? (AuthActivity) host : null;
            if (auth != null) farmBar = auth.getFarmBar();
        } else if (!jv1.c(sourceFlag, "false")) {
            host = x();
            StartChooseMain start = (host instanceof StartChooseMain) ? (StartChooseMain) host : null;
            if (start != null) farmBar = start.getFarmBar();
        } else {
            host = x();
            main = (host instanceof MainActivity) ? (MainActivity) host : null;
            if (main != null) farmBar = main.getFarmBar();
        }
        // The toolbar is reset on every view creation, then title, filter and sort are shown. Each
        // step is null-checked because the host may not be the expected activity.
        if (farmBar != null) farmBar.resetState();
        if (farmBar != null) farmBar.titleVisible = true;
        if (farmBar != null) farmBar.titleView.setText(title);
        if (farmBar != null) farmBar.filterVisible = true;
        if (farmBar != null) farmBar.sortVisible = true;
        if (H()) {
            // This turns the filter off again after it was enabled above.
            if (B().I() == 0 && farmBar != null) farmBar.filterVisible = false;
            if (farmBar != null) farmBar.backButton.setOnClickListener(v -> goBack());
        }
        if (farmBar != null) farmBar.applyViewVisibility(x(), this);
        Context ctx = e0().getApplicationContext();
        this.requestQueue = AppContainer.Companion.getInstance(ctx).getRequestQueue();
        boolean firstRun = AppPrefs.getFirstRunFlag(f0());
        sourceFlag = String.valueOf(firstRun);
        h83 queueL = this.requestQueue;
        if (queueL == null) {
            jv1.n("queue");
            return;
        }
        // The auth and start hosts hide their loading indicator here, while the main host shows
        // it. This mirrors the choice made in goBack.
        if (fromAuth) {
            host = x();
            AuthActivity auth = (host instanceof AuthActivity) ? (AuthActivity) host : null;
            if (auth != null) auth.hideLoading();
        } else if (!sourceFlag.equals("false")) {
            host = x();
            StartChooseMain start = (host instanceof StartChooseMain) ? (StartChooseMain) host : null;
            if (start != null) start.hideLoading();
        } else {
            host = x();
            main = (host instanceof MainActivity) ? (MainActivity) host : null;
            if (main != null) main.showLoading();
        }
        // Both values are appended as they are. An empty pageAppPath leaves just the base path.
        String url = Strings.concat(
                "https://api.app.example/v2/page-app/",
                pageAppPath,
                "?token=",
                AppPrefs.getTokenId(e0())
        );
        j73 request = new mq3(
                0,
                url,
                new PageLoadCallback(this),
                new PageLoadCallback(this)
        );
        request.l = new fo0(
                30000,
                0
        );
        request.n = "PageApp";
        queueL.a(request);
    }

    /**
     * This only adjusts the host's loading indicator; it performs no navigation itself.
     */
    public void goBack() {
        if (PageAppFragment.fromAuth) {
            HostActivity host = x();
            AuthActivity auth = (host instanceof AuthActivity) ? (AuthActivity) host : null;
            if (auth != null) auth.showLoading();
        } else if (!jv1.c(sourceFlag, "false")) {
            HostActivity host = x();
            StartChooseMain start = (host instanceof StartChooseMain) ? (StartChooseMain) host : null;
            if (start != null) start.showLoading();
        } else {
            HostActivity host = x();
            MainActivity main = (host instanceof MainActivity) ? (MainActivity) host : null;
            if (main != null) main.hideLoading();
        }
    }

    public void setTitle(String title) {
        // An empty title is ignored, and the toolbar is updated only while H() returns true.
        if (H() && !title.equals("")) {
            FilterToolbarController farmBar = null;

            if (PageAppFragment.fromAuth) {
                HostActivity host = x();
                AuthActivity auth = (host instanceof AuthActivity) ? (AuthActivity) host : null;
                if (auth != null) farmBar = auth.getFarmBar();
            } else if (!jv1.c(sourceFlag, "false")) {
                HostActivity host = x();
                StartChooseMain start = (host instanceof StartChooseMain) ? (StartChooseMain) host : null;
                if (start != null) farmBar = start.getFarmBar();
            } else {
                HostActivity host = x();
                MainActivity main = (host instanceof MainActivity) ? (MainActivity) host : null;
                if (main != null) farmBar = main.getFarmBar();
            }

            if (farmBar != null) farmBar.titleView.setText(title);
        }
    }
}
