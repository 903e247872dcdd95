package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnerix.android.fragments.product.json.ProductImageGalleryJson;

/** Parcelable.Creator of the (json package) gallery image model, under the name its CREATOR field gives. */
public final class DialogClickListener implements Parcelable.Creator<ProductImageGalleryJson> {
    @Override
    public ProductImageGalleryJson createFromParcel(Parcel parcel) {
        return new ProductImageGalleryJson(parcel);
    }

    @Override
    public ProductImageGalleryJson[] newArray(int size) {
        return new ProductImageGalleryJson[size];
    }
}
