/*
 * Shows the image at imagePath in a full-screen dialog fragment. onCreateView finds four required
 * child views and keeps them in a FourViewBinding, or fails with a NullPointerException naming the
 * first missing one. onViewCreated loads the image with Glide into the binding. onStart configures
 * the window and click listeners, and onDestroyView drops the binding. The binding is valid only
 * between onCreateView and onDestroyView, and each step that reads it checks it first.
 */
package app.cart.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.viewbinding.ViewBindings;
import com.obnerix.android.R;


/**
 * Full-screen dialog that shows the single image at imagePath. The close images and the card are
 * wired in onStart.
 */
public final class ImagePreviewDialog extends DialogFragment {
    public final String imagePath;
    public app.ui.binding.FourViewBinding binding;

    public ImagePreviewDialog(String imagePath) {
        // imagePath must be non-null and is passed unchanged to Glide in onViewCreated.
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        this.imagePath = imagePath;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // id is set to the next view's resource id before each lookup, so when a lookup returns
        // null the thrown message names that view.
        View view = inflater.inflate(2131493044, group, false);
        int id = 2131297184;
        AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.dismiss_confirm_back_button);
        if (firstImage != null) {
            id = 2131297191;
            AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.dismiss_confirm_close_button);
            if (secondImage != null) {
                id = 2131297192;
                CardView card = (CardView) ViewBindings.findChildViewById(view, R.id.dismiss_confirm_dismiss_card);
                if (card != null) {
                    id = 2131297234;
                    AppCompatImageView previewImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image_preview_preview_image);
                    if (previewImage != null) {
                        // The layout root is cast directly to ConstraintLayout, so a different
                        // root type fails with ClassCastException.
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new app.ui.binding.FourViewBinding(root, firstImage, secondImage, card, previewImage, 26);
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
        // Clearing the binding lets the destroyed views be collected. onStart would then fail its
        // checkNotNull.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window background is replaced before the window is sized.
            window.setBackgroundDrawableResource(2131034251);
        }

        dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        window = dialog.getWindow();
        if (window != null) {
            // -1 for width and height is MATCH_PARENT, so the dialog fills the screen.
            window.setLayout(-1, -1);
        }

        app.ui.binding.FourViewBinding views = this.binding;
        Intrinsics.checkNotNull(views);
        AppCompatImageView imageView = (AppCompatImageView) views.c;
        // The two images get CancelClickListener kinds 0 and 1 on this same fragment.
        CancelClickListener cancelListener = new CancelClickListener(this, 0);
        imageView.setOnClickListener(cancelListener);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        imageView = (AppCompatImageView) views.b;
        cancelListener = new CancelClickListener(this, 1);
        imageView.setOnClickListener(cancelListener);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        CardView card = (CardView) views.d;
        NoOpClickListener noOpListener = new NoOpClickListener(1);
        // Setting any click listener makes the card clickable, so taps on it are taken by the card
        // instead of reaching the views under it.
        card.setOnClickListener(noOpListener);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = this.getContext();
        if (context != null) {
            // Glide crops the image to fill the view and skips the fade-in. Nothing loads if the
            // fragment has no context.
            RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(context).load(this.imagePath).centerCrop()).dontAnimate();
            // The binding must still be set here. onDestroyView clears it, and checkNotNull would then throw.
            app.ui.binding.FourViewBinding views = this.binding;
            Intrinsics.checkNotNull(views);
            request.into((AppCompatImageView) views.e_2);
        }

    }
}
