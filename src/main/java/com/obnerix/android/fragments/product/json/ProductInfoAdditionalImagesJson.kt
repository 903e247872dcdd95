/*
 * Holds one extra product image path; @Keep stops R8 renaming or removing it.
 */
package com.obnerix.android.fragments.product.json

import androidx.annotation.Keep

@Keep
data class ProductInfoAdditionalImagesJson(
    val imagePath: String
)
