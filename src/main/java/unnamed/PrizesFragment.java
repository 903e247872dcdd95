/*
 * Shows the prize list of a check flow inside a CheckActivity. onCreateView inflates the layout
 * and binds each required child by hand, failing fast with the resource name of the first missing
 * view. onViewCreated then has the host show loading, select the "Prizes" tab, configure its top
 * bar and footer contact block. Finally it fills the list from the shared
 * CheckMainFragment.pendingProducts, or shows a warning when that list is empty. The binding field
 * is valid only between onCreateView and onDestroyView.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;

public final class PrizesFragment extends BaseFragment {
    public TemplateAdapter prizesAdapter;
    public CheckPrizesBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.check_fragment_prizes, group, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id = R.id.cp_prizes_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.cp_prizes_list);
        if (recyclerView != null) {
            id = R.id.cp_warning;
            TextView warningText = (TextView) ViewBindings.findChildViewById(view, R.id.cp_warning);
            if (warningText != null) {
                id = R.id.footer;
                View footerView = ViewBindings.findChildViewById(view, R.id.footer);
                if (footerView != null) {
                    // The footer is an included layout, so it is bound as its own binding from the
                    // found view.
                    CheckFooterBinding footer = CheckFooterBinding.bind(footerView);
                    id = R.id.footer_button;
                    View footerButtonView = ViewBindings.findChildViewById(view, R.id.footer_button);
                    if (footerButtonView != null) {
                        ValueHolder footerButton = ValueHolder.bind(footerButtonView);
                        id = R.id.footer_button_wrapper;
                        LinearLayoutCompat footerButtonWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.footer_button_wrapper);
                        if (footerButtonWrapper != null) {
                            id = R.id.footer_wrapper;
                            LinearLayoutCompat footerWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.footer_wrapper);
                            if (footerWrapper != null) {
                                // The layout's root view must be a LinearLayoutCompat for this
                                // cast to succeed.
                                LinearLayoutCompat root = (LinearLayoutCompat) view;
                                binding = new CheckPrizesBinding(root, recyclerView, warningText, footer, footerButton, footerButtonWrapper, footerWrapper);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; id still holds the last id assigned.
        // For example, a missing footer leaves id at R.id.footer, whose resource name goes into
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Each host call below re-reads getActivity and checks for CheckActivity, so in another
        // activity every host step is skipped while the list is still filled.
        CheckActivity activity = null;
        FragmentActivity mainActivity = this.getActivity();
        if (mainActivity instanceof CheckActivity) {
            activity = ((CheckActivity) mainActivity);
        }

        if (activity != null) {
            activity.showLoading();
        }

        mainActivity = this.getActivity();
        CheckActivity checkActivity = null;
        if (mainActivity instanceof CheckActivity) {
            checkActivity = ((CheckActivity) mainActivity);
        }

        if (checkActivity != null) {
            // The tab name is passed together with whether the fragment is currently added.
            checkActivity.selectTab("Prizes", isAdded());
        }

        mainActivity = this.getActivity();
        CheckActivity mainActivity2 = null;
        if (mainActivity instanceof CheckActivity) {
            mainActivity2 = ((CheckActivity) mainActivity);
        }

        CheckFarmBar bar = null;
        if (mainActivity2 != null) {
            bar = mainActivity2.getFarmBar();
        }

        // The bar is reset first, and the title and flags are then set before attach, which
        // receives this fragment.
        if (bar != null) {
            bar.reset();
            bar.headerVisible = true;
            bar.titleTV.setText("Призы");
            bar.closeVisible = true;
            bar.searchVisible = false;
            bar.attach(this.getActivity(), (BaseFragment) this);
        }

        CheckActivity mainActivity3 = null;
        mainActivity = this.getActivity();
        if (mainActivity instanceof CheckActivity) {
            mainActivity3 = ((CheckActivity) mainActivity);
        }

        if (mainActivity3 != null) {
            // binding is non-null here because onViewCreated runs after onCreateView has assigned
            // it.
            LinearLayoutCompat lLayout = (LinearLayoutCompat) binding.footerWrapper;
            CheckFooterBinding footer = (CheckFooterBinding) this.binding.footer;
            LinearLayoutCompat buttonWrapper = (LinearLayoutCompat) this.binding.footerButtonWrapper;
            ValueHolder footerButton = (ValueHolder) this.binding.footerButton;
            mainActivity3.bindContactInfo(lLayout, footer, buttonWrapper, footerButton);
        }

        // The list comes from a static shared with CheckMainFragment. Non-empty shows it with a
        // vertical layout manager; empty shows the warning and removes the list from layout with
        // GONE.
        if (!CheckMainFragment.pendingProducts.isEmpty()) {
            this.prizesAdapter = new TemplateAdapter(CheckMainFragment.pendingProducts, new CapacityPool(8), this.requireContext());
            ((RecyclerView) this.binding.recyclerView).setLayoutManager(new LinearLayoutManager(this.requireContext()));
            ((RecyclerView) this.binding.recyclerView).setAdapter(this.prizesAdapter);
            ((RecyclerView) this.binding.recyclerView).setVisibility(View.VISIBLE);
        } else {
            ((TextView) this.binding.warningText).setVisibility(View.VISIBLE);
            ((RecyclerView) this.binding.recyclerView).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        // Leaving the screen asks the host to show its loading state again.
        super.onPause();
        CheckActivity mainActivity = null;
        FragmentActivity mainActivity2 = this.getActivity();
        if (mainActivity2 instanceof CheckActivity) {
            mainActivity = ((CheckActivity) mainActivity2);
        }

        if (mainActivity != null) {
            mainActivity.showLoading();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops references to the destroyed views; any later access through
        // it throws until onCreateView runs again.
        this.binding = null;
    }
}
