/*
 * Describes one product info section with its title, collapsed state, text blocks and extra
 * images; @Keep preserves it.
 */
package com.obnerix.android.fragments.product.json

import androidx.annotation.Keep

@Keep
data class ProductInfoJson(
    val collapsed: Boolean,
    val title: String,
    val content: List<ProductInfoContentJson>,
    val additionalImages: List<ProductInfoAdditionalImagesJson>
)
