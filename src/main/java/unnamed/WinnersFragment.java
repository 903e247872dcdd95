/*
 * Shows a paged list of competition winners for the signed-in user and lets the user filter it by
 * a masked phone number. onCreateView inflates and checks every required view into a CartHolder
 * binding, and onViewCreated uses that binding to set up the top bar, the footer and the
 * listeners. For authorised users with at least one competition, a horizontal competition list
 * drives selectCompetition, which resets the paging and queues a new request from
 * createWinnersRequest. Requests go to a shared Volley queue under one tag, and onDestroyView
 * cancels that tag and drops the binding. The competition list is the static
 * CheckMainFragment.competitions, whose active flags this fragment rewrites.
 */
package unnamed;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Ref;
import androidx.viewbinding.ViewBindings;
import app.callbacks2.BaseActivity;
import app.callbacks2.QueueProvider;
import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import app.core.UrlBuilder;

public final class WinnersFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only non-null between those two
     * calls.
     */
    public CartHolder binding;

    /**
     * Backing list handed to the winners adapter in setupWinnersAdapter; selectCompetition clears
     * it before asking for the first page of another competition.
     */
    public final ArrayList winners = new ArrayList<>();

    /**
     * An empty string means no phone filter; createWinnersRequest adds the phone parameter only
     * when this differs from "".
     */
    public String phone = "";

    public boolean hasMore = true;

    /**
     * Set true whenever a request is built and false in onRequestFailed.
     */
    public boolean loading = true;

    public MultiTypeAdapter competitionsAdapter;

    public TemplateAdapter winnersAdapter;

    public RequestQueue queue;

    public int competitionId;

    /**
     * Reset to 0 in onViewCreated; the request URL uses pageNumber, which counts from 1.
     */
    public int page;

    public int pageNumber = 1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.check_fragment_winners, container, false);
        // Holds the id of the view being looked up so a missing one can be reported by name
        int id = R.id.cw_cancel_button;
        // Each lookup runs only if the one before it succeeded, so id always names the first view
        // that was not found.
        Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.cw_cancel_button);
        if (cancelButton != null) {
            id = R.id.cw_check_button;
            Button checkButton = (Button) ViewBindings.findChildViewById(view, R.id.cw_check_button);
            if (checkButton != null) {
                id = R.id.cw_content_title;
                // The content title and wrapper are only checked for presence and are not kept in
                // the binding.
                if ((TextView) ViewBindings.findChildViewById(view, R.id.cw_content_title) != null) {
                    id = R.id.cw_content_wrapper;
                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.cw_content_wrapper) != null) {
                        id = R.id.cw_load_more_button;
                        Button loadMoreButton = (Button) ViewBindings.findChildViewById(view, R.id.cw_load_more_button);
                        if (loadMoreButton != null) {
                            id = R.id.cw_phone;
                            EditText phoneInput = (EditText) ViewBindings.findChildViewById(view, R.id.cw_phone);
                            if (phoneInput != null) {
                                id = R.id.cw_warning;
                                TextView warning = (TextView) ViewBindings.findChildViewById(view, R.id.cw_warning);
                                if (warning != null) {
                                    id = R.id.cw_winners_list;
                                    RecyclerView winnersList = (RecyclerView) ViewBindings.findChildViewById(view,
                                            R.id.cw_winners_list);
                                    if (winnersList != null) {
                                        id = R.id.cw_winners_list_wrapper;
                                        CardView winnersListWrapper = (CardView) ViewBindings.findChildViewById(view,
                                                R.id.cw_winners_list_wrapper);
                                        if (winnersListWrapper != null) {
                                            id = R.id.cw_winners_type_list;
                                            RecyclerView winnersTypeList = (RecyclerView) ViewBindings.findChildViewById(view,
                                                    R.id.cw_winners_type_list);
                                            if (winnersTypeList != null) {
                                                id = R.id.footer;
                                                View footerView = ViewBindings.findChildViewById(view, R.id.footer);
                                                if (footerView != null) {
                                                    // The footer and footer button are included layouts,
                                                    // so they get their own generated bindings instead
                                                    // of plain views.
                                                    CheckFooterBinding footer = CheckFooterBinding.bind(footerView);
                                                    id = R.id.footer_button;
                                                    View footerButtonView = ViewBindings.findChildViewById(view, R.id.footer_button);
                                                    if (footerButtonView != null) {
                                                        ValueHolder footerButton = ValueHolder.bind(footerButtonView);
                                                        id = R.id.footer_button_wrapper;
                                                        LinearLayoutCompat footerButtonWrapper = (LinearLayoutCompat) ViewBindings
                                                                .findChildViewById(view, R.id.footer_button_wrapper);
                                                        if (footerButtonWrapper != null) {
                                                            id = R.id.footer_wrapper;
                                                            LinearLayoutCompat footerWrapper = (LinearLayoutCompat) ViewBindings
                                                                    .findChildViewById(view, R.id.footer_wrapper);
                                                            if (footerWrapper != null) {
                                                                LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                                this.binding = new CartHolder(root, cancelButton,
                                                                        checkButton, loadMoreButton, phoneInput, warning,
                                                                        winnersList, winnersListWrapper, winnersTypeList,
                                                                        footer, footerButton, footerButtonWrapper,
                                                                        footerWrapper);
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; getResourceName turns id into
        // a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        RequestQueue queue = this.queue;
        if (queue != null) {
            // Cancels every pending request carrying the tag set in createWinnersRequest, so
            // responses cannot arrive after the binding below is gone.
            queue.cancelAll("CheckAccountFragment");
        }
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The overlay is shown only when the host is a CheckActivity; any other host does nothing
        // here.
        BaseActivity host = (BaseActivity) getActivity();
        CheckActivity activity;
        if (host instanceof CheckActivity) {
            activity = (CheckActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.showLoading();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Paging state is reset on each view creation because the fragment instance can outlive
        // its view, for example on the back stack.
        this.loading = true;
        this.hasMore = true;
        this.page = 0;
        this.pageNumber = 1;
        Context applicationContext = this.requireActivity().getApplicationContext();
        // The queue comes from the application context, so it is shared and not tied to this
        // activity's lifetime.
        this.queue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        FragmentActivity host = this.getActivity();
        CheckActivity activity;
        if (host instanceof CheckActivity) {
            activity = (CheckActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.showLoading();
        }

        // The host is looked up and type-checked again before each use, and each block is skipped
        // when the host is not a CheckActivity.
        host = this.getActivity();
        if (host instanceof CheckActivity) {
            activity = (CheckActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.selectTab("Winners", this.isAdded());
        }

        host = this.getActivity();
        if (host instanceof CheckActivity) {
            activity = (CheckActivity) host;
        } else {
            activity = null;
        }

        CheckFarmBar bar;
        if (activity != null) {
            bar = activity.getFarmBar();
        } else {
            bar = null;
        }

        if (bar != null) {
            bar.show();
        }

        if (bar != null) {
            bar.titleVisible = true;
        }

        if (bar != null) {
            // The title is fixed text; together with the flags around it this configures the bar
            // before attach applies it.
            bar.title.setText("Победители");
        }

        if (bar != null) {
            bar.backVisible = true;
        }

        if (bar != null) {
            bar.menuVisible = false;
        }

        // The back button listener needs the fragment to be attached, and the menu is kept hidden
        // when the back stack is empty.
        if (this.isAdded()) {
            if (this.getParentFragmentManager().getBackStackEntryCount() == 0 && bar != null) {
                bar.menuVisible = false;
            }

            if (bar != null) {
                // Mode 3 of CheckAccountClickListener is used for the bar's back button; modes 0
                // to 2 are set for the buttons further down.
                bar.backButton.setOnClickListener(new CheckAccountClickListener(this, 3));
            }
        }

        if (bar != null) {
            bar.attach(this.getActivity(), this);
        }

        host = this.getActivity();
        if (host instanceof CheckActivity) {
            activity = (CheckActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            // Passes the footer views from the binding to the activity so it can fill in the
            // contact section.
            activity.bindContactInfo((LinearLayoutCompat) this.binding.footerButtonWrapper,
                    (CheckFooterBinding) this.binding.footer, (LinearLayoutCompat) this.binding.footerWrapper,
                    (ValueHolder) this.binding.footerButton);
        }

        // Unauthorised users only get the empty state, and no request is queued for them.
        if (!AppUtils.isAuthorized(this.requireContext())) {
            this.showEmptyState();
        } else {
            ArrayList competitions = CheckMainFragment.competitions;
            if (!competitions.isEmpty()) {
                // The first competition starts out selected
                int size = competitions.size();
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        ArrayList list = CheckMainFragment.competitions;
                        // The first competition's id becomes the one used in the first request;
                        // every later entry has its active flag cleared.
                        this.competitionId = ((CompetitionItem) list.get(i)).id;
                        ((CompetitionItem) list.get(i)).active = true;
                    } else {
                        ((CompetitionItem) CheckMainFragment.competitions.get(i)).active = false;
                    }
                }

                ArrayList list = CheckMainFragment.competitions;
                ClickListener clickListener = new ClickListener(10, this);
                Context context = this.requireContext();
                this.competitionsAdapter = new MultiTypeAdapter(list, clickListener, context, (byte) 0);
                RecyclerView typeList = (RecyclerView) this.binding.winnersTypeList;
                // Orientation 0 makes the competition tabs scroll horizontally.
                typeList.setLayoutManager(new LinearLayoutManager(this.requireContext(), 0, false));
                ((RecyclerView) this.binding.winnersTypeList).setAdapter(this.competitionsAdapter);
                ((RecyclerView) this.binding.winnersTypeList).setVisibility(0);
                // Queues the first page for the selected competition; the load-more button is
                // wired only in this branch.
                this.queue.add(this.createWinnersRequest());
                ((Button) this.binding.loadMoreButton).setOnClickListener(new CheckAccountClickListener(this, 0));
            } else {
                this.showEmptyState();
            }
        }

        String mask = this.getResources().getString(R.string.mask);
        EditText phoneInput = (EditText) this.binding.phone;
        // One watcher serves as both text and focus listener, so the mask is applied while typing
        // and on focus changes.
        PhoneMaskWatcher maskWatcher = new PhoneMaskWatcher(mask, phoneInput);
        ((EditText) this.binding.phone).addTextChangedListener(maskWatcher);
        ((EditText) this.binding.phone).setOnFocusChangeListener(maskWatcher);
        ((Button) this.binding.checkButton).setOnClickListener(new CheckAccountClickListener(this, 1));
        ((Button) this.binding.cancelButton).setOnClickListener(new CheckAccountClickListener(this, 2));
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE: the list card and load-more button are hidden and the
     * warning text is shown.
     */
    public final void showEmptyState() {
        ((CardView) this.binding.winnersListWrapper).setVisibility(8);
        ((TextView) this.binding.warning).setVisibility(0);
        ((Button) this.binding.loadMoreButton).setVisibility(8);
    }

    /**
     * Builds a vertical list (orientation 1) over the winners field and makes its card visible.
     */
    public final void setupWinnersAdapter() {
        WinnerFormatter formatter = new WinnerFormatter(8);
        Context context = this.requireContext();
        this.winnersAdapter = new TemplateAdapter(this.winners, formatter, context);
        RecyclerView winnersList = (RecyclerView) this.binding.winnersList;
        winnersList.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
        ((RecyclerView) this.binding.winnersList).setAdapter(this.winnersAdapter);
        ((CardView) this.binding.winnersListWrapper).setVisibility(0);
    }

    public final FragmentRequest createWinnersRequest() {
        // The URL is kept in a Ref.ObjectRef holder, and the request receives the holder rather
        // than the finished string.
        Ref.ObjectRef url = new Ref.ObjectRef();
        String token = AppUtils.getTokenId(this.requireActivity());
        int competitionId = this.competitionId;
        int pageNumber = this.pageNumber;
        // The query carries the token, a fixed type of 3, the competition id and the 1-based page;
        // for competition 7 on page 2 it ends in competition=7&page=2.
        url.element = UrlBuilder.concat("https://check.service.example/api/check/winners?token=", token,
                "&type=3&competition=", competitionId, "&page=").append(pageNumber).toString();
        if (!"".equals(this.phone)) {
            // Appended as typed, after the mask watcher has formatted it; without a phone the URL
            // ends at the page parameter.
            url.element = url.element + "&phone=" + this.phone;
        }

        BaseActivity host = (BaseActivity) this.getActivity();
        CheckActivity activity;
        if (host instanceof CheckActivity) {
            activity = (CheckActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.showLoading();
        }

        // The loading flag and the loading overlay are both set before the request exists, so
        // callers must queue it or they stay set.
        this.loading = true;
        ResponseListener2 onResponse = new ResponseListener2(this, 0);
        ResponseListener2 onError = new ResponseListener2(this, 1);
        // The two listeners differ only by their mode, 0 for the response and 1 for the error.
        FragmentRequest request = new FragmentRequest(url, this, onResponse, onError);
        boolean debug = AppConstants.debug;
        // A 30 000 ms timeout, 0 retries and a backoff multiplier of 1 give a single attempt that
        // fails after 30 seconds without a reply.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 0, 1f));
        // This tag is what onDestroyView cancels by.
        request.setTag("CheckAccountFragment");
        return request;
    }

    /**
     * Skips the reload when the same competition is chosen again, unless force is true; it expects
     * competitionsAdapter to be set, which happens only in the authorised branch with
     * competitions.
     */
    public final void selectCompetition(CompetitionItem competition, boolean force) {
        int currentId = this.competitionId;
        int id = competition.id;
        if (currentId == id && !force) {
            return;
        }

        this.competitionId = id;
        // A new competition always starts at page 1, so the next request asks for its first page.
        this.pageNumber = 1;
        int size = CheckMainFragment.competitions.size();
        for (int i = 0; i < size; i++) {
            ArrayList list = CheckMainFragment.competitions;
            ((CompetitionItem) list.get(i)).active = this.competitionId == ((CompetitionItem) list.get(i)).id;
        }

        MultiTypeAdapter adapter = this.competitionsAdapter;
        // Redraws the tabs so the new active flags show.
        adapter.notifyDataSetChanged();
        // Old results are removed before the new request, so rows from the previous competition
        // are not mixed in.
        this.winners.clear();
        this.queue.add(this.createWinnersRequest());
    }

    /**
     * Clears the loading flag and hides the overlay whether or not the fragment is still attached.
     */
    public final void onRequestFailed() {
        this.loading = false;
        BaseActivity host = (BaseActivity) this.getActivity();
        CheckActivity activity;
        if (host instanceof CheckActivity) {
            activity = (CheckActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.hideLoading();
        }

        // requireContext would throw once the fragment is detached, so the toast is shown only
        // while it is added.
        if (this.isAdded()) {
            Toast.makeText(this.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
        }
    }
}
