/*
 * Holds one image path and carries it through a Parcel: writeToParcel writes only that string, and
 * the Parcel constructor reads it back into the same field.
 */
package com.obnerix.android.fragments.product.json;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import creators.DialogClickListener;

@Keep
public final class ProductImageGalleryJson implements Parcelable {
	public static final DialogClickListener CREATOR = new DialogClickListener();
	private String imagePath;
	
	public ProductImageGalleryJson(String imagePath) {
		this.imagePath = imagePath;
	}

	public final String getImagePath() {
		return this.imagePath;
	}
	
	public final void setImagePath(String str) {
		this.imagePath = str;
	}
	
	/**
	 * Zero says the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int i) {
		dest.writeString(this.imagePath);
	}
	
	/**
	 * Reads exactly one string to match the single writeString; any added field must be written
	 * and read in the same order.
	 */
	public ProductImageGalleryJson(Parcel parcel) {
		this(parcel.readString());
	}
}
