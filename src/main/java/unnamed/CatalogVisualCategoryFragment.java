/*
 * Shows the items of one catalog category as a two-column grid inside the main activity. The title
 * and item list come from the static categoryTitle and categoryItems fields, which onViewCreated
 * reads each time the view is built. onCreateView inflates the layout and builds the binding,
 * onViewCreated configures the shared toolbar and wires up the adapter, and onDestroyView drops
 * the binding. Tab and toolbar setup take effect only when the hosting activity is a MainActivity.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import app.helpers.AppUtilsKt;
import app.callbacks2.QueueProvider;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

public final class CatalogVisualCategoryFragment extends BaseFragment {
    /**
     * Shared by every instance and read in onViewCreated, so it must be set before the fragment's
     * view is created.
     */
    public static String categoryTitle = "";
    public static ArrayList categoryItems = new ArrayList();
    public FragmentSubCatalogVisualCategoryBinding binding;
    public GridLayoutManager gridLayoutManager;
    public CatalogAdapter catalogAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        View inflate = inflater.inflate(R.layout.fragment_sub_catalog_visual_category, container, false);
        // Tracks which child view lookup failed, so the exception below can name the missing
        // resource.
        int id = R.id.subcatalog_catalog_items;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.subcatalog_catalog_items);
        if (recyclerView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.subcatalog_catalog_title);
            if (textView != null) {
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.subcatalog_scroll);
                // The scroll view must exist in the layout, but it is not stored in the binding.
                if (nestedScrollView != null) {
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                    this.binding = new FragmentSubCatalogVisualCategoryBinding(linearLayoutCompat, recyclerView);
                    linearLayoutCompat.getClass();
                    return linearLayoutCompat;
                }
                id = R.id.subcatalog_scroll;
            } else {
                id = R.id.subcatalog_catalog_title;
            }
        }
        // Reached when any of the three child views is absent; e.g. a missing title view throws
        // with the resource name of subcatalog_catalog_title.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment holding on to destroyed views; any code that
        // uses binding after this point throws NullPointerException at its getClass check.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        String str = MainActivity.currentSection;
        // Replaces MainActivity's shared defaultFragment and emptyFragment with new instances of
        // this fragment each time the view is created.
        MainActivity.defaultFragment = new CatalogVisualCategoryFragment();
        MainActivity.emptyFragment = new CatalogVisualCategoryFragment();
        Context applicationContext = requireActivity().getApplicationContext();
        applicationContext.getClass();
        QueueProvider.getInstance(applicationContext).getRequestQueue();
        FragmentActivity x = getActivity();
        MainActivity mainActivity2 = null;
        MainActivity mainActivity3 = null;

        MainActivity mainActivity5 = x instanceof MainActivity ? (MainActivity) x : null;
        if (mainActivity5 != null) {
            mainActivity5.hideLoading();
        }
        FragmentActivity x2 = getActivity();
        if (x2 instanceof MainActivity) {
            mainActivity2 = (MainActivity) x2;
        }

        if (mainActivity2 != null) {
            mainActivity2.selectTab("Catalog", isAdded());
        }
        FragmentActivity x3 = getActivity();
        if (x3 instanceof MainActivity) {
            mainActivity3 = (MainActivity) x3;
        }

        // Null when the host is not a MainActivity; every toolbar step below is guarded, so the
        // grid is still built in that case.
        ToolbarController farmBar = mainActivity3 != null ? mainActivity3.getFarmBar() : null;
        if (farmBar != null) {
            farmBar.resetState();
        }
        if (farmBar != null) {
            // The filter control shows only when there is a back stack entry to return to.
            farmBar.filterVisible = getParentFragmentManager().getBackStackEntryCount() != 0;
        }
        if (farmBar != null) {
            farmBar.sortVisible = true;
        }
        if (farmBar != null) {
            farmBar.titleVisible = true;
        }
        if (farmBar != null) {
            String title = categoryTitle;
            farmBar.titleView.setText(title);
        }
        if (farmBar != null) {
            farmBar.searchVisible = true;
        }
        if (farmBar != null) {
            // applyViewVisibility runs after all of these flag assignments, so any new toolbar
            // flag belongs above that call.
            farmBar.displayMode = 1;
        }
        if (isAdded() && getParentFragmentManager().getBackStackEntryCount() != 0) {
            // Registered with the view lifecycle owner, so the back callback is removed when this
            // view is destroyed and does not pile up across view re-creations.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackNavigationTask(15, this));
            if (farmBar != null) {
                farmBar.filterBarFrameLayout.setOnClickListener(new ClickDispatcher(23, this));
            }
        }
        if (farmBar != null) {
            farmBar.applyViewVisibility(getActivity(), this);
        }
        ArrayList arrayList = categoryItems;
        WebViewProviderAdapter listener = new WebViewProviderAdapter(this);
        Context f0 = requireContext();
        // The adapter is built over the static categoryItems list, with a listener bound to this
        // fragment.
        this.catalogAdapter = new CatalogAdapter(arrayList, listener, f0, false, false);

        requireContext();
        // Two columns per row.
        this.gridLayoutManager = new GridLayoutManager(requireContext(), 2);

        FragmentSubCatalogVisualCategoryBinding binding1 = this.binding;
        // Throws NullPointerException if the view has already been destroyed and binding cleared.
        binding1.getClass();
        RecyclerView recyclerView = binding1.subcatalogCatalogItems;
        GridLayoutManager gridLayoutManager = this.gridLayoutManager;
        if (gridLayoutManager != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
            FragmentSubCatalogVisualCategoryBinding binding2 = this.binding;
            binding2.getClass();
            RecyclerView recyclerView2 = binding2.subcatalogCatalogItems;
            CatalogAdapter catalogAdapter = this.catalogAdapter;
            if (catalogAdapter != null) {
                recyclerView2.setAdapter(catalogAdapter);
                FragmentSubCatalogVisualCategoryBinding binding3 = this.binding;
                binding3.getClass();
                AppUtils.removeItemDecorations(binding3.subcatalogCatalogItems);
                FragmentSubCatalogVisualCategoryBinding binding4 = this.binding;
                binding4.getClass();
                RecyclerView recyclerView3 = binding4.subcatalogCatalogItems;
                Resources C = getResources();
                // Item spacing uses the medium_margin dimension, passed to SpacingDecoration with
                // the argument 1.
                recyclerView3.addItemDecoration(new SpacingDecoration(C.getDimensionPixelSize(R.dimen.medium_margin), 1));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("catalogAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("catalogGridLayoutManager");
        throw null;
    }
}
