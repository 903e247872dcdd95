/*
 * Carries a product warning's title, background colour and redirect flag.
 */
package com.obnerix.android.json_objects

import androidx.annotation.Keep

@Keep
data class ProductWarningItem(
    val title: String,
    val backgroundColor: String,
    val redirect: Boolean
)
