package unnamed;

import androidx.fragment.app.DialogFragment;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;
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
 * Bottom-sheet dialog that lists either built-in sort options or cached items; the static fields
 * are set before it is shown, so their values carry over between instances.
 */
public final class DrugstoreSortFilterDialog extends DialogFragment {

    public static int selectedIndex;
    public static String defaultTitle = "Все станции";
    /**
     * When 0, the list comes from the AppConstants sort options; any other value shows cachedItems
     * with defaultTitle highlighted.
     */
    public static int mode;
    /**
     * Only read when mode is 0: 0 selects ratingSortOptions, any other value selects
     * allSortOptions.
     */
    public static int category;
    public static ArrayList cachedItems = new ArrayList<>();
    /**
     * When false, the entry equal to "По расстоянию" is left out of the list; onDestroy sets it
     * back to true, so it must be cleared again before each showing.
     */
    public static boolean distanceSortEnabled = true;
    public ModalSortListBinding binding;
    public DrugstoreSortFilterAdapter adapter;
    public final StringResultListener listener;

    public DrugstoreSortFilterDialog(StringResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is valid only from here until onDestroyView nulls it.
        binding = ModalSortListBinding.inflate(inflater, container);
        return (LinearLayoutCompat) binding.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DrugstoreSortFilterDialog.distanceSortEnabled = true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each getClass call on binding serves as a null check and throws NullPointerException if
        // the view is gone.
        binding.getClass();
        BottomSheetUtils.setup(requireDialog(), (LinearLayoutCompat) binding.root, 0, 14);
        requireDialog().setCanceledOnTouchOutside(true);
        binding.getClass();
        ((AppCompatImageView) binding.icon).setOnClickListener(new ClickListener(7, this));
        binding.getClass();
        ((CardView) binding.card).setOnClickListener(new ClickHandler3(4));
        ArrayList list;
        if (mode == 0) {
            if (category == 0) {
                list = AppConstants.ratingSortOptions;
            } else {
                list = AppConstants.allSortOptions;
            }
            if (!distanceSortEnabled) {
                // The entries are filtered into a new list so the shared AppConstants list is left
                // unchanged.
                ArrayList distancelessList = new ArrayList();
                for (Object next : list) {
                    if (!Intrinsics.areEqual((String) next, "По расстоянию")) {
                        distancelessList.add(next);
                    }
                }
                list = new ArrayList(distancelessList);
            }
        } else {
            list = cachedItems;
        }
        // The title is taken from the unfiltered list, so selectedIndex counts positions in the
        // full list even when the distance entry is hidden.
        String selectedTitle = mode == 0 ?
                category == 0 ?
                        (String) AppConstants.ratingSortOptions.get(selectedIndex) :
                        (String) AppConstants.allSortOptions.get(selectedIndex) :
                defaultTitle;
        selectedTitle.getClass();
        ResourceHub2 interaction = new ResourceHub2(this);
        Context context = requireContext();
        int type = mode;
        DrugstoreSortFilterAdapter drugstoreSortFilterAdapter =
                new DrugstoreSortFilterAdapter(list, interaction, context, selectedTitle, type);
        adapter = drugstoreSortFilterAdapter;
        binding.getClass();
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.getClass();
        RecyclerView recyclerView2 = (RecyclerView) binding.recyclerView;
        DrugstoreSortFilterAdapter drugstoreSortFilterAdapter2 = adapter;
        // adapter was assigned just above; this check follows the Kotlin uninitialized-property
        // pattern and throws if it is null.
        if (drugstoreSortFilterAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drugstoreSortFilterAdapter");
            throw null;
        }
        recyclerView2.setAdapter(drugstoreSortFilterAdapter2);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Closing the dialog when the fragment stops keeps it from showing again after the app
        // returns to the foreground.
        requireDialog().dismiss();
    }

    public DrugstoreSortFilterDialog() {
        // A no-argument constructor lets the framework recreate the fragment; in that case
        // listener is null.
        this(null);
    }
}
