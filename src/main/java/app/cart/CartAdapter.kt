/*
 * Binds a shopping-cart list in a RecyclerView. Rows whose sequence is 2 get a header holder
 * filled from AppConstants, and all other rows get a product row built from a ProductListing.
 * onCreateViewHolder inflates and binds the views for each of the two view types. onBindViewHolder
 * then fills them in a fixed order (prices, labels, discounts, tags, extras, collapsing of grouped
 * rows) and attaches fresh listener objects that receive this adapter and its JvmField members.
 * The companion object holds static helpers that take the adapter as a parameter, update counts in
 * memory and in CartDatabase, and share the last-edit and keyboard state across all instances.
 */
package app.cart

import androidx.viewbinding.ViewBindings
import androidx.fragment.app.FragmentManager
import app.callbacks2.BaseActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CartFragment4
import app.adapter.DispatchingClickListener as SwitchClickListener
import app.database.CartDatabase
import app.helpers.capitalizeFirst
import app.helpers.formatPrice
import app.helpers.hasDeliveryType
import app.helpers.highlightPrice
import app.helpers.parsePrice
import app.holder.VariantHolder
import app.model.ProductListing
import unnamed.AppConstants
import app.ui.MultiHandler
import app.ui.binding.FilterBinding
import app.ui.binding.MainScreenBinding
import com.bumptech.glide.Glide
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.databinding.BudgeBinding
import kotlin.jvm.internal.Ref

