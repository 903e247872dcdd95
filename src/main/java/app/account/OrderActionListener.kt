/*
 * Handles clicks on an order screen, picking the action from the mode fixed at construction. Mode
 * 0 goes back, mode 1 copies the shared OrderFragment.orderId to the clipboard, and any other
 * value asks the user to confirm before cancelling.
 */
package app.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.cart.DialogClickListener
import app.listeners.DialogClickHandler
import app.logging.ErrorLogger

class OrderActionListener(
    val fragment: OrderFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val order = OrderFragment.orderId
                try {
                    // Goes through the dispatcher so any registered back callbacks run;
                    // requireActivity throws when the fragment is detached, and the catch logs
                    // that instead of crashing.
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (throwable: Exception) {
                    ErrorLogger.log(throwable, "Back pressed exception ", "FieldcoError")
                }
            }
            1 -> {
                val order = OrderFragment.orderId
                val clipboard = fragment.requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The label only describes the clip; the copied text is the order ID exactly as
                // stored.
                val clip = ClipData.newPlainText("History Order Number", order)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(fragment.requireContext(), "Номер заказа скопирован", Toast.LENGTH_LONG).show()
            }
            else -> {
                val order = OrderFragment.orderId
                // An empty ID means there is no order, so no dialog appears and the click does
                // nothing.
                if (order != "") {
                    val builder = AlertDialog.Builder(fragment.requireActivity())
                    builder.setTitle("Предупреждение")
                    builder.setMessage("Вы действительно хотите отменить заказ ?")
                    // Only the positive button receives the fragment; the negative and neutral
                    // buttons both get DialogClickListener(8).
                    builder.setPositiveButton("Да",
                        DialogClickHandler(6, fragment))
                    builder.setNegativeButton("Нет",
                        DialogClickListener(8))
                    builder.setNeutralButton("Отмена", DialogClickListener(8))
                    builder.create().show()
                }
            }
        }
    }
}
