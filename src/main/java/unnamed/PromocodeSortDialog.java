/*
 * Bottom-sheet dialog that lists sort options. onCreateView inflates the binding. onStart sets up
 * the sheet and the close and apply clicks, then binds a MultiTypeAdapter over the static
 * PromocodesFragment.allSortModes list with a ConfigurableHandler. onStop dismisses the dialog, so
 * the sheet never survives being stopped.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import android.os.Bundle;import app.cart.ClickListener2;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists the shared sort options from PromocodesFragment.allSortModes; viewModel is read by the
 * option handler (ConfigurableHandler), which refreshes that screen.
 */
public final class PromocodeSortDialog extends DialogFragment {
    public static final int DEFAULT_SORT = 0;

    public final PromocodesFragment viewModel;
    public ModalSortListBinding binding;
    public MultiTypeAdapter promocodesAdapter;

    /**
     * Used when the framework recreates the dialog, in which case viewModel is null.
     */
    public PromocodeSortDialog() {
        this(null);
    }

    public PromocodeSortDialog(PromocodesFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        binding = ModalSortListBinding.inflate(inflater, container);
        LinearLayoutCompat root = (LinearLayoutCompat) binding.root;
        root.getClass();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps the dialog from holding the destroyed view hierarchy; onStart dereferences binding
        // and needs a live view.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.getClass();

        binding.getClass();

        // Bottom-sheet setup is applied to the dialog window on every start, after the view
        // exists.
        BottomSheetUtils.setupDialog(dialog, (LinearLayoutCompat) binding.root, 0, 14);
        Dialog dialog2 = getDialog();
        dialog2.getClass();
        dialog2.setCanceledOnTouchOutside(true);

        binding.getClass();

        ((AppCompatImageView) binding.closeButton).setOnClickListener(new ClickListener2(9, this));

        binding.getClass();

        ((CardView) binding.applyCard).setOnClickListener(new ClickHandler3(7));

        // The adapter is rebuilt on every onStart over the shared static list, so edits made
        // elsewhere to that list show up the next time the dialog starts.
        ArrayList sortOptions = PromocodesFragment.allSortModes;
        ConfigurableHandler handler = new ConfigurableHandler(10, this);
        Context context = requireContext();
        promocodesAdapter = new MultiTypeAdapter(sortOptions, handler, context);

        binding.getClass();

        requireContext();
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

        recyclerView = (RecyclerView) binding.recyclerView;
        MultiTypeAdapter adapter = promocodesAdapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("promocodesSortAdapter");
            throw null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Dialog dialog = getDialog();
        dialog.getClass();
        // Stopping, such as when the app goes to the background, closes the sheet instead of
        // keeping it for return.
        dialog.dismiss();
    }
}
