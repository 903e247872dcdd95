/*
 * A Glide request listener that shows or hides a brand page banner depending on the load outcome.
 * Kind 0 drives the top banner, and any other kind drives the bottom banner. A successful load
 * makes the banner visible and a failed load removes it with GONE. Both callbacks return false so
 * Glide still updates the target as usual. They return true when the fragment's binding is null,
 * so the target is left alone once the view is gone.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageVisibilityListener implements RequestListener<Drawable> {
	public final int kind;
	public final BrandPageFragment owner;

	public ImageVisibilityListener(BrandPageFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final boolean onResourceReady(final Drawable drawable, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
		int i = this.kind;
		BrandPageFragment owner = this.owner;
		switch (i) {
			default: {
				Drawable d = (Drawable) drawable;
				// The getClass calls are null checks that throw NullPointerException on a null
				// target.
				target.getClass();
				if (dataSource != null) {
					FragmentBrandzoneBinding binding = owner.binding;
					if (binding == null) {
						return true;
					} else {
						((ShapeableImageView) binding.bottomBannerView).setVisibility(View.VISIBLE);
						return false;
					}
				} else {
					// A null data source also ends in NullPointerException.
					throw null;
				}
			}
			case 0: {
				Drawable d = (Drawable) drawable;
				target.getClass();
				if (dataSource != null) {
					FragmentBrandzoneBinding binding = owner.binding;
					if (binding == null) {
						return true;
					} else {
						((ShapeableImageView) binding.topBannerView).setVisibility(View.VISIBLE);
						return false;
					}
				} else {
					throw null;
				}
			}
		}
	}

	@Override
	public final boolean onLoadFailed(final GlideException viewHolder, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
		switch (this.kind) {
			default: {
				// Throws NullPointerException if Glide passes no exception.
				viewHolder.getClass();
				BrandPageFragment fragment = this.owner;
				FragmentBrandzoneBinding binding = fragment.binding;
				if (binding == null) {
					return true;
				} else {
					((ShapeableImageView) binding.bottomBannerView).setVisibility(View.GONE);
					return false;
				}
			}
			case 0: {
				viewHolder.getClass();
				BrandPageFragment fragment = this.owner;
				FragmentBrandzoneBinding binding = fragment.binding;
				if (binding == null) {
					return true;
				} else {
					((ShapeableImageView) binding.topBannerView).setVisibility(View.GONE);
					return false;
				}
			}
		}
	}
}
