/*
 * Shows a full-screen dialog for adding a product, and optionally one chosen offer from a list, to
 * a local cart database. The caller fills the companion fields before showing it. onStart reads
 * them to fill the texts, then shows either a single product card or a horizontal list of offers,
 * plus a marker when any offer is already in the cart. addSelectedToCart and finishAndReset check
 * a per-drugstore item limit, insert rows, raise the shared badge count, then clear the companion
 * state and dismiss. Because that state is static, it lasts between dialogs until finishAndReset
 * clears it.
 */
package app.cart.dialog
import app.model.Product

import app.database.CartDatabase
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import unnamed.AppConstants
import app.cart.ProductListAdapter
import app.catalog.MultiTask
import app.helpers.capitalizeFirst
import app.helpers.formatPrice
import app.helpers.highlightPrice
import app.helpers.recordAddToCart
import app.model.ProductListing
import app.model.ProductOffer
import com.obnerix.android.databinding.DialogAddToCartBinding
import com.obnerix.android.databinding.CartAddToCartProductBinding
import com.bumptech.glide.Glide
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.databinding.BudgeBinding
import app.helpers.SessionManager
import unnamed.GridSpacingDecoration

/**
 * In the shown code, callback is used only once, to refresh the caller after finishAndReset has
 * inserted its rows.
 */
