/*
 * Holds one image path and carries it through a Parcel: writeToParcel writes the single string,
 * and the Parcel constructor reads it back in the same order.
 */
package com.obnerix.android.fragments.product.classes;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ProductImageGalleryJsonCreator;

public final class ProductImageGalleryJson implements Parcelable {
	/**
	 * Android's Parcelable mechanism looks up this public CREATOR field when unparcelling.
	 */
	public static final ProductImageGalleryJsonCreator CREATOR = new ProductImageGalleryJsonCreator();
	private String imagePath;

	public ProductImageGalleryJson(Parcel parcel) {
		this(parcel.readString());
	}

	@Override
	public int describeContents() {
		// No file descriptors or other special contents are held.
		return 0;
	}

	public final String getImagePath() {
		return imagePath;
	}

	public final void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(imagePath);
	}

	public ProductImageGalleryJson(String imagePath) {
		this.imagePath = imagePath;
	}
}
