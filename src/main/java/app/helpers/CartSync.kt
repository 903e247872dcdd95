/*
 * Reconciles the locally stored cart orders with the server's cart array and updates the total and
 * badge views to match. Each stored order is matched against the array by id, by the drugstore id
 * kept in its quantity field, by price and by sphere note. A matched order has its count lowered
 * to the server quantity, gets the server maximum in sales and is rewritten; an unmatched order is
 * deleted and its cost taken off the total. An empty server array wipes every stored order and
 * resets the counter, badge and total. The reconciled list is returned.
 */
package app.helpers

import app.database.CartDatabase
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import unnamed.AppConstants
import app.model.ProductListing
import app.ui.binding.FilterBinding
import com.obnerix.android.databinding.BudgeBinding
import org.json.JSONArray
import org.json.JSONObject

object CartSync {
    fun syncCart(cartData: JSONArray, context: Context, binding: FilterBinding, budgeBinding: BudgeBinding): ArrayList<ProductListing> {
            val tvTotal: TextView = binding.roomsText
            val cardView: CardView = budgeBinding.card
            val tvCount: TextView = budgeBinding.label
            val db: CartDatabase? = CartDatabase(context)
            val databaseList = db!!.orders

            if (cartData.length() != 0) {
                var i = 0
                // Uses a manual index because removeAt shifts later items down; the i-- offsets
                // the i++ so the item now at index i is not skipped.
                while (i < databaseList.size) {
                    val item = databaseList[i]
                    var existsOnServer = false

                    for (j in 0 until cartData.length()) {
                        val itemJsonObject: JSONObject = cartData.getJSONObject(j)

                        // productId, drugstoreId, quantity and maxQuantity must arrive as JSON
                        // strings or the String cast fails, while price accepts either form
                        // through toString.
                        val productId: Int = (itemJsonObject.get("productId") as String).toInt()
                        val drugstoreId: Int = (itemJsonObject.get("drugstoreId") as String).toInt()
                        val price: Double = itemJsonObject.get("price").toString().toDouble()
                        val quantity: Int = (itemJsonObject.get("quantity") as String).toInt()
                        val maxQuantity: Int = (itemJsonObject.get("maxQuantity") as String).toInt()
                        var sphere: Any? = null
                        if (itemJsonObject.has("sphere") && !itemJsonObject.isNull("sphere")) {
                            sphere = itemJsonObject.get("sphere")
                        }

                        if (item.id == productId && item.quantity == drugstoreId &&
                            item.price == price && item.note == sphere
                        ) {
                            existsOnServer = true

                            // Units dropped from the local count are taken off the total
                            val removedCount = if (item.count > quantity) item.count - quantity else 0
                            if (item.count > quantity) {
                                item.count = quantity
                            }
                            item.sales = maxQuantity
                            tvTotal.text = formatPrice((Math.round((parsePrice(tvTotal.text.toString()) - (item.price * removedCount)) * 100.0) / 100.0).toString(), false)
                            // Deleting and then inserting rewrites the stored row with the new
                            // count and sales.
                            db.deleteItem(item.id, item.quantity, item.price, item.note)
                            db.insert(item)
                            break
                        }
                    }

                    if (!existsOnServer) {
                        databaseList.removeAt(i)
                        db.deleteItem(item.id, item.quantity, item.price, item.note)
                        AppConstants.cartCount -= 1
                        tvTotal.text = formatPrice((Math.round((parsePrice(tvTotal.text.toString()) - (item.count * item.price)) * 100.0) / 100.0).toString(), true)
                        tvCount.setText(((tvCount.getText() as String).toInt() - 1).toString())
                        i--
                    }
                    i++
                }
            } else {
                for (k in databaseList.indices) {
                    db!!.deleteItem(databaseList[k].id, databaseList[k].quantity, databaseList[k].price, databaseList[k].note)
                }
                cardView.visibility = View.INVISIBLE
                // Resets the shared cart counter so other screens see an empty cart.
                AppConstants.cartCount = 0
                tvTotal.text = "0"
                databaseList.clear()
            }
        return databaseList
    }
}
