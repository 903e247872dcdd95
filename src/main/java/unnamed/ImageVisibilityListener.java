package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageVisibilityListener implements ResultFilter {
	public final int kind;
	public final BrandPageFragment owner;

	public ImageVisibilityListener(BrandPageFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final boolean onEvent(final Object drawable, final int dataSource, final Object target) {
		int i = this.kind;
		BrandPageFragment owner = this.owner;
		switch (i) {
			default: {
				Drawable d = (Drawable) drawable;
				target.getClass();
				if (dataSource != 0) {
					ProductsLayout binding = owner.binding;
					if (binding == null) {
						return true;
					} else {
						((ShapeableImageView) binding.secondaryImage).setVisibility(View.VISIBLE);
						return false;
					}
				} else {
					throw null;
				}
			}
			case 0: {
				Drawable d = (Drawable) drawable;
				target.getClass();
				if (dataSource != 0) {
					ProductsLayout binding = owner.binding;
					if (binding == null) {
						return true;
					} else {
						((ShapeableImageView) binding.primaryImage).setVisibility(View.VISIBLE);
						return false;
					}
				} else {
					throw null;
				}
			}
		}
	}

	@Override
	public final boolean shouldHandle(final ViewHolder viewHolder) {
		switch (this.kind) {
			default: {
				viewHolder.getClass();
				BrandPageFragment fragment = this.owner;
				ProductsLayout binding = fragment.binding;
				if (binding == null) {
					return true;
				} else {
					((ShapeableImageView) binding.secondaryImage).setVisibility(View.GONE);
					return false;
				}
			}
			case 0: {
				viewHolder.getClass();
				BrandPageFragment fragment = this.owner;
				ProductsLayout binding = fragment.binding;
				if (binding == null) {
					return true;
				} else {
					((ShapeableImageView) binding.primaryImage).setVisibility(View.GONE);
					return false;
				}
			}
		}
	}
}
