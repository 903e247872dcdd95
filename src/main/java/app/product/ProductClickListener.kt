package app.product

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.callbacks2.JsonObjectPostRequest
import app.catalog.DiscountKitFragment
import app.catalog.DrugstoreListFragment
import app.catalog.ErrorFeedbackFragment
import app.catalog.LoyaltyFragment
import app.catalog.ReviewsFragment
import app.catalog.SearchFragment
import app.helpers.capitalizeFirst
import app.helpers.getToken
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.obnerix.android.R
import org.json.JSONObject
import unnamed.CatalogFragment2
import unnamed.CatalogItem
import unnamed.ChooseDrugstoreFragment

/**
 * Clicks on the product screen; kind picks the action: 0 the track icon (pharmacies where the
 * product's arrival is awaited), 1 the phone button, 2 the reviews row, 3 the loyalty card, 4 the
 * error report button, 6 the discount kit button, 7 the search bar, 8 the action button of a lens
 * product with no sphere chosen; 5 and 9 the action button (the pharmacies that have the product,
 * each with its cart button, as the Java card's showDrugstores opens them), 10 that of a rare
 * product (the rare-modal-info answer: its notice, or the pharmacies that can order it).
 */
class ProductClickListener(val fragment: ProductFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                DrugstoreListFragment.dfmId = ProductFragment.productId
                open(DrugstoreListFragment(), "Drugstores")
            }
            1 -> fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (view as Button).text)))
            2 -> {
                ReviewsFragment.dfmId = ProductFragment.productId
                ReviewsFragment.productName = capitalizeFirst(fragment.product.name) ?: ""
                open(ReviewsFragment(), "Reviews")
            }
            3 -> {
                LoyaltyFragment.loyaltyId = fragment.product.cardId ?: "0"
                open(LoyaltyFragment(), "Loyalty")
            }
            4 -> {
                ErrorFeedbackFragment.productName = fragment.product.name
                ErrorFeedbackFragment.productFragment = fragment
                open(ErrorFeedbackFragment(), "Error Feedback")
            }
            6 -> open(DiscountKitFragment(), "DiscountKit")
            7 -> open(SearchFragment(), "Search")
            8 -> Toast.makeText(fragment.requireContext(), R.string.spheres_warning, Toast.LENGTH_LONG).show()
            5, 9 -> {
                CatalogFragment2.selectedTab = 0
                CatalogFragment2.pharmacyName = fragment.product.name
                ChooseDrugstoreFragment.rareProductId = ProductFragment.productId
                ChooseDrugstoreFragment.discountKitId = ""
                CatalogFragment2.cachedItems.add(CatalogItem(ChooseDrugstoreFragment.singleKitCount, "product", ProductFragment.productId, fragment.product.name))
                open(CatalogFragment2(), "ChooseDrugstoreFragment")
            }
            else -> {
                val handler = RareModalHandler(RareModalOpener(fragment), fragment)
                val request = JsonObjectPostRequest(Request.Method.GET, "https://api.pharmacy.example/v2/product-full-info/rare-modal-info?token=" + getToken(fragment.requireActivity()), JSONObject(), handler, handler)
                request.retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
                request.tag = "product"
                fragment.queue.add(request)
            }
        }
    }

    private fun open(screen: Fragment, tag: String) {
        val transaction = fragment.parentFragmentManager.beginTransaction()
        transaction.setTransition(4097)
        transaction.replace(R.id.content_wrapper, screen, null)
        transaction.addToBackStack(tag)
        transaction.commit()
    }
}
