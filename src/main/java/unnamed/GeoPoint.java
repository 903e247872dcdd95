/*
 * A latitude and longitude pair written to a parcel as one header-framed record; CREATOR handles
 * reading.
 */
package unnamed;
import app.model.IndexedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

/** Геоточка */
public final class GeoPoint extends BaseParcelable {

	public static final Parcelable.Creator<GeoPoint> CREATOR = new IndexedParcelCreator(13);
	public double latitude, longitude;

	@Override
	public final void writeToParcel(Parcel out, int i) {
		int header = ParcelWriter.beginHeader(out, 20293);

		// Field numbers 2 and 3 identify each double within the header block.
		ParcelWriter.writeDouble(out, 2, this.latitude);
		ParcelWriter.writeDouble(out, 3, this.longitude);

		ParcelWriter.finishHeader(out, header);
	}
}
