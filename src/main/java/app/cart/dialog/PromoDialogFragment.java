/*
 * Shows a full-screen promotional dialog whose title, message, round image and button text come
 * from static fields of this class. onCreateView inflates the layout and builds a CartItemBinding.
 * onViewCreated fills or hides each view from the static fields, onStart styles the dialog window
 * and wires click listeners, and onStop dismisses the dialog. onDestroyView clears the binding, so
 * the other methods work only while a view exists.
 */
package app.cart.dialog;

import com.obnerix.android.R;
import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import com.android.volley.RequestQueue;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.callbacks2.QueueProvider;
import unnamed.BaseDialogFragment;
import app.ui.binding.CartItemBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public final class PromoDialogFragment extends BaseDialogFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; onStart and onViewCreated dereference
     * it without checks.
     */
    public CartItemBinding binding;
    /**
     * Volley request queue taken in onStart from the application-wide QueueProvider.
     */
    public RequestQueue imageRequest;

    public static int linkDfm = 0;
    public static int linkCategory;

    /**
     * The static content fields are read in onViewCreated, where an empty string hides the
     * matching view. Being static, they are shared by every instance and must be set before the
     * dialog's view is created.
     */
    public static String title = "";
    public static String message = "";
    public static String imageUrl = "";
    public static String buttonText = "";
    public static String clickUrl = "";
    public static boolean redirectDiscountKits = false;
    public static boolean redirectProducts = false;
    public static String categoryName = "";
    public static int promoPageId = 0;
    public static Integer lastShownId = null;
    public static int categoryLvl = 2;
    public static int linkType = 0;
    public static String erid = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promo_dialog_layout, container, false);

        // i always holds the ID being looked up, so when a lookup returns null the error below
        // names exactly that view. Each nested lookup runs only if the previous view was found.
        int i = R.id.actionBtn;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);

        if (iconView != null) {
            i = R.id.nameInput;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, i);

            if (nameText != null) {
                i = R.id.params_list;
                AppCompatImageView callButton = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (callButton != null) {

                    i = R.id.removeBtn;
                    Button dismissButton = (Button) ViewBindings.findChildViewById(view, i);
                    if (dismissButton != null) {

                        i = R.id.selectionLineNumber;
                        Button primaryButton = (Button) ViewBindings.findChildViewById(view, i);
                        if (primaryButton != null) {
                            i = R.id.tableNameInputLayout;
                            CardView root = (CardView) ViewBindings.findChildViewById(view, i);
                            if (root != null) {

                                i = R.id.timeInput;
                                ConstraintLayout topContent = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                if (topContent != null) {
                                    i = R.id.titleInput;
                                    NestedScrollView surveyHost = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                                    if (surveyHost != null) {
                                        i = R.id.unLockBtn;
                                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (titleView != null) {

                                            // The inflated root itself serves as the binding's
                                            // root and as the returned view.
                                            LinearLayoutCompat rootLayout = (LinearLayoutCompat) view;
                                            binding = new CartItemBinding(
                                                    rootLayout,
                                                    iconView,
                                                    nameText,
                                                    callButton,
                                                    dismissButton,
                                                    primaryButton,
                                                    root,
                                                    surveyHost,
                                                    titleView
                                            );

                                            return rootLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; getResourceName turns the failing ID in i
        // into a readable resource name for the message.
        String s = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the destroyed views be collected, and any later use outside
        // the view's lifetime fails instead of touching stale views.
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = this.dialog;

        Window window1 = dialog.getWindow();
        if (window1 != null) {
            // A transparent window background means the default dialog background does not show
            // behind the inflated layout.
            window1.setBackgroundDrawableResource(R.color.transparentColor);
        }

        Dialog dialog2 = this.dialog;
        dialog2.setCanceledOnTouchOutside(true);

        Dialog dialog3 = this.dialog;

        Window window4 = dialog3.getWindow();
        if (window4 != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen.
            window4.setLayout(-1, -1);
        }

        CartItemBinding views = binding;
        // The int passed to BannerClickListener tells the wired views apart: 1 for this button, 2
        // for the call button, and 0 for removeBtn in onViewCreated.
        views.primaryButton.setOnClickListener((new BannerClickListener(this, 1)));

        views = binding;
        views.callButton.setOnClickListener(new BannerClickListener(this, 2));

        views = binding;
        // Setting a click listener also makes the card and scroll host clickable, so touches on
        // them are consumed by those views.
        views.root.setOnClickListener(new NoOpClickListener(1));

        views = binding;
        views.surveyHost.setOnClickListener(new NoOpClickListener(1));
        // The queue is fetched again on every start, using the application context rather than the
        // activity.
        imageRequest = QueueProvider.getInstance(requireActivity().getApplicationContext()).getRequestQueue();
    }

    @Override
    public final void onStop() {
        super.onStop();

        Dialog dialog = this.dialog;
        // The dialog closes whenever the fragment stops, for example when another screen comes to
        // the front, so it does not stay open across a stop.
        dialog.dismiss();
    }

    @Override
    public final void onViewCreated(View it) {
        // Visibility 0 is VISIBLE and 8 is GONE, so an empty title removes the view from the
        // layout instead of leaving blank space.
        if (!PromoDialogFragment.title.equals("")) {
            CartItemBinding views = binding;
            views.titleText.setText(PromoDialogFragment.title);
            views = binding;
            views.titleText.setVisibility(0);
        } else {
            CartItemBinding views = binding;
            views.titleText.setVisibility(8);
        }

        if (!PromoDialogFragment.message.equals("")) {
            CartItemBinding views = binding;
            views.nameText.setText(PromoDialogFragment.message);
            views = binding;
            views.nameText.setVisibility(0);
        } else {
            CartItemBinding views = binding;
            views.nameText.setVisibility(8);
        }

        // Besides the empty string, the literal text "null" also hides the image, covering a
        // missing URL that was stored as text.
        if (!PromoDialogFragment.imageUrl.equals("") && !PromoDialogFragment.imageUrl.equals("null")) {
            Context context = requireContext();

            // Glide applies the transforms in order: it first center-crops the image to fill the
            // view bounds, then clips the result to a circle.
            RequestOptions imageOptions = new RequestOptions().transform(new CenterCrop(), new CircleCrop());

            RequestBuilder requestBuilder = Glide.with(context).load(PromoDialogFragment.imageUrl).apply(imageOptions);

            CartItemBinding views = binding;
            requestBuilder.into((AppCompatImageView) views.iconView);

            views = binding;
            ((View) views.iconView).setVisibility(View.VISIBLE);
        } else {
            CartItemBinding views = binding;
            ((View) views.iconView).setVisibility(View.GONE);
        }

        CartItemBinding buttonViews = binding;
        // The listener is attached even when the button ends up hidden below.
        buttonViews.removeBtn.setOnClickListener(new BannerClickListener(this, 0));
        if (!PromoDialogFragment.buttonText.equals("")) {
            CartItemBinding views = binding;
            ((Button) views.removeBtn).setText(PromoDialogFragment.buttonText);

            views = binding;
            views.removeBtn.setVisibility(0);
        } else {
            CartItemBinding views = binding;
            views.removeBtn.setVisibility(8);
        }
    }
}
