/*
 * Shows one product image in a fragment, driven by its arguments. onAttach reads the ITEM and
 * CLICK arguments, and onCreateView inflates image_layout and builds the binding by hand.
 * onViewCreated then attaches a click listener when CLICK was true and loads the item's image path
 * into the image view with Glide. The fragment lifecycle runs these in that order, so item and
 * binding are set before onViewCreated reads them.
 */
package app.cart;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.ClickListenerDispatcher;
import app.ui.binding.ImageLayoutBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.obnerix.android.R;
import com.obnerix.android.fragments.product.classes.ProductImageGalleryJson;

public final class ProductImageFragment extends Fragment {
    public ImageLayoutBinding binding;
    public boolean clickable;
    public ProductImageGalleryJson item;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            Object value = bundle.get("ITEM");
            // A missing ITEM key leaves item unset, which makes onViewCreated throw; a value of
            // another type throws ClassCastException here.
            if (value != null) {
                this.item = (ProductImageGalleryJson) value;
            }
        }
        bundle = getArguments();
        if (bundle != null) {
            Object value = bundle.get("CLICK");
            if (value != null) {
                // Without a CLICK argument, clickable stays false and the image gets no click
                // listener.
                this.clickable = (Boolean) value;
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View rootView = layoutInflater.inflate(R.layout.image_layout, viewGroup, false);
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // missingId always names the view currently being looked up, so the exception below
        // reports whichever of the two ids was not found.
        int missingId = R.id.imageView;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (imageView != null) {
            missingId = R.id.rootLayout;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rootLayout);
            if (layout != null) {
                binding = new ImageLayoutBinding(rootLayout, imageView, layout);
                Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                return rootLayout;
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (clickable) {
            ImageLayoutBinding imageLayoutBinding = binding;
            Intrinsics.checkNotNull(imageLayoutBinding);
            // The listener is built with this fragment and set on the inner rootLayout, not on the
            // inflated root.
            ClickListenerDispatcher clickListener = new ClickListenerDispatcher(15, this);
            imageLayoutBinding.rootLayout.setOnClickListener(clickListener);
        }
        Context context = requireContext();
        RequestManager requestManager = Glide.with(context);
        ProductImageGalleryJson json = this.item;
        if (json == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        // centerCrop fills the view and may trim the image's edges; dontAnimate shows the loaded
        // image without a transition.
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) requestManager.load(json.getImagePath()).centerCrop()).dontAnimate();
        ImageLayoutBinding imageLayoutBinding = binding;
        Intrinsics.checkNotNull(imageLayoutBinding);
        requestBuilder.into(imageLayoutBinding.imageView);
    }

}
