/*
 * Shows one product offer: its price and sale price, a four-card stock indicator, and an
 * add-to-cart or reserve button. onViewCreated takes one of two paths. When the shared companion
 * list products holds items, it reads prices from the first item and shows the button as added
 * only when every item is already in the cart. Otherwise it reads string-valued fragment arguments
 * for a single offer. CartDatabase decides whether the button starts gray. addAllToCart inserts
 * the missing items, raises AppConstants.cartCount and refreshes the host activity's cart badge,
 * while the companion helpers restyle the binding's views without needing an instance.
 */
package app.catalog

import app.database.CartDatabase
import unnamed.BaseFragment
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.cart.ClickDispatcher
import app.cart.DispatchingClickListener
import unnamed.AppConstants
import app.helpers.AppUtils
import app.helpers.recordAddToCart
import androidx.core.content.ContextCompat
import app.model.DrugstoreItem
import app.model.ProductListing
import app.ui.binding.ProfileBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.databinding.BudgeBinding

class DrugstoreProductFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView so the destroyed view tree is not held;
     * every binding!! below assumes the view currently exists.
     */
    @JvmField var binding: ProfileBinding? = null
    /**
     * Both lateinit fields are assigned in onViewCreated, so addAllToCart must not run before it
     * or it throws UninitializedPropertyAccessException.
     */
    lateinit var budgeBinding: BudgeBinding
    lateinit var dbHandler: CartDatabase
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ProfileBinding.inflate(
            inflater, parent
        )
        return binding!!.rootLayout as View
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The badge belongs to the host activity; this cast throws if any activity other than
        // MainActivity hosts the fragment.
        budgeBinding = (activity as MainActivity).cartBadge
        val price: TextView = binding!!.priceText
        val addToCart: Button = binding!!.addButton
        val reserveOffer: Button = binding!!.reserveButton
        val calendar: AppCompatImageView = binding!!.expiryIcon
        val layout: LinearLayoutCompat = binding!!.stockIndicator
        val map: ConstraintLayout = binding!!.StockWrapper
        val address: TextView = binding!!.availabilityText
        dbHandler = CartDatabase(requireContext())
        var isAddedDrugstoreItem = 0
        // A non-empty shared products list selects the multi-item path, and then the arguments are
        // not read at all.
        if (products.size != 0) {
            // The first item's latitude is shown as the price and its longitude as the sale price,
            // as the fields stand.
            price.setText(AppUtils.formatPrice(products.get(0).latitude.toString(), true))
            val salePrice: String = products.get(0).longitude.toString()
            showSalePrice(salePrice, binding!!)
            // Counts the items already in the cart by id, count and price; the button turns gray
            // only when all of them are, so 2 of 3 found leaves it active.
            for (i in 0 until products.size) {
                if (dbHandler.findProduct(
                        products.get(i).id,
                        products.get(i).count,
                        products.get(i).price
                    ) != null
                ) {
                    isAddedDrugstoreItem++
                }
            }
            if (isAddedDrugstoreItem == products.size) {
                addToCart.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(), R.color.primary_gray
                        )
                    )
                )
                addToCart.setText("Добавлено")
            }
            // Only the first item's quantity drives the stock indicator.
            applyStockColors(binding!!, products.get(0).quantity)
            addToCart.setOnClickListener(
                ClickDispatcher(
                    addToCart, 26, this
                )
            )
        } else {
            // Arguments hold strings, and the text "null" stands for a missing value; one of the
            // two branches below replaces this first price text.
            price.setText(AppUtils.formatPrice(requireArguments().get("price").toString(), true))
            // When cardTitle is "null" and salePrice is set, the price text holds the sale price;
            // in every other case it holds the price argument.
            if (requireArguments().get("cardTitle") == "null" && requireArguments().get(
                    "salePrice"
                ) != "null"
            ) {
                val salePrice: String = requireArguments().get("salePrice") as String
                price.setText(AppUtils.formatPrice(salePrice, true))
            } else {
                val priceStr: String = requireArguments().get("price") as String
                price.setText(AppUtils.formatPrice(priceStr, true))
            }
            // Same condition as above, so the sale view is styled only in that case and is left
            // untouched otherwise.
            if (requireArguments().get("cardTitle") == "null" && requireArguments().get("salePrice") != "null") {
                val salePrice: String = requireArguments().get("salePrice").toString()
                showSalePrice(salePrice, binding!!)
            }
            // Expiry counts as absent both when the key is missing and when it holds "null".
            if (requireArguments().get("expiry") != "null" && requireArguments().get("expiry") != null) {
                calendar.setVisibility(View.VISIBLE)
            } else {
                calendar.setVisibility(View.GONE)
            }
            // A reserveHidden value of "1" swaps the cart button and stock bars for a reserve
            // button that shows the quantity.
            if (requireArguments().get("reserveHidden") == "1") {
                addToCart.setVisibility(View.GONE)
                layout.setVisibility(View.GONE)
                reserveOffer.setVisibility(View.VISIBLE)
                val quantity = requireArguments().get("quantity")!!
                reserveOffer.setText("В наличии $quantity шт.")
                // The quantity must parse as an integer: 5 or more gives green with white text,
                // while 3, for example, gives orange with black text.
                if (requireArguments().get("quantity")!!.toString().toInt() >= 5) {
                    reserveOffer.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                view.context, R.color.green_900
                            )
                        )
                    )
                    reserveOffer.setTextColor(
                        ContextCompat.getColor(
                            view.context, R.color.white
                        )
                    )
                } else {
                    reserveOffer.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                view.context, R.color.orange_900
                            )
                        )
                    )
                    reserveOffer.setTextColor(
                        ContextCompat.getColor(
                            view.context, R.color.black
                        )
                    )
                }
            } else {
                // INVISIBLE rather than GONE keeps the reserve button's space in the layout.
                reserveOffer.setVisibility(View.INVISIBLE)
                addToCart.setVisibility(View.VISIBLE)
                layout.setVisibility(View.VISIBLE)
                // The quantity, productId and id arguments must be strings holding integers, and
                // price must be numeric; otherwise the cast or parse throws, and nothing here
                // catches it.
                val quantity: String = requireArguments().get("quantity") as String
                applyStockColors(binding!!, quantity.toInt())
                val productId: Int = (requireArguments().get("productId") as String).toInt()
                val pharmacyId: Int = (requireArguments().get("id") as String).toInt()
                val price1: Double = requireArguments().get("price").toString().toDouble()
                // findProduct gets the pharmacy id, product id and price here, the same order in
                // which the multi-item path passes item.id, count and price.
                if (dbHandler.findProduct(pharmacyId, productId, price1) != null) {
                    addToCart.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                view.context, R.color.primary_gray
                            )
                        )
                    )
                    addToCart.setText("Добавлено")
                }
                // A disabled value of "1" leaves the button inactive in light green and shows the
                // quantity as text; only otherwise does a click reach DispatchingClickListener.
                if (requireArguments().get("disabled") == "1") {
                    addToCart.setEnabled(false)
                    addToCart.setClickable(false)
                    addToCart.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(), R.color.primary_green_light
                            )
                        )
                    )
                    addToCart.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.primary_green
                        )
                    )
                    val quantity: String = requireArguments().get("quantity") as String
                    address.setText("В наличии " + quantity.toInt() + " шт.")
                    address.setVisibility(View.VISIBLE)
                } else {
                    addToCart.setOnClickListener(
                        DispatchingClickListener(
                            this, addToCart, view, 8
                        )
                    )
                }
            }
        }
    }

    /**
     * Adds each item not yet in the cart as a ProductListing with quantity 1. If at least one was
     * added, it then updates the button, badge and toast once. It relies on dbHandler and
     * budgeBinding set in onViewCreated.
     */
    fun addAllToCart(items: List<DrugstoreItem>, binding: ProfileBinding) {
        var added = false
        for (item in items) {
            // The item's count serves as the product id, matching the findProduct lookup in
            // onViewCreated.
            val productId: Int = item.count
            val phone: String?
            val website: String
            val phone1: String
            val email: String
            var openingHours: String? = item.openingHours
            // Null, empty and "null" texts become empty strings for opening hours, website, phone1
            // and email, but imageUrl becomes null and is stored under the name phone.
            openingHours = if (openingHours != null && openingHours != "" && openingHours != "null") {
                openingHours
            } else {
                ""
            }
            website = item.website.let { if (it != null && it != "" && it != "null") it else "" }
            phone1 = item.phone.let { if (it != null && it != "" && it != "null") it else "" }
            email = item.email.let { if (it != null && it != "" && it != "null") it else "" }
            phone = item.imageUrl.let { if (it != null && it != "" && it != "null") it else null }
            // subtitle!! throws if the item has none. The flag after the availability flag is 0
            // only when the item is available and the database reports a recipe for its id, and 1
            // otherwise.
            val listing: ProductListing = ProductListing(
                productId,
                item.id,
                item.name,
                item.subtitle!!,
                item.drugstoreAddress,
                item.price,
                item.stock,
                1,
                phone,
                null,
                "",
                "",
                "false",
                openingHours,
                website,
                phone1,
                email,
                if (item.available) 1 else 0,
                if (item.available && dbHandler.hasRecipe(
                        item.id
                    )
                ) 0 else 1, null, null, null, null, null, null
            )
            // Items already stored are skipped, so repeated calls add nothing twice, and the
            // counter, insert and recordAddToCart run once per new item.
            if (dbHandler.findProduct(item.id, productId, item.price) == null) {
                AppConstants.cartCount++
                dbHandler.insert(listing)
                added = true
                recordAddToCart(productId, requireActivity(), requireContext())
            }
        }
        // The badge shows the counter after the loop; with 2 new items and a count of 3 before, it
        // reads 5.
        if (added) {
            val addToCart: Button = binding.addButton
            addToCart.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.primary_gray
                    )
                )
            )
            addToCart.setText("Добавлено")
            val startValue: String = AppConstants.cartCount.toString()
            val tv: TextView = budgeBinding.label as TextView
            tv.setText(startValue)
            val badge: CardView = budgeBinding.card as CardView
            badge.setVisibility(View.VISIBLE)
            Toast.makeText(
                context,
                "Комплект добавлен в корзину",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    companion object {
        /**
         * Resets all four cards to gray, then colors from the first card: 5 or more fills all four
         * green, exactly 4 fills two orange, 1 to 3 fills one red, and 0 or less leaves all gray.
         */
        fun applyStockColors(binding: ProfileBinding, stock: Int) {
            binding.stockLevel1.setCardBackgroundColor(Color.parseColor("#C4C4C4"))
            val rightMap: CardView = binding.stockLevel2 as CardView
            rightMap.setCardBackgroundColor(Color.parseColor("#C4C4C4"))
            val gradient1: CardView = binding.stockLevel3 as CardView
            gradient1.setCardBackgroundColor(Color.parseColor("#C4C4C4"))
            val gradient2: CardView = binding.stockLevel4 as CardView
            gradient2.setCardBackgroundColor(Color.parseColor("#C4C4C4"))
            when {
                stock >= 5 -> {
                    binding.stockLevel1.setCardBackgroundColor(Color.parseColor("#00A052"))
                    rightMap.setCardBackgroundColor(Color.parseColor("#00A052"))
                    gradient1.setCardBackgroundColor(Color.parseColor("#00A052"))
                    gradient2.setCardBackgroundColor(Color.parseColor("#00A052"))
                }

                // stock is an Int, so once the first case fails this matches only 4.
                stock > 3 -> {
                    binding.stockLevel1.setCardBackgroundColor(Color.parseColor("#F3A63F"))
                    rightMap.setCardBackgroundColor(Color.parseColor("#F3A63F"))
                }

                stock >= 1 -> {
                    binding.stockLevel1.setCardBackgroundColor(Color.parseColor("#ED1B24"))
                }
            }
        }

        /**
         * Only a sale price that is neither "null" nor zero changes anything: it shows in red
         * while the regular price shrinks to 12sp, fades and is struck through. A non-numeric
         * string throws in toFloat.
         */
        fun showSalePrice(salePrice: String, binding: ProfileBinding) {
            val price: TextView = binding.priceText as TextView
            val salePriceView: TextView = binding.salePriceText as TextView
            if (salePrice != "null" && salePrice.toFloat() != 0.0f) {
                salePriceView.setVisibility(View.VISIBLE)
                salePriceView.setText(AppUtils.formatPrice(salePrice, true))
                price.setTextSize(12f)
                price.setTextColor(Color.parseColor("#B3000000"))
                price.setPaintFlags(price.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                salePriceView.setTextColor(Color.parseColor("#ff0000"))
            }
        }

        /**
         * Shared by all instances and callers through the companion; whether it is empty decides
         * which path onViewCreated takes.
         */
        @JvmField
        var products: MutableList<DrugstoreItem> = ArrayList()
    }
}
