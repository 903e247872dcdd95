/*
 * Shows one StoreContact as a detail card: a name, an image loaded from the contact's website
 * string, and a city label tinted by the color string in region. onAttach copies the "ITEM"
 * contact and the "CLICK" flag out of the arguments. onCreateView inflates the layout and builds
 * the FourViewBinding, and onViewCreated fills the views from both. That order is required, since
 * onViewCreated throws if item was never set or binding is still null. Each text value is skipped
 * when it is null, empty or the literal string "null".
 */
package app.cart;

import unnamed.BaseFragment;
import app.callbacks2.BaseActivity;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.BaseBundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import app.ui.binding.FourViewBinding;

import app.listeners.ClickListenerDispatcher;
import app.model.StoreContact;
import kotlin.jvm.internal.Intrinsics;
import com.obnerix.android.R;

public final class ProductDetailFragment extends BaseFragment {
    public static Integer cachedId;
    /**
     * Null until onCreateView finds all three required views; later reads go through
     * Intrinsics.checkNotNull and throw if it is still null.
     */
    public FourViewBinding binding;
    public StoreContact item;
    /**
     * Stays false when the arguments have no "CLICK" entry, so the card gets no click listener.
     */
    public boolean clickable;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // A missing or null "ITEM" leaves item unset, and onViewCreated then throws
            // UninitializedPropertyAccessException.
            Object value = arguments.get("ITEM");
            if (value != null) {
                this.item = (StoreContact)value;
            }
        }

        BaseBundle clickArguments = getArguments();
        if (clickArguments != null) {
            Object value = clickArguments.get("CLICK");
            if (value != null) {
                // The cast means "CLICK" must be stored as a Boolean; any other type throws
                // ClassCastException.
                this.clickable = (Boolean)value;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131493152, container, false);
        // missingId always holds the id for the next view to check, so the exception below names
        // the first missing one. For example, if the image is found but the name view is not, the
        // message uses the id set just before the name lookup.
        int missingId = 2131297071;
        AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.kit_row_image_2);
        if (imageView != null) {
            missingId = 2131297078;
            TextView nameView = (TextView)ViewBindings.findChildViewById(view, R.id.kit_row_name_view);
            if (nameView != null) {
                // The inflated root is cast to ConstraintLayout and passed to the binding
                // constructor in two argument positions.
                ConstraintLayout root = (ConstraintLayout)view;
                TextView cityView = (TextView)ViewBindings.findChildViewById(view, R.id.product_detail_city_view);
                if (cityView != null) {
                    this.binding = new FourViewBinding(root, imageView, nameView, root, cityView, 29);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
                missingId = 2131297084;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (this.clickable) {
            FourViewBinding views = this.binding;
            Intrinsics.checkNotNull(views);
            // Only when clickable is true does the ConstraintLayout in the binding's d member get
            // a listener, and that listener receives this fragment.
            ClickListenerDispatcher listener = new ClickListenerDispatcher(11, this);
            ((ConstraintLayout)views.d).setOnClickListener(listener);
        }

        StoreContact current = this.item;
        if (current == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached; the same guard repeats at each re-read of item below.
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        String name = current.name;
        // This block has no else branch, so the name view keeps its layout text when name is
        // absent.
        if (name != null && !name.equals("null")) {
            current = this.item;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            if (!Intrinsics.areEqual(current.name, "")) {
                FourViewBinding views = this.binding;
                Intrinsics.checkNotNull(views);
                current = this.item;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                ((TextView)views.c).setText(current.name);
            }
        }

        current = this.item;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        String website = current.website;
        if (website != null && !website.equals("null")) {
            current = this.item;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            if (!Intrinsics.areEqual(current.website, "")) {
                Context context = this.getContext();
                RequestManager requestManager = Glide.with(context);
                current = this.item;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                // website is used as the image source, scaled with centerInside so it fits the
                // view without cropping, and Glide's fade is turned off.
                RequestBuilder request = (RequestBuilder)((RequestBuilder)requestManager.load(current.website).centerInside()).dontAnimate();
                FourViewBinding views = this.binding;
                Intrinsics.checkNotNull(views);
                request.into((AppCompatImageView)views.b);
            }
        }

        current = this.item;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        String city = current.city;
        // The city label is made visible only for a real value; null, "null" and "" hide it with
        // GONE, so it takes no space.
        if (city != null && !city.equals("null")) {
            current = this.item;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            if (!Intrinsics.areEqual(current.city, "")) {
                FourViewBinding views = this.binding;
                Intrinsics.checkNotNull(views);
                current = this.item;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                ((TextView)views.e_2).setText(current.city);
                views = this.binding;
                Intrinsics.checkNotNull(views);
                ((TextView)views.e_2).setVisibility(View.VISIBLE);
            } else {
                FourViewBinding views = this.binding;
                Intrinsics.checkNotNull(views);
                ((TextView)views.e_2).setVisibility(View.GONE);
            }
        } else {
            FourViewBinding views = this.binding;
            Intrinsics.checkNotNull(views);
            ((TextView)views.e_2).setVisibility(View.GONE);
        }

        current = this.item;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        String region = current.region;
        // This block does not depend on the city block, so a hidden label can still be tinted.
        if (region != null && !region.equals("null")) {
            current = this.item;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            if (!Intrinsics.areEqual(current.region, "")) {
                // region holds a color string used to tint the city label
                try {
                    FourViewBinding views = this.binding;
                    Intrinsics.checkNotNull(views);
                    View cityView = (TextView)views.e_2;
                    current = this.item;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    }
                    // For instance, "#FF0000" tints the label background red.
                    cityView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(current.region)));
                } catch (Exception e) {
                    StringBuilder builder = new StringBuilder();
                    current = this.item;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    }
                    Log.i("DemoAppError", builder.append(current.region).append(" is not a color").toString());
                }
            }
        }
    }
}
