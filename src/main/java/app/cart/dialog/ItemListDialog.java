/*
 * Shows the static items list in a full-screen dialog fragment, with three texts filled from
 * AppConstants. onCreateView finds ten required child views and builds a ContentBinding, or throws
 * a NullPointerException naming the first missing one. onStart sizes the window and wires the two
 * images and two buttons to FilterClickListener kinds 0 to 3. It also creates a CartDatabase, sets
 * any non-empty texts and attaches a MultiTypeAdapter over items to a vertical list. onStop
 * dismisses the dialog and onDestroyView clears the binding, so views are read only between
 * onCreateView and onDestroyView.
 */
package app.cart.dialog;

import androidx.fragment.app.DialogFragment;
import app.database.CartDatabase;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.MultiTypeAdapter;
import unnamed.AppConstants;
import app.catalog.CartFragment4;
import app.catalog.MultiCallback;
import app.ui.binding.ContentBinding;


import androidx.viewbinding.ViewBindings;


import java.util.ArrayList;
import com.obnerix.android.R;

/**
 * Full-screen dialog that lists the static items. onCreateView binds the layout views, onStart wires
 * them up, and onDestroyView drops the binding.
 */
public final class ItemListDialog extends DialogFragment {
    /**
     * This list is static and shared by every instance. Whatever it holds when onStart runs is what gets
     * handed to the adapter.
     */
    public static ArrayList items = new ArrayList();
    /**
     * The CartFragment4 passed in, which the constructor rejects if null.
     */
    public final CartFragment4 callback;
    public ContentBinding binding;
    public CartDatabase contextHelper;
    /**
     * Built in onStart over items, with a MultiCallback of kind 22 bound to this dialog.
     */
    public MultiTypeAdapter receptureItemsAdapter;