class CartAdapter (@JvmField val items: ArrayList<ProductListing>,
                   @JvmField val allItems:ArrayList<ProductListing>,
                   @JvmField val cartStore: MultiHandler,
                   @JvmField val context: Context,
                   @JvmField val activity: BaseActivity,
                   @JvmField val fm: FragmentManager,
                   @JvmField val thisFragment: CartFragment4,
                   @JvmField val cartListSectionAdapter: CartAdapter2,
                   @JvmField val cartOrderBinding: FilterBinding
                   ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reassigned on every bind of a row that has tags, so it refers to the warning adapter of the
     * most recently bound such row, not one adapter per row. Reading it before any such bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cartListWarningInfoAdapter: WarningAdapter
    // The names under which the row listeners (Java) read the constructor's values.
    @JvmField val fragmentManager: FragmentManager = fm
    @JvmField val sectionAdapter: CartAdapter2 = cartListSectionAdapter
    @JvmField val hostActivity: BaseActivity = activity
    @JvmField val orderBinding: FilterBinding = cartOrderBinding
    @JvmField val fragment: CartFragment4 = thisFragment
    /**
     * Each of these holds the binding from the latest onCreateViewHolder call of its view type,
     * and each new holder of that type overwrites it.
     */
    var headerBinding: VariantHolder? = null
    var cartItemBinding: MainScreenBinding? = null
    /**
     * Set to the host MainActivity's cartBadge on every onCreateViewHolder call. It stays null
     * until the first holder is created.
     */
    @JvmField var appComponent: BudgeBinding? = null

    /**
     * Counts items, the same list that every bind and helper indexes into. A change to that list
     * needs a matching notify call before the next layout pass.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Widens the listing's Int id to Long. RecyclerView relies on these ids only when stable ids
     * are enabled, and in that case two rows with the same id would be treated as one item.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    /**
     * Type 2 (sequence == 2) selects the header layout and QuantityHolder. Every other sequence
     * value maps to type 1, the CartItemHolder row. onCreateViewHolder and onBindViewHolder branch
     * on these same two values.
     */
    override fun getItemViewType(position: Int): Int {

        return if (items[position].sequence==2) {
            2
        } else {
            1
        }
    }

    /**
     * Fills a recycled holder in place, so many views are set on both branches of each check to
     * keep the previous item's state from leaking in. Later steps override earlier ones: the
     * rating block overrides the sku block, and the collapse step overrides visibilities set above
     * it. Listeners are created anew on each bind with the current item and position.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder.itemViewType != 2 -> run {
                // The cast holds because onCreateViewHolder builds a CartItemHolder for every view
                // type other than 2.
                val viewHolder = holder as CartItemHolder
                val listdata: ArrayList<ProductListing> = items

                val productItem: ProductListing = listdata[position]
                // Always equals listdata.size, empty or not. It is used below to recognise the
                // last row.
                val itemCount = if (listdata.isNotEmpty()) listdata.size else 0

                val titleLabel = capitalizeFirst(productItem.title)
                viewHolder.titleView.text = titleLabel
                viewHolder.priceView.text = productItem.firm
                viewHolder.oldPriceView.text = productItem.address

                val count = "${productItem.count}"
                viewHolder.quantityInput.setText(count)

                // Line total before rounding. For example, count 3 at price 19.99 gives a floating
                // value just above 59.97.
                val price = productItem.count * productItem.price

                // Rounds to cents by scaling, rounding to a whole number and dividing back. For
                // example, 5997.0000000001 rounds to 5997, which gives 59.97.
                val rounded = Math.round(price * 100) / 100.0
                val priceStr = formatPrice(rounded.toString(), true)

                viewHolder.subtotalView.text = priceStr

                // Per-unit price label with a "/шт." suffix. The discount and group steps below
                // may replace it.
                val priceLabelText = "${formatPrice("${productItem.price}", true)}/шт."
                viewHolder.labelView.text = priceLabelText

                // The last row gets an INVISIBLE divider, which keeps its space, and every other
                // row gets a VISIBLE one. Both branches are needed because holders move between
                // positions.
                if (position == items.size - 1) viewHolder.divider.visibility = View.INVISIBLE
                else viewHolder.divider.visibility = View.VISIBLE

                // gift is compared as a string, so only the exact text "true" marks a gift. Gift
                // rows lose the quantity controls and show cardView instead.
                if (productItem.gift.equals("true")) {
                    viewHolder.plusButton.visibility = View.GONE
                    viewHolder.deleteButton.visibility = View.GONE
                    viewHolder.plusButton.visibility = View.GONE
                    viewHolder.quantityInput.visibility = View.GONE
                    viewHolder.cardView.visibility = View.VISIBLE
                } else {
                    viewHolder.plusButton.visibility = View.VISIBLE
                    viewHolder.deleteButton.visibility = View.VISIBLE
                    viewHolder.quantityInput.visibility = View.VISIBLE
                    viewHolder.cardView.visibility = View.GONE
                }
                // The literal text "null" is treated like an empty value here and in the similar
                // checks below, so a label stored as that text is not shown.
                if (productItem.label.equals("null") || productItem.label.equals("")) {
                    viewHolder.infoView.visibility = View.GONE
                } else {
                    viewHolder.infoView.text = productItem.label
                    viewHolder.infoView.visibility = View.VISIBLE
                }
                // An unparsable color is logged and skipped. The view keeps whatever tint it had
                // from its previous bind.
                if (!(productItem.labelColor.equals("null") || productItem.labelColor.equals(""))) {
                    try {
                        viewHolder.infoView.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(productItem.labelColor))
                    } catch (e: Exception) {
                        Log.i("ObnerixError", "${productItem.labelColor} is not a color")
                    }
                }
                if (productItem.labelKit.equals("null") || productItem.labelKit.equals("")) {
                    viewHolder.extraView.visibility = View.GONE
                } else {
                    viewHolder.extraView.text = productItem.labelKit
                    viewHolder.extraView.visibility = View.VISIBLE
                }

                // apply hex colors
                if (!(productItem.labelKitColor.equals("null") || productItem.labelKitColor.equals(""))) {
                    try {
                        viewHolder.extraView.setTextColor(Color.parseColor(productItem.labelKitColor))
                        viewHolder.extraView.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(productItem.labelKitColor))
                    } catch (e: Exception) {
                        Log.i("ObnerixError", "${productItem.labelKitColor} is not a color")
                    }
                }

                // detailsLayout is hidden only when both label and labelKit are absent. Either one
                // of them is enough to keep it visible.
                if ((productItem.label.equals("null") || productItem.label.equals("")) && (productItem.labelKit.equals("null") || productItem.labelKit.equals(
                        ""
                    ))
                ) {
                    viewHolder.detailsLayout.visibility = View.GONE
                } else {
                    viewHolder.detailsLayout.visibility = View.VISIBLE
                }

                // Load image with Glide
                val url = productItem.imageUrl
                // Glide later loads the product image into the holder's minusButton view.
                val imageView = viewHolder.minusButton

                //sale
                if (productItem.rating != null && productItem.rating != 0.0) {
                    // Розрахунок
                    val summaryValue = parsePrice(viewHolder.priceLabel.text.toString())
                    // Adds this row's price × count to the number currently shown in priceLabel,
                    // rounded to cents, and passes false as formatPrice's second argument. For
                    // example, a label showing 100.50 with price 10 and count 2 gives 120.5. The
                    // result depends on the label's text from earlier binds.
                    viewHolder.priceLabel.text = formatPrice((Math.round((productItem.price * productItem.count + summaryValue) * 100) / 100.0).toString(),false)

                    // Анімоване показування
                    TransitionManager.beginDelayedTransition(viewHolder.summaryLayout)
                    // When the rating is nonzero, the coupon layout is shown with a delayed
                    // transition on summaryLayout.
                    viewHolder.couponLayout.visibility = View.VISIBLE

                } else {
                    // Without a nonzero rating, a non-empty sku gets the same total update and the
                    // animated coupon layout. Otherwise only the total is updated.
                    if (!(productItem.sku.equals("null") || productItem.sku.equals(""))) {
                        // Розрахунок
                        val summaryValue = parsePrice(viewHolder.priceLabel.text.toString())
                        viewHolder.priceLabel.text = formatPrice((Math.round((productItem.price * productItem.count + summaryValue) * 100) / 100.0).toString(),false)

                        // Анімоване показування
                        TransitionManager.beginDelayedTransition(viewHolder.summaryLayout)
                        viewHolder.couponLayout.visibility = View.VISIBLE

                    } else {

                        val summaryValue = parsePrice(viewHolder.priceLabel.text.toString())
                        viewHolder.priceLabel.text = formatPrice((Math.round((productItem.price * productItem.count + summaryValue) * 100) / 100.0).toString(),false)
                    }
                }

                // A null imageUrl starts no load, so the view keeps whatever image it last showed.
                if (url != null) {
                    Glide.with(context)
                        .load(url)
                        .fitCenter()
                        .dontAnimate()
                        .into(imageView)
                }
                // load discount prices
                if (!(productItem.sku.equals("null") || productItem.sku.equals("")) && productItem.sku.toDouble() != 0.0) {

                    // A non-empty, nonzero sku is used as the per-unit price. discountView shows
                    // sku × count in red, the unit label switches to the sku, and the regular
                    // subtotal is shrunk, greyed and struck through.
                    viewHolder.discountView.visibility = View.VISIBLE
                    // For example, sku "12.5" with count 3 shows 37.5.
                    viewHolder.discountView.text = formatPrice((Math.round(productItem.sku.toDouble() * productItem.count * 100) / 100.0).toString(),true)
                    viewHolder.labelView.text = "${formatPrice(productItem.sku, true)}/шт."
                    viewHolder.subtotalView.setTextColor(Color.parseColor("#B3000000"))
                    viewHolder.subtotalView.textSize = 12F
                    viewHolder.subtotalView.paintFlags =
                        (viewHolder.subtotalView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                    viewHolder.discountView.setTextColor(Color.parseColor("#ff0000"))

                } else {
                    viewHolder.discountView.visibility = View.GONE

                    // Restores the plain style. Assigning a fixed value to paintFlags replaces the
                    // whole flag set, unlike the OR used in the discount branch.
                    viewHolder.subtotalView.textSize = 14F
                    viewHolder.subtotalView.setTextColor(Color.parseColor("#000000"))
                    viewHolder.subtotalView.paintFlags = 64
                }

                // Runs after the sku block and overrides it. A non-null, nonzero rating wins;
                // otherwise the sku logic is repeated, so the final order of precedence is rating,
                // then sku, then the plain price. A null rating turns into the text "null" through
                // toString and fails the check.
                if (!(productItem.rating.toString().equals("null") || productItem.rating.toString().equals("")) && productItem.rating != 0.0) {
                    viewHolder.discountView.visibility = View.VISIBLE
                    viewHolder.discountView.text = formatPrice((Math.round(productItem.rating!! * productItem.count * 100) / 100.0).toString(),true)
                    viewHolder.labelView.text = "${formatPrice(productItem.rating.toString(), true)}/шт."
                    viewHolder.subtotalView.setTextColor(Color.parseColor("#B3000000"))
                    viewHolder.subtotalView.textSize = 12F
                    viewHolder.subtotalView.paintFlags =
                        (viewHolder.subtotalView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                    viewHolder.discountView.setTextColor(Color.parseColor("#ff0000"))
                } else {
                    if (!(productItem.sku.equals("null") || productItem.sku.equals("")) && productItem.sku.toDouble() != 0.0) {

                        viewHolder.discountView.visibility = View.VISIBLE
                        viewHolder.discountView.text = formatPrice((Math.round(productItem.sku.toDouble() * productItem.count * 100) / 100.0).toString(),true)
                        viewHolder.labelView.text = "${formatPrice(productItem.sku, true)}/шт."
                        viewHolder.subtotalView.setTextColor(Color.parseColor("#B3000000"))
                        viewHolder.subtotalView.textSize = 12F
                        viewHolder.subtotalView.paintFlags =
                            (viewHolder.subtotalView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                        viewHolder.discountView.setTextColor(Color.parseColor("#ff0000"))

                    } else {
                        viewHolder.discountView.visibility = View.GONE

                        viewHolder.subtotalView.textSize = 14F
                        viewHolder.subtotalView.setTextColor(Color.parseColor("#000000"))
                        viewHolder.subtotalView.paintFlags = 64
                    }
                }
                // load warning info
                if (!productItem.tags.isEmpty()) {

                    // Each bind builds a new WarningAdapter from the item's tags and gives the
                    // list its own LinearLayoutManager, so rows never share a warning list.
                    viewHolder.optionsList.visibility = View.VISIBLE
                    val data = productItem.tags
                    val warningAdapter = WarningAdapter()
                    warningAdapter.items = data
                    cartListWarningInfoAdapter = warningAdapter
                    warningAdapter.notifyDataSetChanged()
                    viewHolder.optionsList.layoutManager = LinearLayoutManager(context)
                    viewHolder.optionsList.adapter = cartListWarningInfoAdapter

                } else {
                    viewHolder.optionsList.visibility = View.GONE
                }

                // deliveryView is only ever made visible in this bind, never hidden again.
                if (hasDeliveryType(context)) {
                    viewHolder.deliveryView.visibility = View.VISIBLE
                }

                // The numeric last argument is passed through to each listener. The unaliased
                // DispatchingClickListener is a different class from SwitchClickListener, which is
                // app.adapter's DispatchingClickListener imported under an alias.
                imageView.setOnClickListener(DispatchingClickListener(viewHolder, productItem, this, 0))

                viewHolder.titleView.setOnClickListener(CartItemClickListener(productItem, this))
                viewHolder.itemView.setOnClickListener(SwitchClickListener(viewHolder, 4, this))

                if (itemCount - 1 == position) {
                    // shipping and discount
                    parsePrice(viewHolder.shippingLabel.text.toString())
                    if (viewHolder.discountLabel.text.toString() != "0" && viewHolder.discountLabel.text.toString() != "null") {
                        parsePrice(viewHolder.discountLabel.text.toString())
                    }
                }
                // define special text
                if (productItem.note != null && !productItem.note.equals("null") && !productItem.note.equals("")) {
                    // The optional note and footnote are shown with fixed text prefixes. Each is
                    // hidden when it is null, empty or the text "null".
                    viewHolder.stockView.text = "Оптическая сила ${productItem.note}"
                    viewHolder.stockView.visibility = View.VISIBLE

                } else {
                    viewHolder.stockView.visibility = View.GONE
                }
                // load radius (footnote)
                if (productItem.footnote != null && !productItem.footnote.equals("null") && !productItem.footnote.equals("")) {
                    viewHolder.badgeView.text = "Радиус ${productItem.footnote}"
                    viewHolder.badgeView.visibility = View.VISIBLE
                } else {
                    viewHolder.badgeView.visibility = View.GONE
                }

                // load featured things
                if (productItem.featured) {

                    // Featured items show the subtitle with the brand highlighted by
                    // highlightPrice, and the category, if present, as the checkout button's text.
                    // These views are only made visible here; the collapse step below is what
                    // hides them.
                    if (productItem.subtitle != null && !(productItem.subtitle.equals("null")) && !(productItem.subtitle.equals(
                            ""
                        ))
                    ) {

                        val text = productItem.subtitle.toString()
                        val highlightWord = productItem.brand.toString()

                        viewHolder.nameView.text = highlightPrice(context, text, highlightWord)
                        viewHolder.nameView.visibility = TextView.VISIBLE
                    }

                    if (productItem.category != null && !(productItem.category.equals(
                            "null"
                        )) && !(productItem.category.equals("") || productItem.category.isNullOrEmpty())
                    ) {
                        viewHolder.checkoutButton.text = productItem.category
                        viewHolder.checkoutButton.visibility = View.VISIBLE
                    }
                    // The listener is attached for every featured item, even when the button stays
                    // hidden because the category is empty.
                    viewHolder.checkoutButton.setOnClickListener(CartItemClickListener(this, productItem))
                }

                if (productItem.shop.equals("null") || productItem.shop.equals("")) {
                    viewHolder.countLabel.visibility = View.GONE
                } else {
                    viewHolder.countLabel.text =
                        productItem.shop
                    viewHolder.countLabel.visibility = View.VISIBLE
                }
                // The region color is applied as the text color, and as a background tint with the
                // same RGB at 15% of its alpha. For example, "#803366CC" has alpha 128, so the
                // tint alpha is 19 (128 × 0.15 = 19.2, truncated). Bad input is only logged.
                if (!(productItem.region=="null" ||productItem.region=="")) {
                    try {
                        viewHolder.countLabel.setTextColor(Color.parseColor(productItem.region)) //apply text color
                        val parsedColor = Color.parseColor(productItem.region)
                        val alphaValue = Color.alpha(parsedColor)//alphaValue is a transparency value between 0 and 255 int
                        val alpha = (alphaValue.toDouble() * 0.15).toInt()
                        val red = Color.red(parsedColor)
                        val green = Color.green(parsedColor)
                        val blue = Color.blue(parsedColor)
                        val newColor = Color.argb(alpha,red,green,blue)
                        viewHolder.countLabel.backgroundTintList =
                            ColorStateList.valueOf(newColor) // apply bg color
                    } catch (e: Exception) {
                        Log.i("ObnerixError", "${productItem.region} is not a color")
                    }
                }

                // hide repeated parts of grouped items
                val isHidden = Ref.BooleanRef()

                // A hidden row collapses when the next row (also at position 0) belongs to
                // its group; the last row of the list never collapses. In a run of grouped rows,
                // all but the last collapse. Rows that follow one of their group lose extraView
                // and infoView, so those labels appear only on the group's first row.
                if (productItem.hidden == true) {
                    if (position == 0) {
                        // A first row starts as collapsed. Checking itemCount == 1 first keeps
                        // listdata[1] from being read in a one-row list.
                        isHidden.element = true
                        // Unless the next row continues its group: alone, it is its group's visible row.
                        if (itemCount == 1 || listdata[1].hidden != true || listdata[1].limit != productItem.limit)
                            isHidden.element = false
                    } else if (position != itemCount - 1) {
                        // Middle rows have neighbours on both sides, so these indices are in
                        // range. The last row takes the else branch, which reads only prev.
                        val next = listdata[position + 1]
                        val prev = listdata[position - 1]

                        // For example, if rows 0–2 are hidden with limit 5 and row 3 is not, rows
                        // 0 and 1 collapse. Row 2 stays visible and, like row 1, loses extraView
                        // and infoView.
                        if (next.hidden == true && next.limit == productItem.limit) {
                            isHidden.element = true
                        }

                        if (prev.hidden == true && prev.limit == productItem.limit) {
                            viewHolder.extraView.visibility = View.GONE
                            viewHolder.infoView.visibility = View.GONE
                        }
                    } else {
                        val prev = listdata[position - 1]
                        if (prev.hidden == true && prev.limit == productItem.limit) {
                            viewHolder.extraView.visibility = View.GONE
                            viewHolder.infoView.visibility = View.GONE
                        }
                    }
                }

                // A collapsed row keeps only views this list does not touch, such as the title and
                // image. The else branch re-shows only the footer, old price and unit label, so
                // other views depend on the earlier steps of this bind to become visible again.
                if (isHidden.element) {
                    with(viewHolder) {
                        footerLayout.visibility = View.GONE
                        oldPriceView.visibility = View.GONE
                        labelView.visibility = View.GONE
                        optionsList.visibility = View.GONE
                        divider.visibility = View.INVISIBLE
                        cardView.visibility = View.GONE
                        nameView.visibility = View.GONE
                        checkoutButton.visibility = View.GONE
                        plusButton.visibility = View.GONE
                        deleteButton.visibility = View.GONE
                        quantityInput.visibility = View.GONE
                        stockView.visibility = View.GONE
                        badgeView.visibility = View.GONE
                    }
                } else {
                    with(viewHolder) {
                        footerLayout.visibility = View.VISIBLE
                        oldPriceView.visibility = View.VISIBLE
                        labelView.visibility = View.VISIBLE
                    }
                }

                // The visible row of a group (hidden is true but the row is not collapsed) uses
                // discountPrice and oldPrice for the unit label and totals, overriding the prices
                // computed above. For example, discountPrice 9.99 with count 3 puts 29.97 in
                // discountView.
                if (!isHidden.element && productItem.hidden == true) {
                    if (productItem.discountPrice != null) {
                        val discountText = formatPrice(productItem.discountPrice.toString(), true) + "/шт."
                        viewHolder.labelView.text = discountText
                        viewHolder.labelView.visibility = View.VISIBLE

                        val dTotal = productItem.discountPrice!! * productItem.count
                        val rounded = Math.round(dTotal * 100) / 100.0
                        val discountText2 = formatPrice(rounded.toString(), true)
                        viewHolder.discountView.text = discountText2

                    }

                    if (productItem.oldPrice != null) {
                        val dTotal = productItem.oldPrice!! * productItem.count
                        val rounded = Math.round(dTotal * 100) / 100.0
                        val oldPriceText = formatPrice(rounded.toString(), true)
                        viewHolder.subtotalView.text = oldPriceText
                    }

                    with(viewHolder) {
                        // Group rows pass codes 0 and 1 to QuantityClickListener, and ordinary
                        // rows pass 2 and 3. Both also pass the holder and the bound position.
                        plusButton.setOnClickListener(QuantityClickListener(viewHolder, this@CartAdapter, productItem, position, 0))
                        deleteButton.setOnClickListener(QuantityClickListener(viewHolder, this@CartAdapter, productItem, position, 1))
                    }
                } else {
                    viewHolder.run {
                        plusButton.setOnClickListener(QuantityClickListener(viewHolder, this@CartAdapter, productItem, position, 2))
                        deleteButton.setOnClickListener(QuantityClickListener(viewHolder, this@CartAdapter, productItem, position, 3))
                    }
                }
                // The focus listener receives the BooleanRef itself, made fresh for this bind, so
                // it sees this bind's collapse result.
                viewHolder.quantityInput.onFocusChangeListener = CartQuantityFocusListener(productItem, this, position, viewHolder, isHidden)
                viewHolder.quantityInput.setOnEditorActionListener(CartEditorActionListener(this, viewHolder))
            }
            else -> run {
                // The header text comes from AppConstants. A null or empty value leaves the view's
                // existing text in place.
                val viewHolder2 = holder as QuantityHolder
                val currentValue1 = AppConstants.headerTitle

                if (currentValue1 != null && !currentValue1.equals("")) {
                    viewHolder2.titleView.text = AppConstants.headerTitle
                }
                val currentValue2 = AppConstants.headerSubtitle
                if (currentValue2 != null && !currentValue2.equals("")) {
                    viewHolder2.descView.text = AppConstants.headerSubtitle
                }
                // Both header buttons use CartClickListener and are told apart only by the 0 or 1
                // passed with the adapter.
                viewHolder2.decreaseButton.setOnClickListener(CartClickListener(this, 0))
                viewHolder2.increaseButton.setOnClickListener(CartClickListener(this, 1))
            }
        }
    }

    /**
     * Inflates with parent but attachToRoot false, because RecyclerView adds the item view itself.
     * Unknown view types fall into the product-row branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate the layout according to the view type

        val mainActivity = activity as MainActivity
        // The cast above throws ClassCastException unless activity is a MainActivity. It runs on
        // every holder creation, before any view is inflated.
        appComponent = mainActivity.cartBadge

        var returnViewHolder: RecyclerView.ViewHolder
        when (viewType) {
            2 -> run {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.list_item_divider, parent, false)
                // The header holder receives the binding just made, which also becomes
                // headerBinding.
                headerBinding = VariantHolder.bindActionLayout(view)
                returnViewHolder = QuantityHolder(this, headerBinding!!)
            }
            else -> run {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.cart_item, parent, false)
                // bind the item views; the id being looked up is kept for the error message
                var missingId = 2131296501
                // The labelled run returns null at the first missing view. Lookups stop there, and
                // missingId still holds the id assigned just before the failed lookup.
                val binding = run bind@{
                    val firstImage = ViewBindings.findChildViewById(view, R.id.cart_first_image) as AppCompatImageView? ?: return@bind null
                    missingId = 2131296502
                    val secondImage = ViewBindings.findChildViewById(view, R.id.cart_second_image) as AppCompatImageView? ?: return@bind null
                    missingId = 2131296555
                    val actionButton = ViewBindings.findChildViewById(view, R.id.cart_action_button) as Button? ?: return@bind null
                    missingId = 2131296556
                    val firstText = ViewBindings.findChildViewById(view, R.id.cart_first_text) as TextView? ?: return@bind null
                    missingId = 2131296557
                    // Some views are only checked for presence and are not passed to the binding.
                    // A missing one still fails the whole bind.
                    if ((ViewBindings.findChildViewById(view, R.id.cart_row) as LinearLayoutCompat?) == null) return@bind null
                    missingId = 2131296558
                    val quantityInput = ViewBindings.findChildViewById(view, R.id.cart_quantity_input) as AppCompatEditText? ?: return@bind null
                    missingId = 2131296559
                    val childView = ViewBindings.findChildViewById<View>(view, R.id.cart_child_view) ?: return@bind null
                    missingId = 2131296560
                    val secondText = ViewBindings.findChildViewById(view, R.id.cart_second_text) as TextView? ?: return@bind null
                    missingId = 2131296561
                    val thirdText = ViewBindings.findChildViewById(view, R.id.cart_third_text) as TextView? ?: return@bind null
                    missingId = 2131296562
                    val thirdImage = ViewBindings.findChildViewById(view, R.id.cart_third_image) as AppCompatImageView? ?: return@bind null
                    missingId = 2131296563
                    val fourthText = ViewBindings.findChildViewById(view, R.id.cart_fourth_text) as TextView? ?: return@bind null
                    missingId = 2131296564
                    val fifthText = ViewBindings.findChildViewById(view, R.id.cart_fifth_text) as TextView? ?: return@bind null
                    missingId = 2131296565
                    val firstGroup = ViewBindings.findChildViewById(view, R.id.cart_first_group) as LinearLayoutCompat? ?: return@bind null
                    missingId = 2131296566
                    val sixthText = ViewBindings.findChildViewById(view, R.id.cart_sixth_text) as TextView? ?: return@bind null
                    missingId = 2131296567
                    val seventhText = ViewBindings.findChildViewById(view, R.id.cart_seventh_text) as TextView? ?: return@bind null
                    missingId = 2131296568
                    val includedView = ViewBindings.findChildViewById<View>(view, R.id.cart_included_view) ?: return@bind null
                    VariantHolder.bindActionLayout(includedView)
                    missingId = 2131296569
                    val eighthText = ViewBindings.findChildViewById(view, R.id.cart_eighth_text) as TextView? ?: return@bind null
                    missingId = 2131296570
                    val ninthText = ViewBindings.findChildViewById(view, R.id.cart_ninth_text) as TextView? ?: return@bind null
                    missingId = 2131296571
                    val tenthText = ViewBindings.findChildViewById(view, R.id.cart_tenth_text) as TextView? ?: return@bind null
                    missingId = 2131296572
                    val eleventhText = ViewBindings.findChildViewById(view, R.id.cart_eleventh_text) as TextView? ?: return@bind null
                    missingId = 2131296573
                    val secondGroup = ViewBindings.findChildViewById(view, R.id.cart_second_group) as LinearLayoutCompat? ?: return@bind null
                    missingId = 2131296574
                    val twelfthText = ViewBindings.findChildViewById(view, R.id.cart_twelfth_text) as TextView? ?: return@bind null
                    missingId = 2131296575
                    if ((ViewBindings.findChildViewById(view, R.id.cart_layout_3) as ConstraintLayout?) == null) return@bind null
                    // The inflated root must be a LinearLayoutCompat. It is passed to the binding
                    // twice: as the first argument and again near the end.
                    val rootLayout = view as LinearLayoutCompat
                    missingId = 2131296602
                    val recyclerView = ViewBindings.findChildViewById(view, R.id.cart_list) as RecyclerView? ?: return@bind null
                    missingId = 2131296624
                    if ((ViewBindings.findChildViewById(view, R.id.cart_third_title) as TextView?) == null) return@bind null
                    missingId = 2131297446
                    val cardView = ViewBindings.findChildViewById(view, R.id.cart_card_12) as CardView? ?: return@bind null
                    MainScreenBinding(
                        rootLayout, firstImage, secondImage, actionButton,
                        firstText, quantityInput, childView, secondText, thirdText, thirdImage,
                        fourthText, fifthText, firstGroup, sixthText, seventhText,
                        eighthText, ninthText, tenthText, eleventhText, secondGroup,
                        twelfthText, rootLayout, recyclerView, cardView
                    )
                }
                // Fails at once, naming the missing view's resource, instead of building a
                // CartItemHolder from a partial binding.
                if (binding == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                cartItemBinding = binding
                returnViewHolder = CartItemHolder(this, cartItemBinding!!)
            }
        }
        return returnViewHolder
    }

    /**
     * Everything here is static: one set of values shared by every CartAdapter instance and
     * reachable from Java through JvmField and JvmStatic.
     */
    companion object {
        /**
         * Together with lastEditedPosition and lastEditedGroup, this describes a single remembered
         * edit. restoreCountText uses the value only when all three match.
         */
        @JvmField var lastEditedValue = ""
        @JvmField var lastEditedPosition = -1
        @JvmField var lastEditedGroup = -1
        /**
         * Within this class only hideKeyboard writes it, and only ever to false.
         */
        @JvmField var keyboardShown = false

        // updates the hidden items of the same group, walking up from the given position
        @JvmStatic
        fun updateGroupQuantity(
            inst: CartAdapter,
            listdata: ArrayList<ProductListing>,
            item: ProductListing,
            position: Int,
            newCount: Int,
            updateIndicator: ConstraintLayout,
            view: TextView,
            cartDatabase: CartDatabase
        ) {
            val group = item.limit
            var associatedPosition = position

            // Walks toward index 0 and stops at -1, at a row with another limit, or at a row whose
            // hidden is not true. Rows after position are never touched. For example, with rows
            // 3–5 hidden under limit 7 and row 2 not hidden, position 5 updates rows 5, 4 and 3.
            // If the row at position fails the test itself, nothing is updated.
            while (associatedPosition != -1 && listdata[associatedPosition].limit == group && listdata[associatedPosition].hidden == true) {
                listdata[associatedPosition].count = newCount
                // Persists a fresh ProductListing built from the row, whose count already holds
                // newCount. Five constructor slots receive null instead of the row's values.
                cartDatabase.update(
                    ProductListing(
                        listdata[associatedPosition].id,
                        listdata[associatedPosition].quantity,
                        listdata[associatedPosition].title,
                        listdata[associatedPosition].firm,
                        listdata[associatedPosition].address,
                        listdata[associatedPosition].price,
                        listdata[associatedPosition].sales,
                        listdata[associatedPosition].count,
                        listdata[associatedPosition].imageUrl,
                        listdata[associatedPosition].rank,
                        listdata[associatedPosition].saleLabel,
                        listdata[associatedPosition].saleTitle,
                        listdata[associatedPosition].gift,
                        listdata[associatedPosition].label,
                        listdata[associatedPosition].labelColor,
                        listdata[associatedPosition].labelKit,
                        listdata[associatedPosition].labelKitColor,
                        listdata[associatedPosition].stock,
                        listdata[associatedPosition].sequence,
                        null,
                        null,
                        null,
                        null,
                        null,
                        listdata[associatedPosition].note
                    )
                )
                associatedPosition--
            }

            // The given TextView is set to "0" only after the walk finishes.
            view.text = "0"

            // The indicator is only shown here, never hidden, and only when hasDeliveryType is
            // true.
            if (hasDeliveryType(inst.context)) {
                updateIndicator.visibility = View.VISIBLE
            }

            // Ends by having the section adapter reapply its promo code, the same final step as
            // resetItemQuantity.
            inst.cartListSectionAdapter.applyPromocode()
        }

        @JvmStatic
        fun resetItemQuantity(
            inst: CartAdapter,
            item: ProductListing,
            newCount: Int,
            updateIndicator: ConstraintLayout,
            view: TextView,
            cartDatabase: CartDatabase

        ) {
            // Unlike updateGroupQuantity, only this one item changes. The in-memory count is set
            // first, then a stored copy built with newCount is saved.
            item.count = newCount
            val productItem = ProductListing(
                item.id,
                item.quantity,
                item.title,
                item.firm,
                item.address,
                item.price,
                item.sales,
                newCount,
                item.imageUrl,
                item.rank,
                item.saleLabel,
                item.saleTitle,
                item.gift,
                item.label,
                item.labelColor,
                item.labelKit,
                item.labelKitColor,
                item.stock,
                item.sequence,
                null,
                null,
                null,
                null,
                null,
                item.note
            )

            view.text = "0"
            // The database write happens after the view is set to "0". Any failure in update is
            // not caught here, so the promo code step would not run.
            cartDatabase.update(productItem)

            if (hasDeliveryType(inst.context)) {
                updateIndicator.visibility = View.VISIBLE
            }

            inst.cartListSectionAdapter.applyPromocode()
        }
        @JvmStatic
        fun rememberLastEdit(
            inst: CartAdapter,
            group: Int,
            position: Int,
            value: String
        ) {
            // The group stored here is later compared with productItem.quantity in
            // restoreCountText.
            lastEditedValue = value
            lastEditedPosition = position
            lastEditedGroup = group
        }
        @JvmStatic
        fun hideKeyboard (inst: CartAdapter, activityView: AppCompatEditText) {
            // Clears focus before hiding the keyboard. The window token comes from the fragment's
            // view, and requireView throws IllegalStateException when that view doesn't exist.
            activityView.clearFocus()
            val imm = inst.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(inst.thisFragment.requireView().getWindowToken(), 0)
            keyboardShown = false
        }
        @JvmStatic
        fun restoreCountText (inst: CartAdapter, editText: AppCompatEditText?, productItem: ProductListing, position: Int) {
            if (editText != null) {
                try {
                    // Acts only when the field is empty. It restores the remembered value if it
                    // was recorded for this position and for a group equal to the item's quantity;
                    // otherwise it falls back to the item's count. A non-empty field is left
                    // untouched.
                    if (editText.text.toString().equals("")) {
                        if (lastEditedValue != "" && lastEditedPosition == position && lastEditedGroup == productItem.quantity) {
                            editText.setText(
                                "${lastEditedValue}"
                            )
                        } else {
                            editText.setText(
                                "${productItem.count}"
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while resetting the text is logged, not rethrown, so the
                    // caller carries on.
                    Log.i("ObnerixError", "Не удалось восстановить lastCountValue")
                }
            }
        }
    }
}
