/*
 * Fills a RecyclerView from one of three data shapes, chosen by the constructor that runs: a
 * DeliveryStockMain whose stocks become priced offer rows, a list of string maps, or a list of
 * PostSummary entries. getItemCount and getItemViewType cast items by mode. onCreateViewHolder
 * builds a holder for each mode and view type, and onBindViewHolder casts that holder back and
 * fills it, so mode, view type and holder class must stay in step. Offer rows read the discount
 * settings and the readOnly flag from the companion object, which every instance shares, and check
 * the cart database to label their button. bindDeliveryStock inserts an offer into that database
 * and updates the cart badge that mode-0 onCreateViewHolder fetched from the activity, so a mode-0
 * holder must exist before it is called.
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
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.DispatchingClickListener
import unnamed.AppConstants
import app.catalog.MultiCallback
import app.catalog.PharmacySelectFragment
import app.database.CartDatabase
import app.helpers.formatPrice
import app.helpers.recordAddToCart
import app.layout.CatalogBinding
import app.listeners.ClickListenerDispatcher
import app.model.PostSummary
import app.model.ProductListing
import app.product.ProductFragment
import app.ui.MultiHandler
import app.ui.binding.CameraZoomController
import app.ui.binding.CartItemBinding
import app.ui.binding.DividerHeaderBinding
import app.ui.binding.ProfileBinding
import app.ui.binding.SearchItemBinding
import app.ui.binding2.ViewBindingHolder
import com.google.android.material.color.MaterialColors
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.json_objects.DeliveryStock
import com.obnerix.android.json_objects.DeliveryStockMain
import com.obnerix.android.databinding.BudgeBinding

// One adapter for three lists, chosen by mode: 0 stock offers, 1 message list, 2 settings list
class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the most recent binding made by onCreateViewHolder: a ProfileBinding in mode 0, a
     * DividerHeaderBinding for mode-1 type-3 rows or a CatalogBinding for plain mode-2 rows. Each
     * new holder overwrites it, and binding reads each holder's own binding rather than this
     * field.
     */
    private var binding: Any? = null
    /**
     * In mode 0 this is the activity's cart badge, which bindDeliveryStock casts to BudgeBinding.
     * Mode-1 type-2 rows and mode-2 switch rows overwrite it with their own row bindings.
     */
    private var secondaryBinding: Any? = null
    /**
     * Holds a DeliveryStockMain in mode 0 and an ArrayList in modes 1 and 2. Every reader casts it
     * according to mode, so data of the wrong shape for the mode fails with a ClassCastException.
     */
    @JvmField
    val items: Any
    /**
     * Set once by the constructor to 0, 1 or 2. getItemCount, getItemViewType, onCreateViewHolder
     * and onBindViewHolder all branch on it, and their else branches handle mode 2.
     */
    private val mode: Int
    /**
     * Keeps the callback passed to the constructor. Its type differs by mode, so it is declared as
     * Any.
     */
    @JvmField
    val listener: Any
    /**
     * Used to inflate layouts and to open CartDatabase.
     */
    @JvmField
    val context: Context
    /**
     * Set by the mode-0 and mode-2 constructors. Mode-0 onCreateViewHolder needs it to be a
     * MainActivity, and bindDeliveryStock casts it to BaseActivity. Mode-1 onCreateViewHolder
     * stores a CartItemBinding here.
     */
    @JvmField
    var activity: Any? = null

    /**
     * Mode 1 takes an activity argument but does not store it, so activity stays null until a
     * mode-1 type-1 row is created.
     */
    constructor(items: ArrayList<*>, listener: MultiCallback, context: Context, activity: BaseActivity) {
        this.mode = 1
        this.items = items
        this.listener = listener
        this.context = context
    }

    /**
     * Mode 2 is the only constructor besides mode 0 that keeps the activity.
     */
    constructor(items: ArrayList<*>, listener: MultiHandler, context: Context, activity: BaseActivity) {
        this.mode = 2
        this.items = items
        this.listener = listener
        this.context = context
        this.activity = activity
    }

    /**
     * Mode 0 takes the row count from items.stocks. giftProducts on the same object is passed on
     * to each cart button listener.
     */
    constructor(items: DeliveryStockMain, listener: ViewBindingHolder, context: Context, activity: BaseActivity) {
        this.mode = 0
        this.items = items
        this.listener = listener
        this.context = context
        this.activity = activity
    }

    /**
     * Mode 0 counts the stocks inside the DeliveryStockMain, and the other modes count list
     * entries. An empty list gives no rows.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> (items as DeliveryStockMain).stocks.size
            1 -> (items as ArrayList<*>).size
            else -> (items as ArrayList<*>).size
        }
    }

    /**
     * Returns the view type that both onCreateViewHolder and onBindViewHolder switch on. Mode 0
     * keeps the default single type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            1 -> {
                val postSlide = items as ArrayList<*>
                // The "grouped" value picks the layout: "0" gives type 1, "1" gives type 2 and "2"
                // gives type 3. Any other value, or a missing key, falls back to type 1, the same
                // as "0".
                if ((postSlide[position] as Map<*, *>)["grouped"] == "0") {
                    1
                } else if ((postSlide[position] as Map<*, *>)["grouped"] == "1") {
                    2
                } else if ((postSlide[position] as Map<*, *>)["grouped"] == "2") {
                    3
                } else {
                    1
                }
            }

            2 -> {
                val postSlide = items as ArrayList<*>
                // type is compared through toString, so a null type reads as "null" and yields a
                // plain row, type 1. Only the exact text "switch" gives type 2.
                if ((postSlide[position] as PostSummary).let { it.type.toString() } == "switch") {
                    2
                } else {
                    1
                }
            }

            else -> super.getItemViewType(position)
        }
    }

    /**
     * Fills a row by casting items and the holder to the types onCreateViewHolder made for this
     * mode and view type. Rows are recycled, so most branches set both states of each visibility,
     * colour and listener they touch, and a reused view does not keep the previous item's look.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {

                val stocks = items as DeliveryStockMain
                val holder = viewHolder as StockViewHolder
                // Reads the stock at holder.bindingAdapterPosition, not at the position argument.
                val stock = stocks.stocks[holder.bindingAdapterPosition]
                val giftProductsMedium = stocks.giftProducts
                val adapterPharmacy = holder.owner
                val bindingPharmacy = holder.binding

                val firmStockPharmacy = formatPrice(stock.price, true)
                holder.stockPriceView.setText(firmStockPharmacy)


                val expiryPharmacy = stock.expiry
                // A stock with an expiry value gets a tappable warning icon with dispatcher code
                // 9. Without one the icon is set INVISIBLE, which keeps its space in the layout,
                // unlike GONE.
                if (expiryPharmacy != null) {
                    (bindingPharmacy.fourthView as AppCompatImageView).visibility = View.VISIBLE
                    val expiryIcon = bindingPharmacy.fourthView as AppCompatImageView
                    expiryIcon.setImageResource(R.mipmap.exclamation_circle)
                    expiryIcon.setOnClickListener(ClickListenerDispatcher(9, holder))
                } else {
                    (bindingPharmacy.fourthView as AppCompatImageView).visibility = View.INVISIBLE
                }

                val priceStrPharmacy = stock.price
                val price = priceStrPharmacy.toDouble()
                val maxQuantity = stock.maxQuantity.toInt()
                val checks = stock.salePrice

                // Starts from the sale price as text. A null salePrice becomes "null", which the
                // check after the discount block treats as no discount.
                var discountCategoriesLevel: String = checks.toString()

                val discountTextPharmacy = bindingPharmacy.fifthView as TextView
                val discountPriceView = bindingPharmacy.sixthView as TextView
                // The shared discounts apply only when minQuantity is set and this stock has at
                // least that many units. bulkDiscount takes priority over fixedDiscount, which
                // takes priority over discountPercent. Each result is cut to two decimals by
                // multiplying by 100, truncating with toInt and dividing by 100.0, so it rounds
                // down, not to the nearest cent.
                if ((bulkDiscount != null || fixedDiscount != null) || discountPercent != null) {
                    if (minQuantity != null) {
                        if (maxQuantity >= minQuantity!!) {
                            if (bulkDiscount != null) {
                                // bulkDiscount is divided across minQuantity units: 500.0 with
                                // minQuantity 3 gives 166.666..., truncated to 166.66 per unit.
                                discountCategoriesLevel =
                                    ((((bulkDiscount!! / minQuantity!!) * 100).toInt()) / 100.0).toString()
                            } else if (fixedDiscount != null) {
                                // fixedDiscount is spread over minQuantity units and subtracted
                                // from the unit price: price 200, fixedDiscount 30 and minQuantity
                                // 3 give 200 - 10 = 190.0.
                                discountCategoriesLevel = (((price - (fixedDiscount!! / minQuantity!!)) * 100).toInt() / 100.0).toString()
                            } else if (discountPercent != null) {
                                // discountPercent is used as a fraction: 0.15 on a price of 200
                                // gives 0.85 * 200 = 170.0.
                                discountCategoriesLevel = (((1 - discountPercent!!) * price * 100).toInt() / 100.0).toString()
                            }
                        }
                    }
                }
                if (discountCategoriesLevel == "null" || discountCategoriesLevel.toDouble() == 0.0) {
                    // Discount does not exist, set the discount price text view to gone

                    discountPriceView.visibility = View.GONE

                    // Both branches set text size, strike-through and colour, because a recycled
                    // row may carry the other branch's styling. The strike-through flag is cleared
                    // with a mask, so the other paint flags survive.
                    discountTextPharmacy.textSize = 14f
                    discountTextPharmacy.paintFlags =
                        discountTextPharmacy.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    discountTextPharmacy.setTextColor(adapterPharmacy.context.getColor(R.color.textRed))

                } else {
                    // With a discount, sixthView shows the discounted price, and fifthView shrinks
                    // to 12sp and gets struck through.
                    discountPriceView.visibility = View.VISIBLE
                    val discountStockPharmacy = formatPrice("$discountCategoriesLevel", true)
                    discountPriceView.text = discountStockPharmacy
                    discountTextPharmacy.textSize = 12f
                    discountTextPharmacy.setTextColor(Color.parseColor("#B3000000"))
                    discountTextPharmacy.paintFlags = discountTextPharmacy.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                    discountPriceView.setTextColor(Color.parseColor("#ff0000"))
                }


                // PharmacySelectFragment.isInitialized picks one of two availability layouts. When
                // it is true, a stock-count label and thirdCard are shown. When it is false, the
                // four bar cards and the add-to-cart button are used.
                val isAuth = PharmacySelectFragment.isInitialized

                val secondCard = bindingPharmacy.secondCard as CardView
                val firstCard = bindingPharmacy.firstCard as CardView
                val fourthCard = bindingPharmacy.listContainer as CardView
                val fifthCard = bindingPharmacy.primaryCard as CardView
                val thirdCard = bindingPharmacy.thirdCard as Button
                val mapping = holder.itemView
                val freeProducts = holder.reserveHiddenButton
                val add = holder.cartButton
                if (isAuth) {

                    add.visibility = View.INVISIBLE
                    fifthCard.visibility = View.INVISIBLE
                    fourthCard.visibility = View.INVISIBLE
                    firstCard.visibility = View.INVISIBLE
                    secondCard.visibility = View.INVISIBLE
                    thirdCard.visibility = View.VISIBLE

                    // The label shows the stock count. It is tinted one way for 5 or more units
                    // and another way for fewer.
                    freeProducts.text = "В наличии ${stock.maxQuantity} шт."
                    if (stock.maxQuantity.toInt() >= 5) {
                        freeProducts.backgroundTintList = ColorStateList.valueOf(mapping.context.getColor(R.color.lightGreen))
                        freeProducts.setTextColor(mapping.context.getColor(R.color.mainColor))
                    } else {
                        freeProducts.backgroundTintList =
                            ColorStateList.valueOf(mapping.context.getColor(R.color.orangeBorder))
                        freeProducts.setTextColor(mapping.context.getColor(R.color.lightGrey))
                    }
                } else {
                    freeProducts.visibility = View.INVISIBLE
                    val maximumQuantity = stock.maxQuantity.toInt()

                    // All four cards are first reset to one base colour, so a recycled row never
                    // keeps another stock's bars. A count of 5 or more then colours all four
                    // cards, 4 colours two, 1 to 3 colours one, and 0 or less leaves every card at
                    // the base colour.
                    fifthCard.setCardBackgroundColor(Color.parseColor("#C4C4C4"))
                    fourthCard.setCardBackgroundColor(Color.parseColor("#C4C4C4"))
                    firstCard.setCardBackgroundColor(Color.parseColor("#C4C4C4"))
                    secondCard.setCardBackgroundColor(Color.parseColor("#C4C4C4"))
                    when {
                        maximumQuantity >= 5 -> {
                            fifthCard.setCardBackgroundColor(Color.parseColor("#00A052"))
                            fourthCard.setCardBackgroundColor(Color.parseColor("#00A052"))
                            firstCard.setCardBackgroundColor(Color.parseColor("#00A052"))
                            secondCard.setCardBackgroundColor(Color.parseColor("#00A052"))
                        }

                        maximumQuantity > 3 -> {
                            fifthCard.setCardBackgroundColor(Color.parseColor("#F3A63F"))
                            fourthCard.setCardBackgroundColor(Color.parseColor("#F3A63F"))
                        }

                        maximumQuantity >= 1 -> {
                            fifthCard.setCardBackgroundColor(Color.parseColor("#ED1B24"))
                        }
                    }

                    // The button shows whether the cart already holds this offer. The match uses
                    // product id, drugstore id, price, the "false" flag and
                    // ProductFragment.sphere, the same key bindDeliveryStock checks before
                    // inserting. In readOnly mode a match is ignored and the button reads as not
                    // added.
                    val myDbPharmacy = CartDatabase(adapterPharmacy.context)
                    var isManageable = true

                    if (myDbPharmacy.findItem(
                            stock.productId.toInt(),
                            stock.drugstoreId.toInt(),
                            stock.price.toDouble(),
                            "false",
                            ProductFragment.sphere
                        ) != null && !readOnly
                    ) {
                        add.backgroundTintList = ColorStateList.valueOf(mapping.context.getColor(R.color.black))
                        add.text = "Добавлено"
                        isManageable = false
                    } else {
                        add.backgroundTintList = ColorStateList.valueOf(mapping.context.getColor(R.color.mainColor))
                        add.text = "В корзину"
                        isManageable = true
                    }

                    val minQuant = minQuantity
                    val held = holder.stockWrapper
                    val drawnWidget = holder.reserveCountView


                    // maxQuantityInt stays 0 when no minimum is set. The check below never reads
                    // it in that case, because the check first requires minQuant to be non-null.
                    var maxQuantityInt = 0
                    if (minQuant != null) {
                        maxQuantityInt = stock.maxQuantity.toInt()
                    }

                    // A stock below the shared minimum gets a disabled grey button, a faded
                    // wrapper at alpha 0.6 and a visible stock count. For example, minQuantity 3
                    // with maxQuantity 2 takes this path.
                    if (minQuant != null && maxQuantityInt < minQuant) {
                        val unrecordedWaitEntry = add
                        unrecordedWaitEntry.isEnabled = false
                        unrecordedWaitEntry.isClickable = false
                        unrecordedWaitEntry.backgroundTintList =
                            ColorStateList.valueOf(adapterPharmacy.context.getColor(R.color.grey))
                        unrecordedWaitEntry.setTextColor(adapterPharmacy.context.getColor(R.color.white))
                        held.alpha = 0.6f
                        drawnWidget.text = "В наличии ${stock.maxQuantity} шт."
                        drawnWidget.visibility = View.VISIBLE
                    } else {
                        // Here the button is re-enabled and its tint repeats the added or
                        // not-added choice made above, since the disabled branch may have greyed
                        // this recycled view.
                        val plainLocationTransporter = add
                        plainLocationTransporter.isEnabled = true
                        plainLocationTransporter.isClickable = true
                        if (isManageable) {
                            plainLocationTransporter.backgroundTintList =
                                ColorStateList.valueOf(adapterPharmacy.context.getColor(R.color.mainColor))
                        } else
                            plainLocationTransporter.backgroundTintList =
                                ColorStateList.valueOf(adapterPharmacy.context.getColor(R.color.black))

                        plainLocationTransporter.setTextColor(adapterPharmacy.context.getColor(R.color.white))
                        held.alpha = 1.0f
                        drawnWidget.visibility = View.GONE

                        // In readOnly mode the button gets dispatcher code 10 and the mainColor2
                        // tint instead of the cart listener, overriding the tint set just above.
                        if (readOnly) {
                            add.setOnClickListener(ClickListenerDispatcher(10, adapterPharmacy))
                            add.backgroundTintList = ColorStateList.valueOf(adapterPharmacy.context.getColor(R.color.mainColor2))
                        } else {
                            add.setOnClickListener(
                                CartButtonClickListener(holder, giftProductsMedium, adapterPharmacy, stocks, stock, myDbPharmacy)
                            )
                        }
                    }
                }

            }


            // Mode 1 selects the row by the view type from getItemViewType, so each holder cast
            // matches what onCreateViewHolder built for that type.
            1 -> {
                when (viewHolder.itemViewType) {
                    2 -> {
                        val slides = items as ArrayList<*>
                        val holder = viewHolder as BannerHolder2
                        val mapping = slides[position] as Map<*, *>
                        val binding = holder.binding
                        binding.titleText.text = mapping["message"] as CharSequence?
                        if (mapping["read"] !="0") {
                            val color = Color.parseColor("#858585")
                            binding.titleText.setTextColor(color)
                            binding.iconImage.setImageResource(R.drawable.t2)
                        } else {
                            // An unread message gets back what the row's layout gives it: the
                            // theme's secondary text colour and no icon.
                            binding.titleText.setTextColor(MaterialColors.getColor(binding.titleText, android.R.attr.textColorSecondary))
                            binding.iconImage.setImageDrawable(null)
                        }

                        // Row taps go to ClickDispatcher with code 0.
                        holder.itemView.setOnClickListener(
                            ClickDispatcher(holder, 0, holder.adapter)
                        )
                    }

                    1 -> {
                        val holder = viewHolder as LinearHolder2
                        val slides = items as ArrayList<*>
                        val details = slides[position] as Map<*, *>
                        val binding = holder.binding

                        // Map values are compared as strings, so both "null" text and the empty
                        // string clear the title. A missing key returns null, which passes both
                        // checks and sets null text, and that also shows nothing.
                        if (details["title"] != "" && details["title"] != "null")
                            (binding.extraView as TextView).text = details["title"] as CharSequence?
                        else
                            (binding.extraView as TextView).text = ""

                        binding.nameText.text = details["message"] as CharSequence?
                        val read = details["read"] == "0"
                        if (!read) {
                            binding.nameText.setTextColor(holder.adapter.context.getColor(R.color.textGrey))
                            (binding.extraView as TextView).setTextColor(holder.adapter.context.getColor(R.color.textBlack))
                            (binding.iconView as AppCompatImageView).setImageResource(R.drawable.t1)
                        } else {
                            binding.nameText.setTextColor(holder.adapter.context.getColor(R.color.textBlack))
                            (binding.extraView as TextView).setTextColor(holder.adapter.context.getColor(R.color.mainColor))
                            (binding.iconView as AppCompatImageView).setImageResource(R.drawable.status_seen_all)
                        }

                        // The badge shows only when a link is present. Its text is replaced only
                        // when button_title is present; otherwise it keeps the text the view
                        // already had.
                        if (details["link"] != "" && details["link"] != "null") {
                            binding.badgeView.visibility = View.VISIBLE

                            if (details["button_title"] != "" && details["button_title"] != "null") {
                                (binding.badgeView as TextView).text = details["button_title"] as CharSequence?
                            }
                        } else {
                            binding.badgeView.visibility = View.GONE
                        }

                        // created is shown exactly as given, with no formatting.
                        if (details["created"] != "" && details["created"] != "null") {
                            binding.valueText.visibility = View.VISIBLE
                            binding.valueText.text = details["created"] as CharSequence?
                        } else {
                            binding.valueText.visibility = View.GONE
                        }

                        // The row and the badge share ItemClickListener3 and differ only in the
                        // last argument: 0 for the row and 1 for the badge. The avatar gets
                        // ClickDispatcher with code 1 and the whole map.
                        holder.itemView.setOnClickListener(
                            ItemClickListener3(holder, holder.adapter, 0)
                        )

                        binding.badgeView.setOnClickListener(
                            ItemClickListener3(holder, holder.adapter, 1)
                        )

                        binding.avatarImage.setOnClickListener(
                            ClickDispatcher(holder.adapter, 1, details)
                        )
                    }

                    3 -> {
                        val holder = viewHolder as CategoryHolder
                        val slides = items as ArrayList<*>
                        val details = slides[position] as Map<*, *>
                        // Type-3 rows show only the message text, and taps go out through
                        // dispatcher code 29.
                        holder.binding.titleText.text = details["message"] as CharSequence?

                        holder.itemView.setOnClickListener(
                            DispatchingClickListener(holder, 29, holder.adapter)
                        )
                    }
                }
            }

            else -> {
                // Mode 2 rows are PostSummary entries. Switch rows and plain rows both hide the
                // divider under the last row.
                when (viewHolder.itemViewType) {
                    2 -> {
                        val holder = viewHolder as PersonalSwitchHolder
                        val slides = items as ArrayList<*>
                        val slide = slides[position] as PostSummary
                        // A title equal to "null" is shown as empty text.
                        val switchText = if (slide.title != "null") slide.title else ""
                        holder.titleView.text = switchText

                        // Only a summary of exactly "1" turns the switch on. The state is set
                        // before this row's CheckChangeListener is attached, so this bind does not
                        // report a change to the new listener.
                        val isChecked = slide.summary == "1"
                        val switch = holder.personalSwitch
                        switch.isChecked = isChecked
                        switch.setOnCheckedChangeListener(
                            CheckChangeListener(slide, 1, holder.owner)
                        )

                        // The divider is hidden with INVISIBLE rather than GONE, so the last row
                        // keeps the same height as the others.
                        if (position == slides.size - 1) {
                            holder.divider.visibility = View.INVISIBLE
                        } else {
                            holder.divider.visibility = View.VISIBLE
                        }
                    }

                    else -> {
                        val holder = viewHolder as ItemViewHolder
                        val slides = items as ArrayList<*>
                        val slide = slides[position] as PostSummary

                        val itemText = if (slide.title != "null") slide.title else ""
                        holder.titleView.text = itemText

                        val slideType = slide.type
                        // editNotifications rows hide the title line. The subtitle branch below
                        // shows their title instead.
                        if (slideType != "editNotifications") {
                            holder.titleView.visibility = View.VISIBLE
                        } else {
                            holder.titleView.visibility = View.GONE
                        }

                        val info = slide.summary
                        // The subtitle uses the first match in this order: a real summary, then
                        // the title for editNotifications, then a grey placeholder string. Only
                        // the placeholder case shows iconView.
                        if (info != null && info != "null" && info != "") {
                            holder.subtitleView.text = slide.summary
                            holder.subtitleView.setTextColor(holder.itemView.context.getColor(R.color.textBlack))
                            holder.iconView.visibility = View.GONE
                        } else if (slideType == "editNotifications") {
                            holder.subtitleView.text = slide.title
                            holder.subtitleView.setTextColor(holder.itemView.context.getColor(R.color.textBlack))
                            holder.iconView.visibility = View.GONE
                        } else {
                            holder.subtitleView.text = holder.owner.context.getString(R.string.somethingIsEmpty)
                            holder.subtitleView.setTextColor(holder.itemView.context.getColor(R.color.textGrey))
                            holder.iconView.visibility = View.VISIBLE
                        }

                        if (position == slides.size - 1) {
                            holder.divider.visibility = View.INVISIBLE
                        } else {
                            holder.divider.visibility = View.VISIBLE
                        }

                        // closeIcon is made visible first, so a recycled row does not keep it
                        // hidden. Only an editPhone row whose pinned is exactly false hides it; a
                        // null pinned leaves it shown.
                        holder.closeIcon.visibility = View.VISIBLE
                        if (slideType == "editPhone") {
                            val isPinned = slide.pinned
                            if (isPinned != null && isPinned == false) {
                                holder.closeIcon.visibility = View.GONE
                            }
                        }

                        // Taps pass the whole summary to ClickDispatcher with code 6.
                        holder.itemView.setOnClickListener(ClickDispatcher(holder.owner, 6, slide))
                    }
                }
            }
        }
    }


    /**
     * Builds the holder for the mode and view type. Most layouts are bound by hand: each required
     * child is looked up in turn, viewId is set before each lookup, and the first missing child is
     * named in a NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                // The mode-0 row binding goes into binding and the activity's cartBadge into
                // secondaryBinding. The cast requires activity to be a MainActivity, so the mode-0
                // constructor must be given one.
                binding = ProfileBinding.inflate(LayoutInflater.from(context), parent)

                val activityPharmacy = (activity as MainActivity)
                secondaryBinding = activityPharmacy.cartBadge

                StockViewHolder(this, binding as ProfileBinding)
            }

            1 -> {

                when (viewType) {
                    2 -> {
                        val binding =
                            LayoutInflater.from(context).inflate(R.layout.search_item, parent, false)
                        // viewId always holds the id currently being looked up. For example, a
                        // layout without iconImage makes the exception below report
                        // R.id.iconImage.
                        var viewId = R.id.extraInformationView
                        val extraInformationView = ViewBindings.findChildViewById<TextView>(binding, R.id.extraInformationView)
                        if (extraInformationView != null) {
                            viewId = R.id.iconImage
                            val iconImage = ViewBindings.findChildViewById<View>(binding, R.id.iconImage)
                            if (iconImage != null) {
                                val root = binding as ConstraintLayout
                                viewId = R.id.nameText
                                val nameText = ViewBindings.findChildViewById<AppCompatImageView>(binding, R.id.nameText)
                                if (nameText != null) {
                                    viewId = R.id.avatarImage
                                    val avatarImage = ViewBindings.findChildViewById<AppCompatImageView>(binding, R.id.avatarImage)
                                    if (avatarImage != null) {
                                        this.secondaryBinding = SearchItemBinding(
                                            root,
                                            extraInformationView,
                                            iconImage,
                                            avatarImage
                                        )
                                        return BannerHolder2(this, this.secondaryBinding as SearchItemBinding)
                                    }
                                }
                            }
                        }
                        // Reached only when one of the lookups above returned null.
                        // getResourceName turns the tracked id into its resource name for the
                        // message.
                        throw NullPointerException("Missing required view with ID: ${binding.getResources().getResourceName(viewId)}")
                    }

                    3 -> {
                        val binding = LayoutInflater.from(context)
                            .inflate(R.layout.header_divider, parent, false)
                        var viewId = R.id.dividerView
                        val dividerView = ViewBindings.findChildViewById<View>(binding, R.id.dividerView)
                        if (dividerView != null) {
                            val root = binding as ConstraintLayout
                            viewId = R.id.titleText
                            val titleText = ViewBindings.findChildViewById<TextView>(binding, R.id.titleText)
                            if (titleText != null) {
                                this.binding = DividerHeaderBinding(
                                    root,
                                    dividerView,
                                    titleText
                                )
                                return CategoryHolder(this, this.binding as DividerHeaderBinding)
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ${binding.getResources().getResourceName(viewId)}")
                    }

                    else -> {
                        // This binding is kept in activity, which the mode-1 constructor leaves
                        // null. In this mode, activity therefore holds the latest row binding
                        // rather than an activity.
                        this.activity = CartItemBinding.inflate(LayoutInflater.from(context), parent)
                        return LinearHolder2(this, this.activity as CartItemBinding)
                    }
                }
            }

            else -> {
                when (viewType) {
                    2 -> {
                        val binding = LayoutInflater.from(context)
                            .inflate(R.layout.personal_switch_layout, parent, false)
                        var viewId = R.id.personalSwitch
                        val personalSwitch = ViewBindings.findChildViewById<SwitchCompat>(binding, R.id.personalSwitch)
                        if (personalSwitch != null) {
                            viewId = R.id.dividerTwo
                            val dividerTwo = ViewBindings.findChildViewById<View>(binding, R.id.dividerTwo)
                            if (dividerTwo != null) {
                                viewId = R.id.switchTitleView
                                val titleView = ViewBindings.findChildViewById<TextView>(binding, R.id.switchTitleView)
                                if (titleView != null) {
                                    // Switch rows store their binding in secondaryBinding,
                                    // replacing whatever that field held before.
                                    this.secondaryBinding = CameraZoomController(
                                        binding as LinearLayoutCompat, personalSwitch, dividerTwo, titleView
                                    )
                                    return PersonalSwitchHolder(this, this.secondaryBinding as CameraZoomController)
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ${binding.getResources().getResourceName(viewId)}")
                    }

                    else -> {
                        // Plain mode-2 rows require iconView, divider, titleView, subtitleView and
                        // closeIcon. The first one missing is named in the exception.
                        val binding = LayoutInflater.from(context).inflate(R.layout.item_layout, parent, false)
                        var viewId = R.id.iconView
                        val iconView = ViewBindings.findChildViewById<AppCompatImageView>(binding, R.id.iconView)
                        if (iconView != null) {
                            viewId = R.id.divider
                            val divider = ViewBindings.findChildViewById<View>(binding, R.id.divider)
                            if (divider != null) {
                                viewId = R.id.titleView
                                val titleView = ViewBindings.findChildViewById<TextView>(binding, R.id.titleView)
                                if (titleView != null) {
                                    viewId = R.id.subtitleView
                                    val subtitleView = ViewBindings.findChildViewById<TextView>(binding, R.id.subtitleView)
                                    if (subtitleView != null) {
                                        viewId = R.id.closeIcon
                                        val closeIcon = ViewBindings.findChildViewById<AppCompatImageView>(binding, R.id.closeIcon)
                                        if (closeIcon != null) {
                                            this.binding = CatalogBinding(
                                                binding as LinearLayoutCompat,
                                                iconView,
                                                divider,
                                                titleView,
                                                subtitleView,
                                                closeIcon
                                            )
                                            return ItemViewHolder(this, this.binding as CatalogBinding)
                                        }
                                    }
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: ${binding.getResources().getResourceName(viewId)}")
                    }
                }
            }
        }
    }


    /**
     * Adds one stock offer to the cart database unless an entry with the same key is already
     * there. On insert it also updates the row's button, the shared cart counter and the badge.
     */
    fun bindDeliveryStock(stock: DeliveryStock, binding: ProfileBinding, position: Int) {
        // The counter is incremented only when the item is inserted, and its new value is what
        // the badge shows below.
        val context = context

        // Uses the same lookup key as onBindViewHolder, so a row bound after this insert shows the
        // added state.
        val myDatabase = CartDatabase(context)

        val productIdInt = stock.productId.toInt()
        val pharmacyIdInt = stock.drugstoreId.toInt()
        val productName = stock.productName
        val productFirm = stock.productFirm
        val pharmacyName = stock.drugstoreAddress
        val priceDouble = stock.price.toDouble()
        val maxQuantity = stock.maxQuantity.toInt()
        // isRecepture becomes 1 or 0. The second flag is 0 only when the offer is a recepture and
        // the database already holds a recipe for this drugstore; otherwise it is 1. A recepture
        // with a stored recipe gives 1 and 0, and a non-recepture gives 0 and 1.
        val isRecipeValue = if (stock.isRecepture) 1 else 0
        val isPrescriptionValue = if (isRecipeValue == 1 && myDatabase.hasRecipe(pharmacyIdInt)) 0 else 1
        // A null saleNumber stays null. Null or empty label texts become the empty string.
        val stickerNumberValue = stock.saleNumber?.toInt()
        val stickerNameValue = stock.saleLabel?.takeIf { it.isNotEmpty() } ?: ""
        val stickerFirmNameValue = stock.saleTitle?.takeIf { it.isNotEmpty() } ?: ""



        val extraLabelValue = stock.label?.takeIf { it.isNotEmpty() } ?: ""
        val extraLabelColorValue = stock.labelColor?.takeIf { it.isNotEmpty() } ?: ""
        val extraKitLabelValue = stock.labelKit?.takeIf { it.isNotEmpty() } ?: ""
        val extraKitLabelColorValue = stock.labelKitColor?.takeIf { it.isNotEmpty() } ?: ""


        // The product image path is used first, then the second path. "null" text and empty
        // strings count as absent, and with neither path the item gets null.
        val imagePath = if (stock.productImagePath != "null" && stock.productImagePath != "") stock.productImagePath
        else if (stock.productRlsImagePath != "null" && stock.productRlsImagePath != "") stock.productRlsImagePath
        else null

        // The adapter position is stored with the item, and null is passed for five further
        // parameters.
        val baseCartItem = ProductListing(
            productIdInt, pharmacyIdInt, productName,
            productFirm, pharmacyName, priceDouble,
            maxQuantity, position, imagePath,
            stickerNumberValue, stickerNameValue, stickerFirmNameValue, "false",
            extraLabelValue, extraLabelColorValue, extraKitLabelValue,
            extraKitLabelColorValue, isRecipeValue, isPrescriptionValue,
            null, null, null, null, null, ProductFragment.sphere
        )


        // Check if item already exists
        val existingItem = myDatabase.findItem(
            productIdInt,
            pharmacyIdInt,
            priceDouble,
            "false",
            ProductFragment.sphere
        )

        // When the offer is already in the cart nothing happens: no insert, no counter change, no
        // badge update and no toast.
        if (existingItem == null) {
            // Item does not exist in cart, add it
            myDatabase.insert(baseCartItem)
            AppConstants.cartCount++

            val button = binding.actionButton
            button.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.black))
            button.text = "Добавлено"

            // Requires secondaryBinding to still hold the badge set by mode-0 onCreateViewHolder,
            // so this must run after a mode-0 holder exists.
            val badgeBindingFarmers = (secondaryBinding as BudgeBinding)
            val badgeTextViewFarmersBangladesh = badgeBindingFarmers.label as TextView

            val numberCantBeAsNegative = AppConstants.cartCount
            val numberCantBeAsNegativeAsString = numberCantBeAsNegative.toString()

            badgeTextViewFarmersBangladesh.text = numberCantBeAsNegativeAsString
            (badgeBindingFarmers.card as CardView).visibility = View.VISIBLE

            // activity must be a BaseActivity here, as set by the mode-0 or mode-2 constructor.
            recordAddToCart(productIdInt, activity as BaseActivity, context)
            Toast.makeText(
                context,
                "Товар добавлен в корзину",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * These settings are shared by every adapter instance and read on each mode-0 bind. Changing
     * them affects only rows bound afterwards.
     */
    companion object {
        /**
         * minQuantity gates all three discounts and the disabled-button state; null turns both
         * off.
         */
        @JvmField
        var minQuantity: Int? = null
        /**
         * bulkDiscount is divided by minQuantity to give a per-unit price.
         */
        @JvmField
        var bulkDiscount: Double? = null
        /**
         * fixedDiscount is divided by minQuantity and subtracted from the unit price.
         */
        @JvmField
        var fixedDiscount: Double? = null
        /**
         * discountPercent is used as a fraction: 0.1 takes 10% off the unit price.
         */
        @JvmField
        var discountPercent: Double? = null
        /**
         * readOnly ignores existing cart entries when labelling the button and replaces the cart
         * listener with dispatcher code 10.
         */
        @JvmField
        var readOnly: Boolean = false
    }
}
