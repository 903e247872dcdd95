/*
 * Holds a latitude and longitude pair and writes it into a Parcel as double fields 1 and 2, inside
 * a header that ParcelWriter opens and closes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoPoint2 extends BaseParcelable {
	public static final Parcelable.Creator<GeoPoint2> CREATOR = new ParcelableCreator(12);
	public final double latitude;
	public final double longitude;

	public GeoPoint2(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int start = ParcelWriter.beginHeader(dest, 20293);
		ParcelWriter.writeDouble(dest, 1, latitude);
		ParcelWriter.writeDouble(dest, 2, longitude);
		// Must come after both writes, since it closes the header begun at start.
		ParcelWriter.endHeader(dest, start);
	}
}
