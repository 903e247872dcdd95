/*
 * Shows one product image, described by a ProductImageGalleryJson passed in the fragment
 * arguments, and loads it with Glide. onAttach reads the item and a click flag from the arguments,
 * and onCreateView inflates the layout and builds the binding. onViewCreated then registers a
 * result launcher, adds the click listener if the flag is set, and starts the image load. item and
 * binding must both be set by the time onViewCreated runs.
 */
package unnamed;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.obnerix.android.R;
import com.obnerix.android.fragments.product.classes.ProductImageGalleryJson;

public final class ProductImageGalleryFragment extends BaseFragment {

    public ProductImageGalleryBinding binding;

    public boolean clickable;

    public ProductImageGalleryJson item;

    public ActivityResultLauncher launcher;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Bundle params = getArguments();
        if (params != null) {
            ProductImageGalleryJson i = (ProductImageGalleryJson) BundleUtils.getParcelable(params, "ITEM", ProductImageGalleryJson.class);
            // If ITEM is missing, the previous item is kept. On a first attach that leaves it
            // null, and onViewCreated will fail when it reads the image path.
            if (i != null) item = i;
            // getBoolean returns false when CLICK is absent, so the image is not clickable by
            // default.
            clickable = params.getBoolean("CLICK");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater in, ViewGroup vg) {
        View view = in.inflate(R.layout.template_product_image_gallery_item, vg, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // missingId records which lookup failed so the exception names the right view: the image
        // id first, then the wrapper id once the image has been found.
        int missingId = R.id.main_slider_image;
        AppCompatImageView image = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.main_slider_image);
        if (image != null) {
            missingId = R.id.slider_wrapper;
            ConstraintLayout wrapper = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.slider_wrapper);
            if (wrapper != null) {
                binding = new ProductImageGalleryBinding(root, image, wrapper);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle saved) {
        ResultContract contract = new ResultContract(3);
        // The full-screen gallery sets no result, so the launcher has nothing to handle.
        launcher = (ActivityResultLauncher) registerForActivityResult(contract, result -> { });

        // Only when CLICK was true is the listener attached, and it goes on the wrapper layout,
        // with this fragment passed to IndexedClickListener.
        if (clickable) {
            ((ConstraintLayout) binding.wrapper).setOnClickListener(new IndexedClickListener(20, this));
        }

        Context context = requireContext();
        RequestManager requests = Glide.with(context);
        // centerInside scales the image to fit inside the view without cropping, and dontAnimate
        // turns off Glide's transition when the image appears.
        RequestBuilder<Drawable> request = requests.load(item.getImagePath()).centerInside().dontAnimate();
        request.into((AppCompatImageView) binding.image);
    }

}
