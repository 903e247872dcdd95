package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnerix.android.fragments.product.classes.ProductImageGalleryJson;

/** Parcelable.Creator of the gallery image model: the gallery list travels to ProductImageGalleryActivity. */
public final class ProductImageGalleryJsonCreator implements Parcelable.Creator<ProductImageGalleryJson> {
    @Override
    public ProductImageGalleryJson createFromParcel(Parcel parcel) {
        return new ProductImageGalleryJson(parcel);
    }

    @Override
    public ProductImageGalleryJson[] newArray(int size) {
        return new ProductImageGalleryJson[size];
    }
}
