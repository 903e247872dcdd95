/*
 * Dialog that lists the products held in the static productItems list. onCreateView inflates the
 * layout, checks that each required child exists and keeps them in a binding. onViewCreated fills
 * the product list from productItems. onStart turns the dialog into a bottom sheet and sets the
 * close button and the backdrop to dismiss it, and onStop dismisses it outright. The binding
 * exists only between onCreateView and onDestroyView, so any use outside that window finds it
 * null.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

import java.util.ArrayList;

public final class RecipeProductsDialog extends DialogFragment {
    /**
     * Shared by every instance and read when the view is created, so callers fill it before
     * showing the dialog.
     */
    public static ArrayList productItems = new ArrayList();
    public CartWarningBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The getClass calls in this class act as null checks and throw at once if the value is
        // null.
        inflater.getClass();
        View view = inflater.inflate(R.layout.modal_recipe_products, viewGroup, false);
        // id always holds the view being looked up, so after a failed lookup it names the first
        // missing view for the error message.
        int id = R.id.modal_backdrop;
        AppCompatImageView backdrop = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.modal_backdrop);
        if (backdrop != null) {
            id = R.id.modal_close;
            AppCompatImageView closeBtn = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.modal_close);
            if (closeBtn != null) {
                id = R.id.modal_content;
                CardView modalContent = (CardView) ViewBindings.findChildViewById(view, R.id.modal_content);
                if (modalContent != null) {
                    id = R.id.modal_filters_content;
                    LinearLayoutCompat linearLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.modal_filters_content);
                    if (linearLayout != null) {
                        id = R.id.modal_scroll;
                        NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.modal_scroll);
                        if (nestedScroll != null) {
                            id = R.id.modal_title;
                            TextView modalTitle = (TextView) ViewBindings.findChildViewById(view, R.id.modal_title);
                            if (modalTitle != null) {
                                id = R.id.processed_recipe_warning_text;
                                TextView warningText = (TextView) ViewBindings.findChildViewById(view, R.id.processed_recipe_warning_text);
                                if (warningText != null) {
                                    id = R.id.recipe_products;
                                    RecyclerView recipeProducts = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recipe_products);
                                    if (recipeProducts != null) {
                                        id = R.id.recipe_warning;
                                        LinearLayoutCompat recipeWarning = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.recipe_warning);
                                        if (recipeWarning != null) {
                                            // The root of the inflated layout is expected to be a
                                            // LinearLayoutCompat.
                                            LinearLayoutCompat rootView = (LinearLayoutCompat) view;
                                            binding = new CartWarningBinding(rootView, backdrop, closeBtn, modalContent, nestedScroll, recipeProducts);
                                            rootView.getClass();
                                            return rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message carries the resource name of the missing
        // view.
        Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views go; the next onCreateView builds a new
        // one.
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.getClass();
        CartWarningBinding cartWarningBinding = binding;
        cartWarningBinding.getClass();
        BottomSheetUtils.setupDialog(dialog, (LinearLayoutCompat) cartWarningBinding.root, 0, 14);
        Dialog dialog2 = getDialog();
        dialog2.getClass();
        // Touches outside the sheet also cancel the dialog.
        dialog2.setCanceledOnTouchOutside(true);
        CartWarningBinding cartWarningBinding2 = binding;
        cartWarningBinding2.getClass();
        ((AppCompatImageView) cartWarningBinding2.closeButton).setOnClickListener(new DialogDismissListener(this, 0));
        CartWarningBinding cartWarningBinding3 = binding;
        cartWarningBinding3.getClass();
        ((AppCompatImageView) cartWarningBinding3.backdrop).setOnClickListener(new DialogDismissListener(this, 1));
        CartWarningBinding cartWarningBinding4 = binding;
        cartWarningBinding4.getClass();
        ((CardView) cartWarningBinding4.content).setOnClickListener(new ClickHandler3(14));
        CartWarningBinding cartWarningBinding5 = binding;
        cartWarningBinding5.getClass();
        ((NestedScrollView) cartWarningBinding5.scroll).setOnClickListener(new ClickHandler3(14));
    }

    @Override
    public final void onStop() {
        super.onStop();
        Dialog dialog = getDialog();
        dialog.getClass();
        // The dialog closes whenever the fragment stops, for example when the app goes to the
        // background.
        dialog.dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        // The adapter is given the static list as it stands at this moment, along with the
        // dialog's context.
        TemplateAdapter templateAdapter = new TemplateAdapter(productItems, new CapacityPool(17), requireContext(), (byte) 0);
        CartWarningBinding cartWarningBinding = binding;
        cartWarningBinding.getClass();
        ((RecyclerView) cartWarningBinding.productList).setLayoutManager(new LinearLayoutManager(cartWarningBinding.productList.getContext(), LinearLayoutManager.VERTICAL, false));
        CartWarningBinding cartWarningBinding2 = binding;
        cartWarningBinding2.getClass();
        ((RecyclerView) cartWarningBinding2.productList).setAdapter(templateAdapter);
    }
}
