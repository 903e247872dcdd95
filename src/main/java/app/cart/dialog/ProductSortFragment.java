/*
 * Shows a full-screen dialog that lists sort options. onCreateView inflates the layout and gathers
 * the close icon, apply card and sort list into a ButtonsBinding, failing with the name of the
 * first missing view. onStart styles the window, sets click listeners and fills the list with a
 * MultiViewAdapter over the shared AppConstants.sortOptions. onStop dismisses the dialog, and
 * onDestroyView drops the binding.
 */
package app.cart.dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiViewAdapter;
import unnamed.AppConstants;
import app.catalog.ClickRouter;
import app.catalog.MultiTask;
import app.layout.ButtonsBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import com.obnerix.android.R;

/**
 * Dialog for product sorting screen
 */

public final class ProductSortFragment extends DialogFragment {
    public static Fragment appState = new Fragment();
    public ButtonsBinding binding;
    public MultiViewAdapter productSortAdapter;
    public static String sortOrder = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131493036, container, false);
        // id is updated before each lookup, so the thrown message names the first view that is
        // missing.
        int id = 2131297181;
        AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.product_sort_close_icon);
        if (closeIcon != null) {
            id = 2131297182;
            CardView applyCard = (CardView) ViewBindings.findChildViewById(view, R.id.product_sort_apply_card);
            if (applyCard != null) {
                id = 2131297183;
                // The scroll view is only checked for presence and is not stored in the binding.
                if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.product_sort_scroll) != null) {
                    id = 2131297500;
                    RecyclerView sortList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.product_sort_sort_list);
                    if (sortList != null) {
                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                        binding = new ButtonsBinding(root, closeIcon, applyCard, sortList);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so no views are held once the view is destroyed. onStart's checkNotNull calls
        // would fail if they ran after this without a new view.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(2131034251);
        }
        Dialog dialog2 = getDialog();
        Intrinsics.checkNotNull(dialog2);
        dialog2.setCanceledOnTouchOutside(true);
        Dialog dialog3 = getDialog();
        Intrinsics.checkNotNull(dialog3);
        Window window2 = dialog3.getWindow();
        if (window2 != null) {
            window2.setLayout(-1, -1);
        }
        ButtonsBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        // A ClickRouter created with 16 and this fragment handles the close icon, and the apply
        // card gets a NoOpClickListener created with 3.
        ClickRouter listener = new ClickRouter(16, this);
        ((AppCompatImageView) binding2.closeIcon).setOnClickListener(listener);
        ButtonsBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        NoOpClickListener listener2 = new NoOpClickListener(3);
        ((CardView) binding3.applyCard).setOnClickListener(listener2);
        ArrayList arrayList = AppConstants.sortOptions;
        MultiTask listener3 = new MultiTask(18, this);
        Context context = requireContext();
        // A fresh adapter is built on every start, over the shared sortOptions list itself, with a
        // MultiTask created with 18 and this fragment.
        this.productSortAdapter = new MultiViewAdapter(arrayList, listener3, context, (byte) 0);
        ButtonsBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        // The layout manager is set on the list before the adapter is attached.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        ((RecyclerView) binding4.sortList).setLayoutManager(linearLayoutManager);
        ButtonsBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        MultiViewAdapter multiViewAdapter = this.productSortAdapter;
        if (multiViewAdapter != null) {
            ((RecyclerView) binding5.sortList).setAdapter(multiViewAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("productSortAdapter");
            throw null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        // Stopping also dismisses the dialog, so the sort dialog does not survive the app going to
        // the background.
        dialog.dismiss();
    }
}