class AddToCartDialog(private val callback: FragmentActions)
    : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every later access uses !! and
     * would throw outside that window.
     */
    @JvmField var binding: DialogAddToCartBinding? = null
    /**
     * Taken from the hosting activity in onStart; addProductToCart writes to it, so onStart must
     * run first.
     */
    private lateinit var budgeBinding: BudgeBinding
    /**
     * Created in onStart, so addSelectedToCart and finishAndReset depend on onStart having run
     * before either is called.
     */
    private lateinit var dbHandler: CartDatabase
    private lateinit var giftSliderAdapter: ProductListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.dialog_add_to_cart, container, false)

        binding =
            DialogAddToCartBinding.bind(v)

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * All setup runs here rather than in onCreateView, so it repeats each time the dialog starts;
     * the cast requires the host activity to be MainActivity.
     */
    override fun onStart() {
        super.onStart()

        val act = activity as MainActivity

        budgeBinding = act.cartBadge

        // The transparent window background and the match-parent size let the dialog layout draw
        // its own frame across the whole screen.
        dialog!!.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding!!.fourthView.setOnClickListener(DialogButtonListener(this, 1))
        binding!!.fifthView.setOnClickListener(DialogButtonListener(this, 0))
        binding!!.primaryCard.setOnClickListener(NoOpClickListener(0))
        binding!!.sixthView.setOnClickListener(NoOpClickListener(0))

        dbHandler = CartDatabase(requireContext())

        // A text is shown only when it is non-null, non-empty and not the literal "null", which is
        // what a null value becomes once turned into a string.
        if (titleText != null && titleText != "null" && titleText != "") {
            binding!!.seventhView.text = highlightPrice(requireContext(),titleText.toString(), formatSuffix)
        }
        if (subtitleText != null && subtitleText != "null" && subtitleText != "") {
            binding!!.titleText.text = highlightPrice(requireContext(),subtitleText.toString(), formatSuffix)
            binding!!.titleText.visibility = View.VISIBLE
        }
        if (noteText != null && noteText != "null" && noteText != "") {
            binding!!.firstCard.text = highlightPrice(requireContext(),noteText.toString(), formatSuffix)
            binding!!.firstCard.visibility = View.VISIBLE
        }
        // In mode "1" the top card is filled from productData strings; prices are parsed to
        // Double, and "null" or "" becomes null so bindProductView skips them.
        if (dialogMode == "1") {
            val view = binding!!.rootLayout
            bindProductView(
                view,
                view.productImage,
                view.nameText,
                view.priceText,
                view.salePriceText,
                view.counter.secondText,
                productData["productImagePath"] as String?,
                productData["productName"] as String?,
                if (productData["price"] != "null" && productData["price"] != "") (productData["price"] as String).toDouble() else null,
                if (productData["salePrice"] != "null" && productData["salePrice"] != "") (productData["salePrice"] as String).toDouble() else null,
                productData["label"] as String?,
                productData["labelColor"] as String?
            )
        }

        // With more than one offer a horizontal list is shown; with exactly one the single card is
        // used; with none, neither branch runs.
        if (productList.size > 1) {
            giftSliderAdapter =
                ProductListAdapter(
                    productList,
                    MultiTask(17,this),
                    requireContext(),
                    dialogMode
                )
            binding!!.listContainer.layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            binding!!.listContainer.adapter = giftSliderAdapter
            val spacing = resources.getDimensionPixelSize(R.dimen.grid_spacing2)
            binding!!.listContainer.addItemDecoration(GridSpacingDecoration(spacing, 2))
            binding!!.listContainer.visibility = View.VISIBLE
        } else if (productList.size == 1) {
            // bindProductView receives unit as the image path, discount as the sale price,
            // imageUrl as the label and description as the label color. addSelectedToCart stores
            // imageUrl and description in the same label and label-color roles.
            val product = binding!!.containerLayout
            val productOffer = productList[0]
            bindProductView(
                product,
                product.productImage,
                product.nameText,
                product.priceText,
                product.salePriceText,
                product.counter.secondText,
                productOffer.unit,
                productOffer.productName,
                productOffer.price,
                productOffer.discount,
                productOffer.imageUrl,
                productOffer.description
            )
            // The offer's count becomes the selection key, and addSelectedToCart later searches
            // productList for an item with this count.
            selectedProductId = productOffer.count
            val stateList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.green2))
            binding!!.actionButton.backgroundTintList = stateList
            binding!!.actionButton.isEnabled = true
            binding!!.actionButton.isClickable = true
        }

        // any stops at the first offer already in the cart, so the marker is shown once and the
        // remaining database lookups are skipped.
        productList.any {
            val count = it.count
            if (dbHandler.findProduct(count, it.id, it.price) != null) {
                binding!!.thirdCard.visibility = View.VISIBLE
                return@any true
            }
            return@any false
        }
        binding!!.actionButton.setOnClickListener(DialogButtonListener(this, 2))
        binding!!.secondCard.setOnClickListener(DialogButtonListener(this, 3))
    }

    /**
     * Fills one product card. Each field is applied only when it holds a usable value, except the
     * label view, which is hidden when there is no label.
     */
    private fun bindProductView(
        viewProduct: CartAddToCartProductBinding, lookImage: ImageView, lookText: TextView, lookPrice: TextView, lookOldPrice: TextView,
        countText: TextView, imagePath: String?, productName: String?, price: Double?, salePrice: Double?, label: String?, labelColor: String?
    ) {
        if (imagePath != null && imagePath != "null" && imagePath != "") {
            val context = requireContext()
            Glide.with(context).load(imagePath).into(lookImage)
        }
        if (productName != null && productName != "null" && productName != "") {
            lookText.text = capitalizeFirst(productName)
        }
        // A price of 0.0 counts as absent. Example: price 120.0 and salePrice 99.0 show 99.0 in
        // gray3 in lookOldPrice, while 120.0 in lookPrice is struck through, drawn at 75% size and
        // colored gray.
        if (price != null && price != 0.0) {
            val result = formatPrice(price.toString(), true)
            lookPrice.text = result
            if (salePrice != null && salePrice != 0.0) {
                lookOldPrice.text = formatPrice(salePrice.toString(), true)
                lookOldPrice.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray3))
                val spanString = SpannableString(result)
                spanString.setSpan(StrikethroughSpan(), 0, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanString.setSpan(RelativeSizeSpan(0.75f), 0, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.gray)), 0, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                lookPrice.text = spanString
            }
        }
        if (label != null && label != "null" && label != "") {
            countText.visibility = View.VISIBLE
            countText.text = label
        } else {
            countText.visibility = View.GONE
        }
        // An unparseable color is only logged, so the label keeps whatever tint it already had.
        if (labelColor != null && labelColor != "null" && labelColor != "") {
            try {
                countText.backgroundTintList = ColorStateList.valueOf(Color.parseColor(labelColor))
            }
            catch(e : Exception) {
                Log.i("AcmePharmError","$labelColor is not a color")
            }
        }
        // The card is made visible even when none of its fields had a value.
        viewProduct.root.visibility = View.VISIBLE
    }

    /**
     * Leaving the screen dismisses the dialog without calling finishAndReset, so the companion
     * state stays as it was.
     */
    override fun onStop() {
        super.onStop()
        dialog!!.dismiss()
    }

    /**
     * Checks the drugstore limit, inserts the selected offer when needed, shows a toast and
     * finishes. When the limit would be exceeded, it shows the limit message instead and leaves
     * the dialog open with its state kept.
     */
    fun addSelectedToCart(includeSelected: Boolean) {

        val drugstoreId = (productData["drugstoreId"] as String).toInt()

        // The number of items about to be added. Example: includeSelected false and multipleItems
        // true give 2 (selected offer plus main product); includeSelected true and multipleItems
        // false give 0.
        val mode = when {
            includeSelected && !multipleItems -> 0
            !includeSelected && multipleItems -> 2
            else -> 1
        }

        if (hasEnoughStock(drugstoreId, mode)) {

            // The selected offer is inserted only when something is selected and includeSelected
            // is false, and only if the same count, id and price are not already in the cart.
            if (selectedProductId != null && !includeSelected) {

                val selectedItem = productList.firstOrNull { it.count == selectedProductId }

                if (selectedItem != null) {
                    val selProdCount = selectedItem.count

                    if (dbHandler.findProduct(selProdCount, selectedItem.id, selectedItem.price) == null) {

                        val isAvail = if (selectedItem.available) 1 else 0
                        // recep is 0 only for an available offer whose id already has a recipe in
                        // the database; otherwise it is 1.
                        val recep = if (isAvail == 1 && dbHandler.hasRecipe(selectedItem.id)) 0 else 1

                        // The offer's count goes in the productId slot and its id in the
                        // drugstoreId slot; a missing description falls back to a fixed color
                        // string.
                        addProductToCart(
                            selProdCount,
                            selectedItem.id,
                            selectedItem.productName,
                            selectedItem.brand ?: "",
                            selectedItem.drugstoreAddress,
                            selectedItem.price,
                            selectedItem.stock,
                            selectedItem.unit,
                            null,
                            "",
                            "",
                            selectedItem.imageUrl ?: "",
                            selectedItem.description ?: "#00A052",
                            "",
                            "",
                            isAvail,
                            recep
                        )
                    }
                }
            }

            // The plural message is used when the main product was also added, and the singular
            // message otherwise.
            if (selectedProductId != null && !includeSelected) {
                if (multipleItems) {
                    Toast.makeText(context,"Товары добавлены в корзину",Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(context,"Товар добавлен в корзину",Toast.LENGTH_LONG).show()
                }
            } else {
                if (multipleItems) {
                    Toast.makeText(context,"Товар добавлен в корзину",Toast.LENGTH_LONG).show()
                }
            }

            // Runs only when the limit check passed, and may add the main product under its own
            // second limit check.
            finishAndReset()

        } else {
            Toast.makeText(context, SessionManager.getLimits().message,Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Each call adds one row, then updates the badge and records the event, so the badge count
     * assumes the insert took place.
     */
    private fun addProductToCart(
        productId: Int, drugstoreId: Int, productName: String, productFirm: String, drugstoreAddress: String, price: Double,
        maxQuantity: Int, productImagePath: String?, saleNumber: Int?, saleLabel: String, saleTitle: String, label: String, labelColor: String,
        labelKit: String, labelKitColor: String, isRecepture: Int, recipeStatus: Int
    ) {

        val product = ProductListing(
            productId, drugstoreId, productName, productFirm, drugstoreAddress, price, maxQuantity, 1, productImagePath, saleNumber,
            saleLabel, saleTitle, "false", label, labelColor, labelKit, labelKitColor, isRecepture, recipeStatus, null, false, null, null, null, null
        )

        dbHandler.insert(product)
        // Pre-increment raises the global cart count before the badge shows it, so the first
        // insert from zero displays 1.
        budgeBinding.label.text = (++AppConstants.cartCount).toString()
        budgeBinding.card.visibility = View.VISIBLE

        recordAddToCart(
            productId, requireActivity(), requireContext()
        )
    }

    /**
     * Passes when existing plus count stays within the session limit. Example: 3 existing, count 2
     * and a limit of 5 give 5 <= 5, so it passes.
     */
    private fun hasEnoughStock(drugstoreId: Int, count: Int): Boolean {

        val existingQuantity = dbHandler.getDrugstoreQuantity(drugstoreId)
        val newTotalQuantity = existingQuantity + count

        return newTotalQuantity <= SessionManager.getLimits().count
    }

    /**
     * Adds the main product from productData when multipleItems is set and the limit allows one
     * more item. It then refreshes the caller, resets all shared state except formatSuffix, and
     * dismisses.
     */
    fun finishAndReset() {

        val drugStoreId = (productData["drugstoreId"] as String).toInt()

        // This check runs after any insert done by addSelectedToCart, so it counts against
        // whatever getDrugstoreQuantity reports at this point.
        if (hasEnoughStock(drugStoreId, if (multipleItems) 1 else 0)) {
            if (multipleItems) {
                val productId = (productData["productId"] as String).toInt()
                val drugstoreId = (productData["drugstoreId"] as String).toInt()
                val price = (productData["price"] as String).toDouble()
                val isRecepture = if(productData["isRecepture"] == "true") 1 else 0
                // Unlike in addSelectedToCart, the recipe lookup here is keyed by drugstoreId.
                val recipeStatus = if(isRecepture == 1 && dbHandler.hasRecipe(drugstoreId)) 0 else 1

                val productName = (productData["productName"] as String).toString()
                val productFirm = (productData["productFirm"] as String).toString()
                val drugstoreAddress = (productData["drugstoreAddress"] as String).toString()
                val maxQuantity = (productData["maxQuantity"] as String).toInt()

                // Optional fields stored as the literal "null" become null for the number and
                // image path, and an empty string for the texts.
                val productImagePath = if(productData["productImagePath"] != "null") productData["productImagePath"] as String? else null
                val saleNumber = if(productData["saleNumber"] != "null") (productData["saleNumber"] as String).toInt() else null
                val saleLabel = if(productData["saleLabel"] != "null") (productData["saleLabel"] as String).toString() else ""
                val saleTitle = if(productData["saleTitle"] != "null") (productData["saleTitle"] as String).toString() else ""
                val label = if(productData["label"] != "null") (productData["label"] as String).toString() else ""
                val labelColor = if(productData["labelColor"] != "null") (productData["labelColor"] as String).toString() else ""
                val labelKit = if(productData["labelKit"] != "null") (productData["labelKit"] as String).toString() else ""
                val labelKitColor = if(productData["labelKitColor"] != "null") (productData["labelKitColor"] as String).toString() else ""

                addProductToCart(
                    productId, drugstoreId, productName, productFirm, drugstoreAddress, price, maxQuantity, productImagePath, saleNumber,
                    saleLabel, saleTitle, label, labelColor, labelKit, labelKitColor, isRecepture, recipeStatus
                )
            }
        }

        // The reset runs even when the limit check failed, so the dialog never reopens with the
        // previous product's data.
        callback.refresh()
        selectedProductId = null
        dialogMode = "0"
        productData = mutableMapOf()
        productList = mutableListOf()
        titleText = null
        subtitleText = null
        noteText = null
        // Reset to true, its default, so the next dialog adds the main product unless the caller
        // clears the flag.
        multipleItems = true
        dialog!!.dismiss()
    }

    /**
     * Shared static input for the dialog. The caller sets these fields before showing it, and
     * finishAndReset clears them.
     */
    companion object {
        /**
         * Holds an offer's count, not its id, and is set only when productList has exactly one
         * entry.
         */
        @JvmField var selectedProductId : Int? = null
        @JvmField var dialogMode: String = "0"
        @JvmField var productData : MutableMap<String, Any?> = mutableMapOf()
        @JvmField var productList : MutableList<ProductOffer> = mutableListOf()
        @JvmField var titleText : String? = null
        @JvmField var subtitleText : String? = null
        @JvmField var noteText : String? = null
        /**
         * Passed to highlightPrice for all three texts; finishAndReset does not reset it, so it
         * carries over to the next dialog.
         */
        @JvmField var formatSuffix: String = ""
        @JvmField var multipleItems: Boolean = true
    }

}
