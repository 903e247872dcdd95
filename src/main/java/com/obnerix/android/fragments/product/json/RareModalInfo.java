/*
 * An immutable pair of a status string and a content string, both set once in the constructor.
 */
package com.obnerix.android.fragments.product.json;

import androidx.annotation.Keep;

@Keep
public final class RareModalInfo {
	private final String content;
	private final String status;

	/**
	 * The first argument becomes status and the second content, so argument order matters.
	 */
	public RareModalInfo(String str, String str2) {
		this.status = str;
		this.content = str2;
	}

	public final String getContent() {
		return this.content;
	}

	public final String getStatus() {
		return this.status;
	}
}
