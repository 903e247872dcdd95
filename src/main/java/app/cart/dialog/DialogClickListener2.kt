/*
 * Handles clicks in the product filter dialog, with clickId choosing the action: 0 and 1 only
 * dismiss the dialog, 2 clears all price and filter selections, 3 applies the typed prices and the
 * pending filters, and any other value toggles the price section. Branches 2 and 3 both write the
 * shared state in AppConstants, dismiss the dialog, set the filter screen flag and then detach and
 * reattach ProductFilterFragment.appState so it redraws from that state.
 */
package app.cart.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import unnamed.AppConstants

class DialogClickListener2(f: ProductFilterFragment, clickId: Int) : View.OnClickListener {

    private var callingFragment: ProductFilterFragment = f
    /**
     * Starts at 0 and is then set from the constructor argument in init; no code here changes it
     * afterwards.
     */
    private var clickId = 0

    init {
        this.clickId = clickId
    }

    override fun onClick(view: View) {
        when (clickId) {
            0 -> callingFragment.dialog!!.dismiss()
            1 -> callingFragment.dialog!!.dismiss()
            2 -> {
                // -1 stands for no bound, the same value branch 3 stores for a blank or invalid
                // input.
                AppConstants.priceFrom = -1
                AppConstants.priceTo = -1
                AppConstants.filterValues.clear()
                ProductFilterFragment.appliedFilters.clear()
                callingFragment.dialog!!.dismiss()
                ProductFilterFragment.setFilterScreenFlag()
                // Detach and attach are committed as separate transactions, so appState's view is
                // destroyed and then built again from the cleared state.
                val fft = callingFragment.parentFragmentManager.beginTransaction()
                fft.detach(ProductFilterFragment.appState)
                fft.commit()
                val fft1 = callingFragment.parentFragmentManager.beginTransaction()
                fft1.attach(ProductFilterFragment.appState)
                fft1.commit()
            }
            3 -> {
                val inputMethodManager: InputMethodManager = callingFragment.requireActivity()
                    .getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the soft keyboard for this fragment's window before the inputs are read.
                inputMethodManager.hideSoftInputFromWindow(
                    callingFragment.requireView().windowToken,
                    0)
                // Clearing focus runs any focus-change listener on the inputs before their text is
                // read below.
                callingFragment.binding.minPriceInput.clearFocus()
                callingFragment.binding.maxPriceInput.clearFocus()
                val priceFrom = callingFragment.binding.minPriceInput.text.toString()
                val priceTo = callingFragment.binding.maxPriceInput.text.toString()
                // For example, "250" stores 250, while a blank field stores -1.
                if (priceFrom != "") {
                    AppConstants.filtersEnabled
                    // toIntOrNull gives null for text that is not a valid Int, such as
                    // a number above 2147483647, and that is then stored as no bound.
                    AppConstants.priceFrom = priceFrom.toIntOrNull() ?: -1
                } else AppConstants.priceFrom = -1
                if (priceTo != "") {
                    AppConstants.priceTo = priceTo.toIntOrNull() ?: -1
                } else AppConstants.priceTo = -1
                AppConstants.filterValues.clear()
                // filterValues receives the elements of appliedFilters but stays a separate list.
                AppConstants.filterValues.addAll(ProductFilterFragment.appliedFilters)
                callingFragment.dialog!!.dismiss()
                ProductFilterFragment.setFilterScreenFlag()
                // Same detach and reattach as in branch 2, so appState is rebuilt with the newly
                // applied prices and filters.
                val fft = callingFragment.parentFragmentManager.beginTransaction()
                fft.detach(ProductFilterFragment.appState)
                fft.commit()
                val fft1 = callingFragment.parentFragmentManager.beginTransaction()
                fft1.attach(ProductFilterFragment.appState)
                fft1.commit()
            }
            else -> {
                // Toggles the price section: "price" is kept in selectedFilterKeys while the
                // section is collapsed, and the arrow is turned 180 degrees while it is open.
                if (callingFragment.binding.priceContainer.visibility != View.VISIBLE) {
                    callingFragment.binding.priceContainer.visibility = View.VISIBLE
                    ProductFilterFragment.selectedFilterKeys.remove("price")
                    callingFragment.binding.priceArrow.rotation = 180f
                } else {
                    callingFragment.binding.priceContainer.visibility = View.GONE
                    ProductFilterFragment.selectedFilterKeys.add("price")
                    callingFragment.binding.priceArrow.rotation = 0f
                }
            }
        }
    }
}
