/*
 * Holds one product's data as a Kotlin data class, so equality, hashing, copy and toString all
 * come from the constructor properties. Counts, ratings, prices and flags are all stored as
 * Strings, and many of them are nullable.
 */
package com.obnerix.android.fragments.product.classes

/**
 * Four properties have defaults (two empty ArrayLists and two false Booleans), so callers may
 * leave them out. Favorite is the only var, and changing it changes equals and hashCode results.
 */
data class ProductJson(
    val id: String,
    val name: String,
    val firm: String,
    val price: String?,
    val imagePath: String,
    val rlsImagePath: String,
    val showReview: String,
    val showDefer: String,
    val isRare: String?,
    val drugstoreWithRare: String,
    val ostParts: String,
    val isRecepture: String,
    val receptureMessage: String?,

    val reviewsCount: String,
    val avgRating: String,

    val cardId: String?,
    val cardTitle: String?,
    val cardVisible: String?,

    val salePercent: String?,
    val saleRub: String?,
    val salePrice: String?,

    val thumbnailCard: String?,

    val saleNumber: String?,
    val saleLabel: String?,
    val label: String?,
    val labelColor: String?,

    val labelKit: String?,
    val labelKitColor: String?,
    val discountKitIds: ArrayList<Int> = ArrayList(),
    val singleKitId: String?,
    val giftId: String?,
    val isGift: String?,
    var favorite: String,
    val defered: String,

    val reserveHidden: String?,

    val buttonLabel: String,

    val lenses: Boolean = false,
    val spheres: ArrayList<String> = ArrayList(),
    val deliveryWarning: String?,

    val segmentSale: Boolean = false,
    val segmentDate: String?
)
