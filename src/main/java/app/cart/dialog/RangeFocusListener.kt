/*
 * Clamps ProductFilterFragment's two price range inputs when they lose focus, with clickId
 * choosing which input. Branch 0 keeps its value between columnCount and rowCount and stores it as
 * pageNumber. The other branch keeps its value between that pageNumber and pageSize and stores it
 * as rowCount, so the value stored by each input bounds the other.
 */
package app.cart.dialog

import android.view.View
import android.widget.EditText

class RangeFocusListener(f: ProductFilterFragment, clickId: Int) : View.OnFocusChangeListener {

    private var callingFragment: ProductFilterFragment = f
    private var clickId = 0

    init {
        this.clickId = clickId
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (clickId) {
            0 -> {
                // Acts only on focus loss; an empty input is left as it is, and nothing is stored.
                if (!hasFocus) {
                    val editText = view as EditText
                    if (editText.text.isNotEmpty()) {
                        var currentPage =
                            callingFragment.binding.minPriceInput.text.toString().toIntOrNull() ?: Int.MAX_VALUE
                        // Clamps into [columnCount, rowCount], e.g. with 100 and 500, an input of
                        // 50 becomes 100 and 900 becomes 500.
                        // A number too large for an Int, as 99999999999, is clamped as the largest.
                        if (currentPage < callingFragment.columnCount) {
                            currentPage = callingFragment.columnCount
                            editText.setText("$currentPage")
                        } else if (currentPage > callingFragment.rowCount) {
                            currentPage = callingFragment.rowCount
                            editText.setText("$currentPage")
                        }
                        // Stored even when no clamping happened, so it becomes the lower bound for
                        // the other branch.
                        callingFragment.pageNumber = currentPage
                    }
                }
            }
            else -> {
                if (!hasFocus) {
                    if (callingFragment.binding.maxPriceInput.text.isNotEmpty()) {
                        // For example, with pageNumber 100 and pageSize 500, an input of 50
                        // becomes 100, 700 becomes 500, and text beyond the Int range becomes 500.
                        var col =
                            callingFragment.binding.maxPriceInput.text.toString().toIntOrNull() ?: Int.MAX_VALUE
                        if (col < callingFragment.pageNumber) {
                            col = callingFragment.pageNumber
                            (view as EditText).setText("$col")
                        } else if (col > callingFragment.pageSize) {
                            col = callingFragment.pageSize
                            (view as EditText).setText("$col")
                        }
                        // This becomes the upper bound that branch 0 uses on its next focus loss.
                        callingFragment.rowCount = col
                    }
                }
            }
        }
    }
}
