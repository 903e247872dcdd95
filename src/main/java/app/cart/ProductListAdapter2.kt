/*
 * Adapts a product screen that shows either a single bundle row, when a product list is given, or
 * one row per item map, and offers companion helpers that take the adapter and a row's
 * ProfileBinding. Both add helpers build ProductListing rows, insert only those not already in
 * CartDatabase, increment the shared cartCount and show the new count on MainActivity's cart
 * badge. The badge binding is copied into budgeBinding by onCreateViewHolder, so that method must
 * have run before either add helper is called. The remaining helpers colour the rating cards and
 * show a struck-through price beside a sale price.
 */
package app.cart

import app.callbacks2.BaseActivity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import unnamed.AppConstants
import app.database.CartDatabase
import app.helpers.formatPrice
import app.helpers.recordAddToCart
import app.model.DrugstoreItem
import app.model.ProductListing
import unnamed.AppConstants.cartCount
import app.ui.binding.ProfileBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.databinding.BudgeBinding

class ProductListAdapter2(@JvmField val items: ArrayList<Map<String, Any?>>,
                          @JvmField val products: List<*>, val giftProducts: List<*>, val presenter: OnMapResultListener?,
                          @JvmField val context: Context, private val activity: BaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This holds only the most recently inflated binding, because each onCreateViewHolder call
     * overwrites it.
     */
    var binding: ProfileBinding? = null
    /**
     * It is assigned in onCreateViewHolder; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var budgeBinding: BudgeBinding

    override fun getItemCount() : Int {
        // A non-empty products list collapses the screen to one row: for example, three bundle
        // products and five maps still give 1. Otherwise there is one row per map.
        return if(products.size != 0) 1 else items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val aholder = holder as ProductViewHolder2
        if(products.size != 0){
            // The single bundle row is bound with null instead of a map.
            aholder.bind(null)
        } else {
            aholder.bind(items?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = ProfileBinding.inflate(LayoutInflater.from(context), parent)
        val mainActivity = activity as MainActivity
        budgeBinding = mainActivity.cartBadge
        return ProductViewHolder2(this, binding!!)
    }

    companion object {
        /**
         * Adds every bundle item that is not yet in the cart. The button, badge and toast update
         * once after the loop, and only if at least one row was inserted.
         */
        fun addProductsToCart(adapter: ProductListAdapter2, products : List<*>, binding: ProfileBinding){
            val context = adapter.context
            val database = CartDatabase(context)
            var localIsSuccessfullyAdded = false
            val count = products.size
            for(i in 0 until count){
                // Each element must be a DrugstoreItem; any other type throws a ClassCastException
                // partway through the loop, after earlier items have already been inserted.
                val el = products[i] as DrugstoreItem
                val drugstoreId : Int = el.count
                // Empty strings and the literal text "null" are both turned into an empty string,
                // while the image path in the same case becomes null.
                val openingHours : String = if(el.openingHours != null && el.openingHours != "" && el.openingHours != "null") el.openingHours else ""
                val website : String = if(el.website != null && el.website != "" && el.website != "null") el.website else ""
                var phone : String = if(el.phone != null && el.phone != "" && el.phone != "null") el.phone else ""
                val email : String = if(el.email != null && el.email != "" && el.email != "null") el.email else ""
                val imagePath : String? = if(el.imageUrl != null && el.imageUrl != "" && el.imageUrl != "null") el.imageUrl else null
                val productId = el.id
                val available = el.available
                // An available item is treated as a recipe item. When the database has a recipe
                // for its product id, the phone is cleared and hasReception becomes 0; otherwise
                // hasReception stays 1.
                val isRecepture = if(available) 1 else 0
                var hasReception: Int = 1
                if(isRecepture == 1 && database.hasRecipe(productId)){
                    phone = ""
                    hasReception = 0
                }
                // The subtitle is non-null asserted, so an item without one throws a
                // NullPointerException.
                val product = ProductListing(drugstoreId, productId, el.name, el.subtitle!!,
                    el.drugstoreAddress, el.price, el.stock, 1,
                    imagePath, null, "", "", "false",
                    openingHours, website, phone, email,
                    isRecepture, hasReception, null, null, null, null, null, null)
                // Duplicates are found by pharmacy, product and price and are skipped silently. As
                // a result, a bundle that is already fully in the cart changes nothing on screen.
                val cartExists = database.findProduct(drugstoreId, productId, el.price)
                if(cartExists == null){
                    cartCount++
                    database.insert(product)
                    recordAddToCart(drugstoreId, adapter.activity, context)
                    localIsSuccessfullyAdded = true
                }
            }
            if(localIsSuccessfullyAdded){
                binding.actionButton
                    .setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131034198)))
                binding.actionButton.setText("Добавлено")
                (adapter.budgeBinding.label as TextView).setText(cartCount.toString())
                (adapter.budgeBinding.card as CardView).visibility = View.VISIBLE
                Toast.makeText(context, "Комплект добавлен в корзину", Toast.LENGTH_LONG).show()
            }
        }

        /**
         * Adds one product described by a map of strings, using total as its quantity. The
         * productId, drugstoreId, price and maxQuantity keys must hold numeric strings; otherwise
         * the call throws a NullPointerException or NumberFormatException before anything is
         * written.
         */
        fun addProductFromMap(adapter: ProductListAdapter2, map: MutableMap<String, Any>, binding: ProfileBinding, total: Int){
            val context = adapter.context
            val database = CartDatabase(context)
            val productId           : Int = (map["productId"]!! as String).toInt()
            val drugstoreId         : Int = (map["drugstoreId"]!! as String).toInt()
            val productName         : String? = map["productName"] as String?
            val productFirm         : String? = map["productFirm"] as String?
            val drugstoreAddress    : String?  = map["drugstoreAddress"] as String?
            val price               : Double = (map["price"]!! as String).toDouble()
            val maxQuantity         : Int = (map["maxQuantity"]!! as String).toInt()
            // Only the literal text "null" gives no sale number; any other value is parsed as an
            // integer.
            val saleNumber          : Int? = if(!(map["saleNumber"] == "null")) map["saleNumber"].toString().toInt() else null
            // Each of these optional text fields becomes empty when it is either empty or "null";
            // for example, a label of "null" is stored as "".
            val saleLabel           : String = if(!(map["saleLabel"] == "") && !(map["saleLabel"] == "null")) map["saleLabel"].toString() else ""
            val saleTitle           : String = if(!(map["saleTitle"] == "") && !(map["saleTitle"] == "null")) map["saleTitle"].toString() else ""
            val label               : String = if(!(map["label"] == "") && !(map["label"] == "null")) map["label"].toString() else ""
            val labelColor          : String = if(!(map["labelColor"] == "") && !(map["labelColor"] == "null")) map["labelColor"].toString() else ""
            val labelKit            : String = if(!(map["labelKit"] == "") && !(map["labelKit"] == "null")) map["labelKit"].toString() else ""
            val labelKitColor       : String = if(!(map["labelKitColor"] == "") && !(map["labelKitColor"] == "null")) map["labelKitColor"].toString() else ""
            val isSale              : String = "false"
            var productImage        : String? = null
            // The first image path is preferred over the second, and when both are absent the
            // image stays null.
            if(map["productImagePath"] != null)
                productImage = map["productImagePath"] as String?
            else if(map["productRlsImagePath"] != null)
                productImage = map["productRlsImagePath"] as String?
            val isRecepture         : Int = if(map["isRecepture"] == "true") 1 else 0
            //Проверим, есть ли особые условия у этой аптеки
            val hasReception        : Int = if(isRecepture == 1 && database.hasRecipe(drugstoreId)) 0 else 1
            // Name, firm and address are non-null asserted, so a missing one throws a
            // NullPointerException.
            val product = ProductListing(productId, drugstoreId, productName!!,
                productFirm!!, drugstoreAddress!!, price, maxQuantity,
                total, productImage, saleNumber, saleLabel,
                saleTitle, isSale, label, labelColor, labelKit,
                labelKitColor, isRecepture, hasReception, null,
                null, null, null, null, AppConstants.sphere)
            // The duplicate check also compares the sale flag and the current sphere, so the same
            // product in a different sphere counts as a separate row.
            val isCompleteExist = database.findItem(productId, drugstoreId, price, isSale, AppConstants.sphere)
            // When a match already exists, nothing happens: there is no insert, no count change,
            // no button change and no toast.
            if(isCompleteExist == null){
                database.insert(product)
                // Counted only for a row that is inserted, as addProductsToCart does above.
                cartCount++
                binding.actionButton
                    .setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131034198)))
                binding.actionButton.setText("Добавлено")
                (adapter.budgeBinding.label as TextView).setText(cartCount.toString())
                (adapter.budgeBinding.card as CardView).visibility = View.VISIBLE
                recordAddToCart(productId, adapter.activity, context)
                Toast.makeText(context, "Товар добавлен в корзину", Toast.LENGTH_LONG).show()
            }
        }

        @JvmStatic
        fun setRatingColors(adapter: ProductListAdapter2, binding: ProfileBinding, rating: Int){
            binding.primaryCard.setCardBackgroundColor(Color.parseColor("#C4C4C4"))
            val listContainer = binding.listContainer as CardView
            listContainer.setCardBackgroundColor(Color.parseColor("#C4C4C4"))
            val firstCard = binding.firstCard as CardView
            firstCard.setCardBackgroundColor(Color.parseColor("#C4C4C4"))
            val secondCard = binding.secondCard as CardView
            secondCard.setCardBackgroundColor(Color.parseColor("#C4C4C4"))
            if(rating >= 5){
                binding.primaryCard.setCardBackgroundColor(Color.parseColor("#00A052"))
                listContainer.setCardBackgroundColor(Color.parseColor("#00A052"))
                firstCard.setCardBackgroundColor(Color.parseColor("#00A052"))
                secondCard.setCardBackgroundColor(Color.parseColor("#00A052"))
            } else if(rating > 3) {
                binding.primaryCard.setCardBackgroundColor(Color.parseColor("#F3A63F"))
                listContainer.setCardBackgroundColor(Color.parseColor("#F3A63F"))
            } else {
                if(rating < 1) return
                binding.primaryCard.setCardBackgroundColor(Color.parseColor("#ED1B24"))
            }
        }

        @JvmStatic
        fun showCrossedPrice(adapter: ProductListAdapter2, price: String, binding: ProfileBinding){
            val priceView = binding.fifthView as TextView
            val salePriceView = binding.sixthView as TextView
            if(price != "null" && price.toFloat() != 0F){
                salePriceView.visibility = View.VISIBLE
                salePriceView.setText(formatPrice(price, true))
                priceView.textSize = 12f
                priceView.setTextColor(Color.parseColor("#B3000000"))
                priceView.paintFlags = priceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                salePriceView.setTextColor(Color.parseColor("#ff0000"))
            }
        }
    }
}
