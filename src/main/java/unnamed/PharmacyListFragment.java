/*
 * Hosts a two-page pharmacy screen whose pages swap inside a container as child fragments, with
 * two buttons styled to show which page is active. On view creation it sets up the toolbar of the
 * host activity, using the first-run flag to pick MainActivity or StartChooseMain, then restores
 * the page from the static fields. showDrugstores and showFavorites record the page in
 * currentPage, restyle both buttons through styleButton and hand a fresh fragment to showPage.
 * Those page methods dereference binding, so they may only run between onCreateView and
 * onDestroyView.
 */
package unnamed;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;


import androidx.fragment.app.FragmentActivity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.StartChooseMain;

public final class PharmacyListFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; showPage checks it for null.
     */
    public FragmentPharmacyListBinding binding;

    /**
     * Static fields outlive any one fragment, so the chosen page survives the view being
     * recreated. When pendingReset is true, the next onViewCreated opens the map page once and
     * clears it.
     */
    public static boolean pendingReset;
    /**
     * 0 means the drugstore list page, 1 the map page shown by showFavorites.
     */
    public static int currentPage;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        inflater.getClass();
        FragmentPharmacyListBinding newBinding = FragmentPharmacyListBinding.inflate(inflater, parent);
        this.binding = newBinding;

        LinearLayoutCompat root = (LinearLayoutCompat) newBinding.root;
        root.getClass();
        return root;
    }

    @Override
    public final void onDestroyView() {
        setCalled(true);
        // Dropping the binding makes showPage skip work once the view is gone.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        String _firstRunFlag = AppUtils.getFirstRunFlag(this.requireContext());

        // String.valueOf turns a null flag into "null", so null takes the else branch, as does any
        // value other than "false".
        if (String.valueOf(_firstRunFlag).equals("false")) {
            FragmentActivity host2 = this.getActivity();
            // When the host is not MainActivity, every step in this branch is skipped by the null
            // checks.
            MainActivity main2 = host2 instanceof MainActivity ? (MainActivity) host2 : null;
            if (main2 != null) main2.hideLoading();

            FragmentActivity host3 = this.getActivity();
            MainActivity main3 = host3 instanceof MainActivity ? (MainActivity) host3 : null;
            ToolbarController toolbar2 = main3 != null ? main3.getToolbar() : null;

            if (toolbar2 != null) toolbar2.reset();

            if (toolbar2 != null) {
                toolbar2.title.setText("Аптеки");
            }

            if (toolbar2 != null) toolbar2.backVisible = true;

            if (toolbar2 != null) toolbar2.attach(this.getActivity(), this);

            FragmentActivity host4 = this.getActivity();
            MainActivity main4 = host4 instanceof MainActivity ? (MainActivity) host4 : null;

            if (main4 != null) {
                // Selects the "Drugstore" tab, passing whether this fragment is currently added.
                main4.selectTab("Drugstore", this.isAdded());
            }
        } else {
            FragmentActivity host5 = this.getActivity();
            StartChooseMain main5 = host5 instanceof StartChooseMain ? (StartChooseMain) host5 : null;
            if (main5 != null) main5.hideLoading();

            FragmentActivity host6 = this.getActivity();
            StartChooseMain main6 = host6 instanceof StartChooseMain ? (StartChooseMain) host6 : null;
            ToolbarController toolbar3 = main6 != null ? main6.getToolbar() : null;

            if (toolbar3 != null) toolbar3.reset();

            if (toolbar3 != null) {
                toolbar3.title.setText("Выберите любимые аптеки");
            }

            if (toolbar3 != null) toolbar3.backVisible = true;

            if (toolbar3 != null) toolbar3.actionVisible = true;

            // Only this branch wires the toolbar action button, using the same listener class as
            // the page buttons with code 2.
            if (toolbar3 != null) toolbar3.actionButton.setOnClickListener(new ClickListener3(
                    this, 2
            ));

            if (toolbar3 != null) toolbar3.attach(this.getActivity(), this);
        }

        // pendingReset is checked before currentPage. With currentPage 0 and pendingReset true the
        // map page still opens, and currentPage becomes 1.
        if (PharmacyListFragment.pendingReset) {
            PharmacyListFragment.pendingReset = false;
            this.showFavorites();
        } else if (PharmacyListFragment.currentPage == 0) {
            this.showDrugstores();
        } else {
            this.showFavorites();
        }

        ((Button) binding.drugstoresButton).setOnClickListener(new ClickListener3(this, 0));
        ((Button) binding.mapButton).setOnClickListener(new ClickListener3(this, 1));
    }

    /**
     * Active means white text on the main theme tint, inactive means dark text on a light grey
     * tint; requireContext needs the fragment attached.
     */
    public final void styleButton(Button button, boolean active) {
        if (active) {
            button.setTextColor(this.requireContext().getColor(R.color.colorWhite));
            button.setBackgroundTintList(ColorStateList.valueOf(this.requireContext().getColor(R.color.colorMainTheme)));
        } else {
            button.setTextColor(this.requireContext().getColor(R.color.colorTextDark));
            button.setBackgroundTintList(ColorStateList.valueOf(this.requireContext().getColor(R.color.colorGreyLighter)));
        }
    }

    public final void showPage(BaseFragment page) {
        FragmentPharmacyListBinding b = this.binding;
        if (b == null) {
            return;
        }
        // The container's id is the slot each page replaces.
        int id = ((LinearLayoutCompat) b.container).getId();
        // A transaction is only started while attached with a live view; otherwise the new page is
        // dropped.
        if (this.isAdded() && this.getView() != null) {
            FragmentManager fm = this.getChildFragmentManager();

            fm.getClass();

            FragmentTransaction tx = fm.beginTransaction();
            tx.setTransition(4097);
            // replace removes whatever page occupies the container, so one page shows at a time.
            tx.replace(id, page, null);
            tx.commit();
        }
    }

    public final void showDrugstores() {

        PharmacyListFragment.currentPage = 0;

        // Throws NullPointerException if called after onDestroyView, since binding is then null.
        binding.getClass();
        Button drugstore = (Button) binding.drugstoresButton;
        styleButton(drugstore, true);

        binding.getClass();
        Button map = (Button) binding.mapButton;
        styleButton(map, false);

        // A new page instance is created on each call; the previous one is not reused.
        showPage(new DrugstoresFragment());

    }

    public final void showFavorites() {

        PharmacyListFragment.currentPage = 1;

        binding.getClass();
        Button drugstore = (Button) binding.drugstoresButton;
        styleButton(drugstore, false);

        binding.getClass();
        Button map = (Button) binding.mapButton;
        styleButton(map, true);

        // The page shown here is the map fragment, with the map button highlighted.
        showPage(new DrugstoresMapFragment());

    }
}
