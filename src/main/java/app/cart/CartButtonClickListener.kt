/*
 * Handles taps on a stock row's cart button, using the button's current text to choose between
 * adding and removing. While the button shows "В корзину", the tap either opens gift selection
 * through the adapter's listener, or checks the pharmacy's cart quantity against the session limit
 * and then passes the stock to the adapter's bindDeliveryStock. For any other text, the tap
 * deletes the matching row from CartDatabase, decrements the shared cartCount, refreshes the
 * MainActivity cart badge and resets the button to its add label and tint.
 */
package app.cart

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import unnamed.AppConstants
import app.database.CartDatabase
import app.helpers.SessionManager
import unnamed.AppConstants.cartCount
import app.ui.binding2.ViewBindingHolder
import com.obnerix.android.MainActivity
import com.obnerix.android.json_objects.DeliveryStock
import com.obnerix.android.json_objects.DeliveryStockMain

/** The cart badge that the adapter keeps for mode 0 (MainActivity.cartBadge). */
private val MultiViewAdapter.budgeBinding get() = (activity as MainActivity).cartBadge

class CartButtonClickListener(
    private val holder: StockViewHolder,
    private val giftProducts: List<*>,
    private val fragment: MultiViewAdapter,
    private val items: DeliveryStockMain,
    private val stock: DeliveryStock,
    private val database: CartDatabase
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The button text doubles as state: the "В корзину" label means the item is not yet in the
        // cart, and any other text means it is.
        if(holder.cartButton.text == "В корзину"){
            try {
                // When gifts are offered, the choice goes to the adapter's listener, which must be
                // a ViewBindingHolder; otherwise the cast throws a ClassCastException, which the
                // catch below does not handle.
                if(giftProducts.size != 0){
                    (fragment.listener as ViewBindingHolder).chooseGift(items)
                } else {
                    /** проверим не попытаемся ли мы добавить больше от допустимого ****/
                    val cartQuantity = database.getDrugstoreQuantity(stock.drugstoreId.toInt())
                    // The adapter's minimum quantity is added, or 1 when none is set. For example,
                    // 4 already in the cart with a minimum of 2 gives 6, which must not exceed the
                    // limit count for the add to go ahead.
                    val final = MultiViewAdapter.minQuantity ?: 1
                    val finalQuantity = cartQuantity + final
                    val drugstoreId = MainActivity.currentSection
                    if(finalQuantity <= SessionManager.getLimits().count){
                        /** всё нормально, можем добавлять **/
                        fragment.bindDeliveryStock(stock, holder.binding,final)
                    } else {
                        Toast.makeText(fragment.context, SessionManager.getLimits().message as String, Toast.LENGTH_LONG).show()
                    }
                }
            } catch(e: NumberFormatException){
                // Only parse failures from toInt on the pharmacy id are caught; they are logged
                // and the tap changes nothing.
                Log.d("store-app", "error while try parse integer: ${e.message}")
            }

        } else {
            // The row is matched on product, pharmacy, price and the current AppConstants.sphere,
            // through a CartDatabase opened here rather than the one passed to the constructor.
            val isSuccess = CartDatabase(fragment.context).deleteItem(stock.productId.toInt(), stock.drugstoreId.toInt(), stock.price.toDouble(),
                AppConstants.sphere)
            if(isSuccess){
                cartCount--
                Toast.makeText(fragment.context, "Товар удален из корзины.", Toast.LENGTH_LONG).show()
                val budge = fragment.budgeBinding.label
                val convertCount : String = cartCount.toString()
                budge.setText(convertCount)
                val v = (fragment.budgeBinding.label.getText() as String).toInt()
                // The count is read back from the label, and the badge is hidden once it reaches
                // 0.
                if(v == 0){
                    fragment.budgeBinding.card.visibility = View.INVISIBLE
                }
            } else {
                Toast.makeText(fragment.context, "Ошибка при удалении товара из корзины", Toast.LENGTH_LONG).show()
            }
            // This runs whether or not the delete succeeded, so the button returns to its add
            // state either way.
            holder.cartButton.setText("В корзину")
            holder.cartButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, 2131034182)))
        }
    }
}
