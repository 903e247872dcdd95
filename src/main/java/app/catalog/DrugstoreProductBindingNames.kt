/*
 * Gives the generic ProfileBinding fields role names through read-only extension getters, which
 * hold no state and read the field again, casting where needed, on each access.
 */
package app.catalog

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ProfileBinding

/**
 * DrugstoreProductFragment's names for the views of a pharmacy's product row (ProfileBinding, as
 * ProductViewHolder2 reads the same row).
 */
val ProfileBinding.priceText: TextView get() = fifthView as TextView
val ProfileBinding.salePriceText: View get() = sixthView
val ProfileBinding.addButton: Button get() = actionButton
/**
 * Each cast throws ClassCastException when the bound view is of another type.
 */
val ProfileBinding.reserveButton: Button get() = thirdCard as Button
val ProfileBinding.expiryIcon: AppCompatImageView get() = fourthView as AppCompatImageView
val ProfileBinding.stockIndicator: LinearLayoutCompat get() = seventhView as LinearLayoutCompat
val ProfileBinding.StockWrapper: ConstraintLayout get() = containerLayout as ConstraintLayout
val ProfileBinding.availabilityText: TextView get() = titleText
/**
 * These four are the bars that applyStockColors paints; stockLevel2 to stockLevel4 are typed as
 * View, so it casts them to CardView before colouring.
 */
val ProfileBinding.stockLevel1: CardView get() = primaryCard
val ProfileBinding.stockLevel2: View get() = listContainer
val ProfileBinding.stockLevel3: View get() = firstCard
val ProfileBinding.stockLevel4: View get() = secondCard
