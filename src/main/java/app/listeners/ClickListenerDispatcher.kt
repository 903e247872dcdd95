/*
 * Runs one of a fixed set of click actions, chosen by the integer kind and applied to a single
 * target object. The only method, onClick, switches on kind and casts target to the type that
 * branch expects. Many branches call back navigation through the activity's
 * OnBackPressedDispatcher and log any exception. The rest finish or restart activities, pop named
 * back-stack entries, show a snackbar or toast, start activities for a result, or flip static
 * companion flags and then refresh the adapter that reads them.
 */
package app.listeners

import androidx.fragment.app.FragmentManager
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.account.AccountFragment
import app.account.VirtualCardFragment
import app.adapter.CityFragment
import app.adapter.MultiViewAdapter as ProductSpheresAdapter
import app.adapter.RegionFragment
import unnamed.ConfirmationFragment
import app.cart.MultiTypeAdapter
import app.cart.MultiViewAdapter
import app.cart.ProductImageFragment
import app.cart.ProductDetailFragment
import app.cart.ProductViewHolder2
import app.cart.StockViewHolder
import app.cart.dialog.ItemListDialog
import app.catalog.CatalogSecondFragment
import app.catalog.CatalogThirdFragment
import app.catalog.GroupSaleFragment
import app.catalog.HomeFragment
import app.catalog.InfoPageFragment
import app.catalog.LoyaltyFragment
import app.catalog.MainPageFragment
import app.catalog.MultiCallback
import app.catalog.PageAppFragment
import app.catalog.PageFragment
import app.catalog.PolicyFragment
import app.catalog.PromoFragment
import app.catalog.PromoPointsFragment
import app.catalog.PromoSubcatalogFragment
import app.catalog.SearchFragment
import app.catalog.PromoPageFragment
import app.dispatch.DispatchHandler
import app.helpers.SessionManager
import app.helpers.isUserLoggedIn
import app.helpers.openMarketPage
import app.logging.ErrorLogger
import app.model.ProductListing
import app.product.RareModalOpener
import app.product.ProductFragment
import com.obnerix.android.AuthActivity
import com.obnerix.android.BarcodeActivity
import com.obnerix.android.MainActivity
import com.obnerix.android.ProductImageGalleryActivity
import com.obnerix.android.R
import com.obnerix.android.RefreshActivity
import com.obnerix.android.RefreshCapActivity
import com.obnerix.android.RestoreActivity
import com.obnerix.android.Splash
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar

/**
 * Each instance is bound to one action. kind picks the branch in onClick, and target must be of
 * the type that branch casts to. For example, kind 3 needs a RefreshActivity, and the same kind
 * with any other target throws ClassCastException on click.
 */
