/*
 * Feeds a RecyclerView from one untyped list, shipmentAdapter, using one of four row layouts
 * chosen by mode. The constructor sets mode once, from the type of its second argument.
 * onCreateViewHolder inflates that mode's layout, looks up each required child in turn, keeps the
 * assembled binding in the binding field and wraps it in a holder. onBindViewHolder then casts the
 * element at the position to the model class the mode expects and copies its fields into the
 * holder. Both steps share context and the list, so every list element must match the mode's model
 * class or the cast throws ClassCastException.
 */
package app.cart

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obnerix.android.R
import unnamed.ActionListener
import app.layout.CatalogBinding
import app.cart.CategoryHolder
import unnamed.ClickListener
import app.delivery.DeliveryBinding
import app.model.NearbyModel
import app.model.NoticeItem
import app.model.CardItem
import app.model.NumberTitle
import app.ui.binding.CartItemBinding
import app.ui.binding.CounterBinding
import com.bumptech.glide.Glide

/**
 * Some holders get this adapter as their owner, and binding reads context back through them
 * (owner.context, adapter.context), so context must stay assigned for as long as rows are bound.
 */
class MultiTypeAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructors store the caller's list reference itself, not a copy, so later edits by the
     * caller are seen on the next count or bind. Being lateinit, reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var shipmentAdapter: ArrayList<Any>
    /**
     * Used for every layout inflation and as the lifecycle owner of the Glide loads in recentItem
     * mode.
     */
    lateinit var context: Context

    // binding of the most recently created view holder
    var binding: Any? = null
    /**
     * Mode codes. onCreateViewHolder and onBindViewHolder test some of them as the bare literals
     * 0, 1 and 2, which equal recentItem, projectsItem and diItem. searchItem (3) and any other
     * value fall into their else branches.
     */
    private val diItem = 2
    private val recentItem = 0
    private val searchItem = 3
    private val projectsItem = 1

    // selects the item layout; fixed by the constructor that was used
    val mode: Int

    /**
     * Selects recentItem but assigns neither shipmentAdapter nor context, so both must be set
     * before RecyclerView first asks for the item count.
     */
    constructor() : super() {
        mode = recentItem
    }

    /**
     * Every branch returns shipmentAdapter.size, so the count is the list size in any mode. An
     * empty list yields no rows, and no holder is ever created.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            recentItem -> shipmentAdapter.size
            projectsItem -> shipmentAdapter.size
            searchItem -> shipmentAdapter.size
            else -> {
                shipmentAdapter.size
            }
        }
    }

    /**
     * In every mode the view type equals the position (position 5 gives type 5).
     * onCreateViewHolder never reads viewType, so the layout depends on mode alone.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            recentItem -> position
            projectsItem -> position
            diItem -> position
            searchItem -> position
            else -> {
                position
            }
        }
    }

    /**
     * Each branch inflates with attachToRoot false, leaving RecyclerView to attach the view, then
     * resolves children through nested null checks. The first missing child skips straight to that
     * branch's throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.catalog_item, parent, false)
                // The root is cast before any lookup, so a root that is not a ConstraintLayout
                // throws ClassCastException instead of the missing-view error.
                val layout = view as ConstraintLayout
                // missingId is reassigned ahead of each lookup, and the exception message resolves
                // whatever number it holds when the nested checks stop, via getResourceName.
                var missingId = 2131296758
                val firstText = ViewBindings.findChildViewById(view, R.id.multi_type_first_text) as TextView?
                if (firstText != null) {
                    missingId = 2131296811
                    val secondText = ViewBindings.findChildViewById(view, R.id.multi_type_second_text) as TextView?
                    if (secondText != null) {
                        missingId = 2131297464
                        val dividerView = ViewBindings.findChildViewById<View>(view, R.id.profile_header_divider_view)
                        if (dividerView != null) {
                            missingId = 2131297472
                            val imageView = ViewBindings.findChildViewById(view, R.id.profile_header_empty_gallery_image) as AppCompatImageView?
                            if (imageView != null) {
                                missingId = 2131297507
                                val thirdText = ViewBindings.findChildViewById(view, R.id.profile_header_third_text) as TextView?
                                if (thirdText != null) {
                                    // The binding field is overwritten every time a holder is
                                    // created, so it refers to the latest holder built, not
                                    // necessarily the one being bound.
                                    binding = CatalogBinding(layout, firstText, secondText, dividerView, imageView, thirdText)
                                    return LayoutHolder(this, binding as CatalogBinding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            1 -> {
                // The gift tile has its own layout: its root is a ConstraintLayout, while the cart
                // row's cart_item has a LinearLayoutCompat root.
                val view = LayoutInflater.from(context).inflate(R.layout.promo_points_gift_layout, parent, false)
                var missingId = 2131296915
                val firstImage = ViewBindings.findChildViewById(view, R.id.multi_type_first_image) as AppCompatImageView?
                if (firstImage != null) {
                    missingId = 2131296916
                    val secondImage = ViewBindings.findChildViewById(view, R.id.multi_type_second_image) as AppCompatImageView?
                    if (secondImage != null) {
                        missingId = 2131296919
                        val cardView = ViewBindings.findChildViewById(view, R.id.multi_type_inner_block) as CardView?
                        if (cardView != null) {
                            // Here the root cast comes only after three lookups succeed, so a
                            // missing child is reported before a wrong root type would be.
                            val layout = view as ConstraintLayout
                            missingId = 2131296939
                            val firstText = ViewBindings.findChildViewById(view, R.id.multi_type_first_text_2) as TextView?
                            if (firstText != null) {
                                missingId = 2131296940
                                val secondText = ViewBindings.findChildViewById(view, R.id.multi_type_second_text_2) as TextView?
                                if (secondText != null) {
                                    missingId = 2131296948
                                    val thirdText = ViewBindings.findChildViewById(view, R.id.multi_type_third_text) as TextView?
                                    if (thirdText != null) {
                                        missingId = 2131296949
                                        // This lookup's result only gates construction. The root
                                        // layout fills both ConstraintLayout slots of
                                        // CartItemBinding.
                                        if ((ViewBindings.findChildViewById(view, R.id.multi_type_layout) as ConstraintLayout?) != null) {
                                            binding = CartItemBinding(
                                                layout,
                                                firstImage,
                                                secondImage,
                                                cardView,
                                                layout,
                                                firstText,
                                                secondText,
                                                thirdText
                                            )
                                            return GiftViewHolder(this, binding as CartItemBinding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.requirement_layout, parent, false)
                var missingId = 2131297773
                val imageView = ViewBindings.findChildViewById(view, R.id.multi_type_image) as AppCompatImageView?
                if (imageView != null) {
                    missingId = 2131297774
                    val cardView = ViewBindings.findChildViewById(view, R.id.multi_type_card) as CardView?
                    if (cardView != null) {
                        missingId = 2131297775
                        val firstText = ViewBindings.findChildViewById(view, R.id.multi_type_first_text_4) as TextView?
                        if (firstText != null) {
                            missingId = 2131297776
                            val secondText = ViewBindings.findChildViewById(view, R.id.multi_type_second_text_4) as TextView?
                            if (secondText != null) {
                                // The root must be a ConstraintLayout, and the cast runs only
                                // after all four lookups succeed.
                                val layout = view as ConstraintLayout
                                binding = DeliveryBinding(layout, imageView, cardView, firstText, secondText, 18)
                                return ActionHolder(this, binding as DeliveryBinding)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                // Also handles searchItem, and any mode other than 0, 1 or 2. The root of
                // check_layout must be a LinearLayoutCompat.
                val view = LayoutInflater.from(context).inflate(R.layout.check_layout, parent, false)
                var missingId = 2131297681
                val firstText = ViewBindings.findChildViewById(view, R.id.multi_type_first_text_3) as TextView?
                if (firstText != null) {
                    missingId = 2131297682
                    val secondText = ViewBindings.findChildViewById(view, R.id.multi_type_second_text_3) as TextView?
                    if (secondText != null) {
                        val compat = view as LinearLayoutCompat
                        binding = CounterBinding(compat, firstText, secondText)
                        return SubtitleAdapter(binding as CounterBinding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * Each branch casts the holder to the class its own mode's onCreateViewHolder returned, so
     * mode must not differ between creating and binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val item = shipmentAdapter[position] as NearbyModel
                val updatedHolder = holder as LayoutHolder
                val binding = updatedHolder.binding
                (binding.titleText as TextView).text = item.name
                (binding.priceText as TextView).text = item.title
                (binding.title as TextView).text = item.body
                // centerCrop scales the image to fill the view and trims the overflow, and
                // dontAnimate drops the transition on load.
                Glide.with(context).load(item.image).centerCrop().dontAnimate()
                    .into(binding.image as AppCompatImageView)
            }

            projectsItem -> {
                val item = shipmentAdapter[position] as CardItem
                val updatedHolder = holder as GiftViewHolder
                val adapter = updatedHolder.owner
                // The tile width is half the default display width. A 1080-pixel-wide display
                // gives 540, so two tiles fit across.
                val displayMetrics = adapter.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val width = displayMetrics.defaultDisplay.width
                val companyParent = updatedHolder.itemParent
                val layoutParams = companyParent.layoutParams
                layoutParams.width = width / 2
                companyParent.layoutParams = layoutParams
                var hasTitle = false
                // A text field counts as present only when it is not null, not empty and not the
                // literal text "null". A title of "null" is skipped and leaves hasTitle false.
                if (item.title != "null" && item.title != null && item.title != "") {
                    updatedHolder.titleView.text = item.title
                    updatedHolder.titleView.visibility = View.VISIBLE
                    hasTitle = true
                }
                if (item.image != "null" && item.image != null && item.image != "") {
                    val imageView = updatedHolder.leftIcon
                    Glide.with(adapter.context).load(item.image).centerCrop().dontAnimate().into(imageView)
                    imageView.visibility = View.VISIBLE
                }
                // A price of 0 is treated as absent. A price of 250 shows "250" and makes the
                // right icon visible as well.
                if (item.price != 0) {
                    updatedHolder.valueView.text = item.price.toString()
                    updatedHolder.valueView.visibility = View.VISIBLE
                    updatedHolder.rightIcon.visibility = View.VISIBLE
                }

                // Same presence test as the title. The city goes to the subtitle view and does not
                // affect the title container below.
                if (item.city != "null" && item.city != null && item.city != "") {
                    updatedHolder.subtitleView.text = item.city
                    updatedHolder.subtitleView.visibility = View.VISIBLE
                }

                // Hides the title container when no title was set and shows it otherwise.
                if (!hasTitle) {
                    updatedHolder.cardView.visibility = View.GONE
                } else {
                    updatedHolder.cardView.visibility = View.VISIBLE
                }

            }

            diItem -> {
                val item = shipmentAdapter[position] as NoticeItem
                val updatedHolder = holder as ActionHolder
                // hasText starts true and drops to hasTitle only when the subtitle is blank. Title
                // "" with subtitle "x" stays true; both blank makes it false.
                var hasText = true
                var hasTitle = false
                if (item.title != "null" && item.title != null && item.title != "") {
                    updatedHolder.firstText.text = item.title
                    updatedHolder.firstText.visibility = View.VISIBLE
                    hasTitle = true
                }

                if (item.subtitle != "null" && item.subtitle != null && item.subtitle != "") {
                    updatedHolder.secondText.text = item.subtitle
                    updatedHolder.secondText.visibility = View.VISIBLE
                } else {
                    hasText = hasTitle
                }

                // Unlike recentItem mode, no centerCrop is applied, so Glide's default scaling for
                // the view is used.
                if (item.image != "null" && item.image != null && item.image != "") {
                    val imageView = updatedHolder.imageView
                    Glide.with(updatedHolder.adapter.context).load(item.image).into(imageView)
                    imageView.visibility = View.VISIBLE
                }

                // The text container is hidden only when both title and subtitle are blank.
                if (!hasText) {
                    updatedHolder.textContainer.visibility = View.GONE
                } else {
                    updatedHolder.textContainer.visibility = View.VISIBLE
                }

            }

            else -> {
                // The else branch binds NumberTitle elements for searchItem mode, writing title
                // into edtIdCheck and number into edtIdTitle through setText.
                val updatedHolder = holder as SubtitleAdapter
                val item = shipmentAdapter[position] as NumberTitle
                updatedHolder.edtIdCheck.setText(item.title)
                updatedHolder.edtIdTitle.setText(item.number)
            }
        }
    }

    /**
     * A ClickListener argument selects searchItem mode.
     */
    constructor(
        items: ArrayList<Any>,
        clickListener: ClickListener,
        context: Context
    ) : super() {
        mode = searchItem
        this.shipmentAdapter = items
        this.context = context
    }

    /**
     * An ActionListener argument selects diItem mode, whose rows bind NoticeItem elements through
     * ActionHolder.
     */
    constructor(
        items: ArrayList<Any>,
        actionHandler: ActionListener,
        context: Context
    ) : super() {
        mode = diItem
        this.shipmentAdapter = items
        this.context = context
    }

    /**
     * CredentialBridge, that the promo points screen hands its gifts list, selects projectsItem
     * mode too.
     */
    constructor(
        items: ArrayList<Any>,
        handler: app.core2.CredentialBridge,
        context: Context
    ) : super() {
        mode = projectsItem
        this.shipmentAdapter = items
        this.context = context
    }

    /**
     * A CategoryHolder argument gives the same mode, so this constructor's list must also hold
     * CardItem elements shown as half-width gift tiles.
     */
    constructor(
        items: ArrayList<Any>,
        clickHandler: CategoryHolder,
        context: Context
    ) : super() {
        mode = projectsItem
        this.shipmentAdapter = items
        this.context = context
    }
}
