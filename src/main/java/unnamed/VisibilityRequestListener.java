/*
 * Reacts to Glide image loads by showing or hiding the view that holds the image; kind chooses how
 * target is cast and which view changes. On success, kind 1 hides the fragment banner, kinds 4, 5
 * and any value outside 0 to 5 make their view visible, and kinds 0, 2 and 3 change nothing. On
 * failure every kind hides its view, and kind 1 also clears the banner image. Both callbacks
 * return false, so Glide still runs its own handling.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class VisibilityRequestListener implements RequestListener {
    /**
     * Must match target's type: 0 ChatViewHolder, 1 CheckMainFragment, 2 PrizeHolder, 3
     * StepHolder, 4 ProductFragment, 5 AppCompatImageView, other PromocodeViewHolder. A mismatch
     * throws ClassCastException when a branch that casts it runs.
     */
    public final int kind;
    public final Object target;

    public VisibilityRequestListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // RequestListener
    public final boolean onResourceReady(Object obj, Object model, Target obj2, DataSource i, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                // Every success branch null-checks the Glide target through getClass() and throws
                // NullPointerException when the data source is null. The resource is cast to
                // Drawable, so another resource type throws ClassCastException.
                obj2.getClass();
                if (i == null) {
                    throw null;
                }
                break;
            case 1:
                Drawable drawable2 = (Drawable) obj;
                obj2.getClass();
                if (i == null) {
                    throw null;
                }
                CheckMainFragment checkMainFragment = (CheckMainFragment) this.target;
                checkMainFragment.hideBanner();
                break;
            case 2:
                Drawable drawable3 = (Drawable) obj;
                obj2.getClass();
                if (i == null) {
                    throw null;
                }
                break;
            case 3:
                Drawable drawable4 = (Drawable) obj;
                obj2.getClass();
                if (i == null) {
                    throw null;
                }
                break;
            case 4:
                Drawable drawable5 = (Drawable) obj;
                obj2.getClass();
                if (i == null) {
                    throw null;
                }
                ProductFragment productFragment = (ProductFragment) this.target;
                productFragment.binding.getClass();
                // 0 is View.VISIBLE, so the gift banner appears only once its image has loaded.
                productFragment.binding.giftBlockBanner.setVisibility(0);
                break;
            case 5:
                Drawable drawable6 = (Drawable) obj;
                obj2.getClass();
                if (i == null) {
                    throw null;
                }
                ((AppCompatImageView) this.target).setVisibility(0);
                break;
            default:
                Drawable drawable7 = (Drawable) obj;
                obj2.getClass();
                if (i == null) {
                    throw null;
                }
                ((PromocodeViewHolder) this.target).icon.setVisibility(View.VISIBLE);
                break;
        }
        // Returning false lets Glide go on to deliver the drawable to its target.
        return false;
    }

    @Override // RequestListener
    public final boolean onLoadFailed(GlideException downloadResult, Object model, Target target, boolean isFirstResource) {
        // Throws NullPointerException if Glide passes no exception.
        downloadResult.getClass();
        switch (this.kind) {
            case 0:
                ChatViewHolder homeViewHolder = (ChatViewHolder) this.target;
                homeViewHolder.avatar.setVisibility(8);
                return false;
            case 1:
                CheckMainFragment checkMainFragment = (CheckMainFragment) this.target;
                checkMainFragment.hideBanner();
                AuthFragmentBinding authFragmentBinding = checkMainFragment.binding;
                // With no binding only hideBanner runs; otherwise the banner image is also
                // cleared.
                if (authFragmentBinding == null) {
                    return false;
                }
                authFragmentBinding.banner.setImageDrawable(null);
                return false;
            case 2:
                ((PrizeHolder) this.target).prizeImage.setVisibility(View.GONE);
                return false;
            case 3:
                ((StepHolder) this.target).icon.setVisibility(View.GONE);
                return false;
            case 4:
                ProductFragment productFragment = (ProductFragment) this.target;
                productFragment.binding.getClass();
                // 8 is View.GONE, the same state the other failure branches set.
                productFragment.binding.giftBlockBanner.setVisibility(8);
                return false;
            case 5:
                ((AppCompatImageView) this.target).setVisibility(8);
                return false;
            default:
                ((PromocodeViewHolder) this.target).icon.setVisibility(View.GONE);
                return false;
        }
    }
}
