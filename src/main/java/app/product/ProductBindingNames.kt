/*
 * Gives the product screen's own names to the views of MainScreenBinding2 and of the nested
 * PairTextBinding, as top-level extension properties in app.product. Each property has only a
 * getter and no backing field, so it keeps no state and every read returns the binding field's
 * current value. Code in other packages sees these names only after importing them.
 */
package app.product

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.binding.MainScreenBinding2
import app.ui.binding.PairTextBinding
import com.google.android.material.tabs.TabLayout
import com.obnerix.android.global.CustomExpandableListView

/**
 * The product screen's names for the views of its binding (MainScreenBinding2, built in
 * ProductFragment.onCreateView): each name reads the field that its constructor argument fills.
 */
val MainScreenBinding2.actionButton: Button get() = saveButton
/**
 * Renaming or retyping a binding field needs a change only in the matching getter here. The
 * declared type must stay the field's type or a supertype, or this line fails to compile.
 */
val MainScreenBinding2.drugstoresList: RecyclerView get() = itemList
val MainScreenBinding2.messageText: TextView get() = titleText
val MainScreenBinding2.cardImage: AppCompatImageView get() = iconImage
val MainScreenBinding2.cardTitle: TextView get() = statusText
val MainScreenBinding2.cardLayout: ConstraintLayout get() = bottomSheet
val MainScreenBinding2.secondaryButton: Button get() = cancelButton
val MainScreenBinding2.productInfoList: CustomExpandableListView get() = expandableList
/**
 * labels returns the nested PairTextBinding, and the two getters at the end of the file chain from
 * it: binding.labels.labelKitText reads binding.pairBinding.firstText.
 */
val MainScreenBinding2.labels: PairTextBinding get() = pairBinding
val MainScreenBinding2.addressIcon: AppCompatImageView get() = closeImage
val MainScreenBinding2.availabilityLayout: LinearLayoutCompat get() = leftGroup
val MainScreenBinding2.priceLayout: LinearLayoutCompat get() = rightGroup
val MainScreenBinding2.deliveryWarningLayout: LinearLayoutCompat get() = centerGroup
val MainScreenBinding2.deliveryWarningText: TextView get() = labelOne
val MainScreenBinding2.firmText: TextView get() = labelTwo
val MainScreenBinding2.descriptionTitle: TextView get() = labelThree
val MainScreenBinding2.emptyGalleryImage: AppCompatImageView get() = arrowImage
val MainScreenBinding2.galleryPager: ViewPager get() = viewPager
val MainScreenBinding2.priceText: TextView get() = footerText
val MainScreenBinding2.quantityLayout: LinearLayoutCompat get() = footerGroup
val MainScreenBinding2.reviewsCountText: TextView get() = ratingLabel
val MainScreenBinding2.productLayout: LinearLayoutCompat get() = ratingGroup
val MainScreenBinding2.reviewsLayout: ConstraintLayout get() = contentLayout
val MainScreenBinding2.spheresList: RecyclerView get() = gridList
val MainScreenBinding2.spheresLayout: LinearLayoutCompat get() = rootView
val MainScreenBinding2.favoriteImage: AppCompatImageView get() = badgeImage
val MainScreenBinding2.nameText: TextView get() = timeText
val MainScreenBinding2.reserveHintText: TextView get() = dateText
val MainScreenBinding2.salePriceText: TextView get() = locationText
/**
 * galleryDots and galleryPager only name their views. Nothing in these getters links the tabs to
 * the pager.
 */
val MainScreenBinding2.galleryDots: TabLayout get() = tabs

val PairTextBinding.labelKitText: TextView get() = firstText
/**
 * Like labelKitText, this reads the PairTextBinding it is called on, not the screen binding
 * itself.
 */
val PairTextBinding.labelText: TextView get() = secondText
