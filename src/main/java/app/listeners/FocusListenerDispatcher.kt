/*
 * Runs one of two focus behaviours, chosen by kind. For kind 0 the target is MainActivity: on
 * focus gain, unless either search flag is set, it forces the soft keyboard up and opens
 * SearchFragment2 in main_fragment_container on the back stack. Any other kind treats target as
 * DrugstoreDialogFragment. There, focus gain reveals the list card, and the arrow icon switches
 * between two drawables as focus is gained or lost.
 */
package app.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.catalog.DeliveryAddressFragment
import app.catalog.SearchFragment2
import app.cart.dialog.DrugstoreDialogFragment
import com.obnerix.android.MainActivity
import com.obnerix.android.R

class FocusListenerDispatcher(val kind: Int, val target: Any) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val target = target as MainActivity
                if (hasFocus and SearchFragment2.searchActive.not() and DeliveryAddressFragment.searchActive.not()) {
                    val inputManager: InputMethodManager?
                    inputManager =
                        target.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    with(target.supportFragmentManager.beginTransaction()) {
                        setTransition(4097)
                        replace(R.id.main_fragment_container, SearchFragment2(), null)
                        addToBackStack("Search suggestions")
                        commit()
                        // commit only schedules the transaction, but the flag is set at once. A
                        // second focus event arriving before the transaction runs therefore fails
                        // the guard and does not push another search fragment.
                        SearchFragment2.searchActive = true
                    }
                }
            }

            else -> {
                (target as DrugstoreDialogFragment).run {
                    if (hasFocus) {
                        if (binding.listCard.visibility != View.VISIBLE) {
                            binding.listCard.visibility = View.VISIBLE
                        }
                    }
                    if (hasFocus) {
                        binding.arrowIcon.setImageResource(R.drawable.ic_eye)
                    } else {
                        binding.arrowIcon.setImageResource(R.drawable.ic_lock)
                    }
                }
            }
        }
    }
}