class ClickListenerDispatcher(val kind: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as AuthActivity
                // Only the back dispatch is inside the try, so an exception there is logged
                // through ErrorLogger instead of escaping the click handler. Every back-navigation
                // branch below repeats this pattern.
                try {
                    activity.onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e, "Back pressed exception ", "ExampleAppError")
                }
            }

            1 -> (target as BarcodeActivity).finish()
            2 -> (target as ProductImageGalleryActivity).finish()
            3 -> {
                target as RefreshActivity
                openMarketPage(target)
            }

            4 -> {
                target as RefreshCapActivity
                target.startActivity(Intent(target, Splash::class.java));
                // Splash is started before this activity finishes, so Splash becomes the visible
                // screen once this one closes.
                target.finish()
            }

            5 -> {
                val activity = target as RestoreActivity
                try {
                    activity.onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e, "Back pressed exception ", "ExampleAppError")
                }
            }

            6 -> {
                val fragment = target as CityFragment
                try {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached. That exception lands in the catch and is only logged.
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e, "Back pressed exception ", "ExampleAppError")
                }
            }

            7 -> {
                val fragment = target as RegionFragment
                try {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e, "Back pressed exception ", "ExampleAppError")
                }
            }

            8 -> (target as MaterialDatePicker<*>).dismiss()

            // The view holder's itemView anchors the snackbar. The message is a fixed literal, not
            // a string resource.
            9 -> Snackbar.make((target as StockViewHolder).itemView, "Данный товар имеет срок годности менее 3 месяцев", Snackbar.LENGTH_LONG).show()

            10 -> {
                target as MultiViewAdapter
                // v is dereferenced with !!, so this branch needs a non-null clicked view, and the
                // toast takes its context from that view.
                Toast.makeText(v!!.context, R.string.product_not_in_storage, Toast.LENGTH_LONG)
                    .show()
            }

            11 -> {
                // item.id and the companion field ProductDetailFragment.cachedId must both be
                // non-null at click time, and the parent fragment must be a ProductFragment, or
                // this throws.
                target as ProductDetailFragment
                (target.parentFragment as ProductFragment).openProduct(
                    target.item.id!!,
                    9,
                    ProductDetailFragment.cachedId!!
                )
            }

            12 -> {
                target as MultiTypeAdapter
                // The HomeFragment is reached through two casts: the adapter's listener must be a
                // DispatchHandler, and that handler's own target must be the HomeFragment.
                val parent = (target.listener as DispatchHandler).target as HomeFragment
                // A logged-in user gets VirtualCardFragment swapped into content_wrapper on the
                // parent's fragment manager, with a back-stack entry, and currentSection set to
                // Account. Anyone else is sent to AuthActivity for a result under
                // AccountFragment.requestCode.
                if (isUserLoggedIn(parent.requireContext())) {
                    val builder = parent.getParentFragmentManager().beginTransaction()
                    builder.setTransition(4097)
                    builder.replace(R.id.content_wrapper, VirtualCardFragment(), null)
                    builder.addToBackStack("AccountAuthFragment")
                    builder.commit()
                    MainActivity.currentSection = "Account"
                } else {
                    // verificationEnabled is a static field, so clearing it here changes it for
                    // every later reader until something sets it back.
                    ConfirmationFragment.verificationEnabled = false
                    parent.startActivityForResult(
                        Intent(parent.requireContext(), AuthActivity::class.java),
                        AccountFragment.requestCode
                    )
                }
            }

            13 -> {
                target as ProductSpheresAdapter
                val opener = target.callback as RareModalOpener
                // showAll is shared by every ProductSpheresAdapter instance. It is set before
                // notifyDataSetChanged so that the rebind reads the new value. The adapter
                // notified is the fragment's, reached through the callback cast to
                // RareModalOpener.
                ProductSpheresAdapter.showAll = true
                val productSpheresAdapter = opener.fragment.productSpheresAdapter
                productSpheresAdapter.notifyDataSetChanged()
            }

            14 -> {
                target as MultiTypeAdapter
                val multiCallback = target.listener as MultiCallback
                val items = ItemListDialog.items
                // Toggles every item's sequence between 0 and 1: if any checked item is 0, all
                // become 1; otherwise all become 0. For [1, 0, 1], index 1 is checked and is 0, so
                // all become 1. For [1, 1, 0], only indices 0 and 1 are checked and neither is 0,
                // so all become 0. With fewer than two items the check range is empty, so all
                // become 0.
                var hasZero = false
                // the last entry is left out of this check
                for (index in 0..items.size - 2) {
                    if ((items[index] as ProductListing).sequence == 0)
                        hasZero = true
                }
                if (hasZero) {
                    for (index in items.indices) {
                        (items[index] as ProductListing).sequence = 1
                    }
                } else {
                    for (index in items.indices) {
                        (items[index] as ProductListing).sequence = 0
                    }
                }
                val parent = multiCallback.owner as ItemListDialog
                // items is the companion list of ItemListDialog, changed in place. Redrawing the
                // dialog's adapter makes the new sequences visible.
                parent.binding.contentLayout.visibility = View.GONE
                val receptureItemsAdapter = parent.receptureItemsAdapter
                receptureItemsAdapter.notifyDataSetChanged()
            }

            15 -> {
                target as ProductImageFragment
                // Because the call is made on the fragment, the result for request code 1 is
                // delivered to this fragment's onActivityResult.
                target.startActivityForResult(Intent(
                    target.requireContext(),
                    ProductImageGalleryActivity::class.java
                ), 1)
            }

            16 -> Snackbar.make((target as ProductViewHolder2).itemView, "Данный товар имеет срок годности менее 3 месяцев", Snackbar.LENGTH_LONG).show()

            17 -> {
                val fragment = target as PolicyFragment
                try {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e, "Back pressed exception ", "ExampleAppError")
                }
            }

            18 -> {
                val fragment = target as PageFragment
                try {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e, "Back pressed exception ", "ExampleAppError")
                }
            }

            19 -> {
                val fragment = target as PromoFragment
                try {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e, "Back pressed exception ", "ExampleAppError")
                }
            }

            // Pops the most recent entry named Catalog Second and everything above it from the
            // parent fragment manager. The name must match the one used when that entry was added.
            20 -> (target as CatalogSecondFragment).getParentFragmentManager().popBackStack("Catalog Second", FragmentManager.POP_BACK_STACK_INCLUSIVE)

            21 -> (target as CatalogThirdFragment).getParentFragmentManager().popBackStack("Catalog Third", FragmentManager.POP_BACK_STACK_INCLUSIVE)

            22 -> {
                val fragment = target as GroupSaleFragment
                try {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e, "Back pressed exception ", "ExampleAppError")
                }
            }

            23 -> {
                val fragment = target as LoyaltyFragment
                try {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e, "Back pressed exception ", "ExampleAppError")
                }
            }

            24 -> {
                val fragment = target as MainPageFragment
                try {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e, "Back pressed exception ", "ExampleAppError")
                }
            }

            25 -> {
                val fragment = target as PageAppFragment
                try {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e, "Back pressed exception ", "ExampleAppError")
                }
            }

            26 -> {
                val fragment = target as InfoPageFragment
                try {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e, "Back pressed exception ", "ExampleAppError")
                }
            }

            27 -> {
                val fragment = target as PromoPointsFragment
                try {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e, "Back pressed exception ", "ExampleAppError")
                }
            }

            28 -> {
                val fragment = target as PromoSubcatalogFragment
                try {
                    fragment.requireActivity().onBackPressedDispatcher
                        .onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e, "Back pressed exception ", "ExampleAppError")
                }
            }

            else -> {
                // Any kind outside 0 to 28 lands here and needs a PromoPageFragment. The view mode
                // and the restored search query are set inside the try, so a failure in either
                // skips the back press and is only logged.
                val fragment = target as PromoPageFragment
                try {
                    SessionManager.getItemViews().mode = 1
                    SearchFragment.searchQuery = SearchFragment.lastSearchQuery
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    ErrorLogger.log(e, "Back pressed exception ", "ExampleAppError")
                }
            }
        }
    }

}
