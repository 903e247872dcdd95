/*
 * Shows the catalog screen as two tabs, a pharmacy list and a map, inside the host MainActivity,
 * and swaps the matching child fragment into a container whenever a tab is picked. onViewCreated
 * prepares the host: it hides loading, marks the catalog tab, sets up the toolbar and its title,
 * and can register a back handler. It then always opens the list tab first. The view binding, the
 * static tab index and the static pharmacy name are shared state. showFragment and the tab methods
 * read them, and clicks reach those methods through TabClickListener.
 */
package unnamed;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;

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

import java.util.ArrayList;

public final class CatalogFragment2 extends BaseFragment {

    public static final ArrayList cachedItems = new ArrayList();
    /**
     * Static, so every instance shares it and it outlives the view. 0 means the list tab and 1 the
     * map tab, and each onViewCreated resets it to 0.
     */
    public static int selectedTab = 0;
    /**
     * Nothing in this class assigns it. When it is non-null and non-empty it replaces the default
     * toolbar title.
     */
    public static String pharmacyName;

    /**
     * Non-null only between onCreateView and onDestroyView. showFragment checks it, so calls that
     * come later do nothing.
     */
    public FragmentCatalogTabsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        inflater.getClass();

        this.binding = FragmentCatalogTabsBinding.inflate(inflater, container);
        LinearLayoutCompat root = (LinearLayoutCompat) this.binding.root;

        root.getClass();
        return root;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Clearing the binding lets go of the view tree while the fragment instance may stay
        // alive. It is also what makes showFragment skip calls made after this point.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        view.getClass();

        MainActivity mainActivity;

        // The host is looked up again before each use. If the host is not a MainActivity, every
        // loading and toolbar step below does nothing.
        FragmentActivity hostActivity = this.getActivity();
        mainActivity = null;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }

        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        hostActivity = this.getActivity();
        mainActivity = null;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }

        if (mainActivity != null) {
            mainActivity.selectTab("Catalog", this.isAdded());
        }

        hostActivity = this.getActivity();
        mainActivity = null;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }

        ToolbarController farmBar = null;
        if (mainActivity != null) {
            farmBar = mainActivity.getFarmBar();
        }

        // reset runs first so it does not undo the flags set next. Those flags only take effect
        // when applyViewVisibility runs near the end.
        if (farmBar != null) farmBar.reset();
        if (farmBar != null) farmBar.filterVisible = true;
        if (farmBar != null) farmBar.sortVisible = false;
        if (farmBar != null) farmBar.titleVisible = true;

        if (farmBar != null) {
            String title = "Выбор аптеки";
            // Example: a null or "" pharmacyName keeps the fixed default title. Any other text
            // goes through AppUtilsKt.capitalizeFirst and is shown instead.
            if (pharmacyName != null && !pharmacyName.equals("")) {
                title = AppUtilsKt.capitalizeFirst(pharmacyName);
            }
            farmBar.titleView.setText(title);
        }

        if (isAdded() && farmBar != null) {
            // Kind 2 makes a tap on the filter bar act as a system back press.
            farmBar.filterBar.setOnClickListener(new TabClickListener(this, 2));
        }

        // The callback is only added when the parent manager has back-stack entries. It is bound
        // to the view lifecycle, so it is removed together with the view.
        if (getParentFragmentManager().getBackStackEntryCount() != 0) {
            BackNavigationTask backNavigationTask = new BackNavigationTask(7, this);
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backNavigationTask);
        }

        if (farmBar != null) farmBar.applyViewVisibility(getActivity(), this);

        // Every new view starts on the list tab, whatever tab was selected before.
        selectedTab = 0;
        selectFirstTab();

        this.binding.getClass();
        ((Button) this.binding.firstButton).setOnClickListener(new TabClickListener(this, 0));

        this.binding.getClass();
        ((Button) this.binding.secondButton).setOnClickListener(new TabClickListener(this, 1));
    }

    /**
     * Selected: white text on the main theme colour. Unselected: dark text on light grey. The
     * colour is set as a background tint, not as a new background.
     */
    public final void styleTab(Button button, boolean selected)
    {
        if (selected) {
            button.setTextColor(requireContext().getColor(R.color.colorWhite));
            button.setBackgroundTintList(ColorStateList.valueOf(requireContext().getColor(R.color.colorMainTheme)));
        } else {
            button.setTextColor(requireContext().getColor(R.color.colorTextDark));
            button.setBackgroundTintList(ColorStateList.valueOf(requireContext().getColor(R.color.colorGreyLighter)));
        }
    }

    public final void showFragment(BaseFragment fragment)
    {
        // Does nothing when the view is gone, isAdded() is false or it has no host, so late calls do not
        // throw.
        if (this.binding != null)
        {
            int containerId = ((LinearLayoutCompat) this.binding.container).getId();
            if (this.isAdded()) {
                if (this.getHost() != null) {
                    FragmentManager fragmentManager = this.getChildFragmentManager();
                    fragmentManager.getClass();

                    // replace removes whatever tab fragment is in the container, so only one tab
                    // child exists at a time. commitAllowingStateLoss lets the switch go through
                    // after state is saved, but then the change is not kept if that state is
                    // restored.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // open transition
                    transaction.setTransition(4097);
                    transaction.replace(containerId, fragment, null);
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    public final void selectFirstTab()
    {
        // Each call builds a new child fragment, so tapping the tab that is already open recreates
        // it instead of reusing it.
        selectedTab = 0;
        this.binding.getClass();
        this.styleTab((Button) this.binding.firstButton, true);

        this.binding.getClass();
        this.styleTab((Button) this.binding.secondButton, false);

        this.showFragment(new ChooseDrugstoreFragment());
    }

    public final void selectSecondTab()
    {
        selectedTab = 1;
        this.binding.getClass();
        this.styleTab((Button) this.binding.firstButton, false);

        this.binding.getClass();
        this.styleTab((Button) this.binding.secondButton, true);

        // The flag is static and shared, so it is cleared before each new map fragment.
        // The map tab shows the chooser's own list (drugstoreList), not a server search.
        DrugstoresMapFragment.useServerSearch = false;
        this.showFragment(new DrugstoresMapFragment());
    }

    /** Clicks of this screen: 0 the list tab, 1 the map tab, 2 the toolbar back button. */
    public static final class TabClickListener implements View.OnClickListener {
        public final CatalogFragment2 fragment;
        /**
         * Any value other than 0 or 1 falls through to the back-press branch.
         */
        public final int kind;

        public TabClickListener(CatalogFragment2 fragment, int kind) {
            this.fragment = fragment;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            switch (kind) {
                case 0:
                    fragment.selectFirstTab();
                    break;
                case 1:
                    fragment.selectSecondTab();
                    break;
                default:
                    try {
                        // Exceptions here, such as requireActivity on a detached fragment, are
                        // caught and only logged.
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    } catch (Exception e) {
                        android.util.Log.i("AppError", "Back pressed exception " + e);
                    }
                    break;
            }
        }
    }
}