    public ItemListDialog(CartFragment4 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131493047, group, false);
        // id is set to the next view's resource id before each lookup, so the exception names the
        // view that was missing. All ten views must exist for the binding to be built.
        int id = 2131297184;
        AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.dismiss_confirm_back_button);
        if (firstImage != null) {
            id = 2131297191;
            AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.dismiss_confirm_close_button);
            if (secondImage != null) {
                id = 2131297192;
                CardView card = (CardView) ViewBindings.findChildViewById(view, R.id.dismiss_confirm_dismiss_card);
                if (card != null) {
                    id = 2131297242;
                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.dismiss_confirm_scroll);
                    if (scrollView != null) {
                        id = 2131297243;
                        TextView firstText = (TextView) ViewBindings.findChildViewById(view, R.id.dismiss_confirm_first_text);
                        if (firstText != null) {
                            id = 2131297248;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(view, R.id.dismiss_confirm_title_view);
                            if (secondText != null) {
                                id = 2131297646;
                                Button firstButton = (Button) ViewBindings.findChildViewById(view, R.id.item_list_first_button);
                                if (firstButton != null) {
                                    id = 2131297656;
                                    Button secondButton = (Button) ViewBindings.findChildViewById(view, R.id.item_list_second_button);
                                    if (secondButton != null) {
                                        id = 2131297672;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.item_list_list);
                                        if (recyclerView != null) {
                                            id = 2131297673;
                                            TextView thirdText = (TextView) ViewBindings.findChildViewById(view, R.id.item_list_third_text);
                                            if (thirdText != null) {
                                                // The root is cast to LinearLayoutCompat, so any
                                                // other root type throws ClassCastException.
                                                LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                this.binding = new ContentBinding(root, firstImage, secondImage, card, scrollView, firstText, secondText, firstButton, secondButton, recyclerView, thirdText);
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, onStart would throw at its first checkNotNull on the binding.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        // Window settings run after super.onStart(), on the dialog from getDialog(). It must be non-null here,
        // or checkNotNull throws.
        super.onStart();
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(2131034251);
        }

        dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        // A touch outside the window cancels the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        window = dialog.getWindow();
        if (window != null) {
            // MATCH_PARENT in both directions makes the dialog full screen.
            window.setLayout(-1, -1);
        }

        ContentBinding views = this.binding;
        Intrinsics.checkNotNull(views);
        AppCompatImageView imageView = (AppCompatImageView) views.actionButton;
        // The two images get FilterClickListener kinds 0 and 1 on this dialog. Kinds 2 and 3 go to
        // the buttons further down.
        FilterClickListener filterListener = new FilterClickListener(this, 0);
        imageView.setOnClickListener(filterListener);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        imageView = (AppCompatImageView) views.headerView;
        filterListener = new FilterClickListener(this, 1);
        imageView.setOnClickListener(filterListener);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        CardView card = (CardView) views.pager;
        // The card and the scroll view each get a NoOpClickListener of kind 4. Setting any
        // listener makes them clickable, so their taps stay with them.
        NoOpClickListener noOpListener = new NoOpClickListener(4);
        card.setOnClickListener(noOpListener);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        NestedScrollView scrollView = (NestedScrollView) views.tabLayout;
        noOpListener = new NoOpClickListener(4);
        scrollView.setOnClickListener(noOpListener);
        Context context = this.requireContext();
        // A new CartDatabase is built from requireContext() every time M runs.
        this.contextHelper = new CartDatabase(context);
        // Each text is set only when its AppConstants value is non-null and non-empty. For
        // example, a userId of "" leaves the layout's own text in place.
        if (AppConstants.userId != null &&
                !AppConstants.userId.equals("")) {
            views = this.binding;
            Intrinsics.checkNotNull(views);
            views.titleText.setText(AppConstants.userId);
        }

        if (AppConstants.userName != null &&
                !AppConstants.userName.equals("")) {
            views = this.binding;
            Intrinsics.checkNotNull(views);
            views.subtitleText.setText(AppConstants.userName);
        }

        if (AppConstants.actionLabel != null &&
                !AppConstants.actionLabel.equals("")) {
            views = this.binding;
            Intrinsics.checkNotNull(views);
            ((Button) views.rootLayout).setText(AppConstants.actionLabel);
        }

        ArrayList list = items;
        MultiCallback itemCallback = new MultiCallback(22, this);
        receptureItemsAdapter = new MultiTypeAdapter(list, itemCallback, this.requireContext());
        views = this.binding;
        Intrinsics.checkNotNull(views);
        this.requireContext();
        // Vertical and not reversed, so items show top to bottom in list order.
        LinearLayoutManager manager = new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) views.extraView).setLayoutManager(manager);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        if (receptureItemsAdapter != null) {
            MultiTypeAdapter adapter = receptureItemsAdapter;
            ((RecyclerView) views.extraView).setAdapter(adapter);
            views = this.binding;
            Intrinsics.checkNotNull(views);
            ((Button) views.rootLayout).setPaintFlags(((Button) views.rootLayout).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            views = this.binding;
            Intrinsics.checkNotNull(views);
            Button actionButton = (Button) views.rootLayout;
            // The same button whose text came from actionLabel gets kind 2.
            FilterClickListener actionListener = new FilterClickListener(this, 2);
            actionButton.setOnClickListener(actionListener);
            views = this.binding;
            Intrinsics.checkNotNull(views);
            Button priceButton = (Button) views.priceText;
            // The binding field named priceText is cast to a Button and gets kind 3.
            FilterClickListener priceListener = new FilterClickListener(this, 3);
            priceButton.setOnClickListener(priceListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("receptureItemsAdapter");
            throw null;
        }
    }

    @Override
    public final void onStop() {
        // Dismisses the dialog after the superclass step. getDialog() must be non-null here.
        super.onStop();
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        // Dismissing on each stop means the dialog does not stay open once the fragment stops, for
        // example when the app goes to the background.
        dialog.dismiss();
    }
}
