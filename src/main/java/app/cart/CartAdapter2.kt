/*
 * Shows one row per address group of the cart, each row holding a nested list whose CartAdapter
 * gets that group's products, reordered and split into a main list and an in-stock list on every
 * bind. Binding also sets up the group's present button. Once the cart fragment is loaded, binding
 * gives groups swipe-to-delete helpers and, on the last non-empty group, may post the populated
 * cart for present verification through the fragment's request queue. Swipe callbacks and helpers
 * sit in two parallel lists in creation order, and groups dropped by mergeItems are only marked in
 * removedPositions, with livePosition mapping a row back to its callback. onCreateViewHolder must
 * run before applyPresentStatuses, because it sets the badge binding that method writes.
 */
package app.cart
import app.model.Product

import androidx.fragment.app.FragmentManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import app.core.UrlBuilder
import app.callbacks2.BaseActivity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DispatchingClickListener
import unnamed.AppConstants
import app.callbacks2.SwipeDeleteCallback
import app.catalog.CartFragment4
import app.catalog.CartResponseHandler
import app.callbacks2.JsonPostRequest
import app.database.CartDatabase
import app.helpers.SessionManager
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.model.AddressGroup
import app.model.ProductListing
import app.notification.NotificationParams
import app.ui.MultiHandler
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.json_objects.OrderSectionPresentStatus
import com.obnerix.android.databinding.BudgeBinding
import com.obnerix.android.databinding.CartGroupRowBinding
import app.ui.binding.FilterBinding
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

class CartAdapter2(@JvmField val items: ArrayList<AddressGroup>, @JvmField val fragmentHolder: NotificationParams, @JvmField val context: Context, @JvmField val activity: BaseActivity, @JvmField val fragmentManager: FragmentManager, @JvmField val cartFragment: CartFragment4, @JvmField val cartBinding: FilterBinding): RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Replaced with a fresh nested adapter on every bind, so it refers to the adapter of whichever
     * group was bound most recently.
     */
    private lateinit var cartListAdapter: CartAdapter
    /**
     * Overwritten by each onCreateViewHolder call and only used to build the holder returned
     * there.
     */
    private var binding: CartGroupRowBinding? = null
    /**
     * Set by mergeItems after groups were dropped; while true, each bind reattaches its row's
     * rebuilt swipe helper, and binding the last position clears it.
     */
    @JvmField var needsRelayout = false
    /**
     * Assigned in onCreateViewHolder; applyPresentStatuses reads it, so calling that method before
     * any holder exists throws the lateinit access error.
     */
    lateinit var budgeBinding: BudgeBinding
    /**
     * Swipe callbacks in creation order; entries are never removed, so an index stays tied to the
     * same group as the unfilteredItems snapshot.
     */
    private val countdowns = ArrayList<SwipeDeleteCallback>()
    /**
     * Parallel to countdowns: the helper at an index drives the callback at the same index.
     */
    private val countdownHelpers = ArrayList<ItemTouchHelper>()
    /**
     * Indices into countdowns and unfilteredItems of groups that mergeItems found gone; the list
     * only grows and holds no duplicates.
     */
    private val removedPositions = ArrayList<Int>()
    /**
     * Snapshot of the groups taken at the first holder creation after the fragment is loaded;
     * mergeItems maps dropped groups to swipe indices through it.
     */
    public var unfilteredItems = ArrayList<AddressGroup>()

    override fun getItemCount(): Int
    {
        return items.size
    }

    override fun getItemViewType(position: Int): Int
    {
        // Every position is its own view type, so a holder is never recycled into another
        // position; onCreateViewHolder ignores the type.
        return position
    }

    override fun getItemId(position: Int): Long
    {
        return items[position].id.toLong()
    }

    /**
     * Maps a row to its callback index by skipping removed indices. Example: 4 callbacks with
     * removedPositions [1] leave [0, 2, 3], so row 1 maps to index 2; a row beyond the live count
     * throws.
     */
    private fun livePosition(position: Int): Int
    {
        return countdowns.indices.filter { it !in removedPositions }[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // onCreateViewHolder only ever returns a FooterHolder, so the cast holds.
        holder as FooterHolder
        val item = items[position]
        holder.titleView.setText(item.address)
        // Only the first group's row gets the "0" subtitle and hidden footer; other rows keep
        // their layout defaults, and with one view type per position this row's holder is not
        // reused elsewhere.
        if (position == 0)
        {
            holder.subtitleView.setText("0")
            holder.footerLayout.visibility = View.GONE
        }

        // Any product with hidden set to true makes the group count as having a present.
        var hasPresent = false
        for (presentProduct in holder.owner.items[position].items)
        {
            if (presentProduct.hidden == true)
            {
                hasPresent = true
                break
            }
        }
        // Any product with sequence 0 counts as not available.
        var hasNotAvailableProduct = false
        for (product in holder.owner.items[position].items)
        {
            if (product.sequence == 0)
            {
                hasNotAvailableProduct = true
                break
            }
        }
        var items = holder.owner.items[position].items as Iterable<ProductListing>
        if (hasPresent == true && hasNotAvailableProduct == true)
        {
            // Sequence descending first, then non-hidden before hidden within a sequence; the
            // sorts are stable. Example: sequences [0, 1, 1] with the second hidden give [1 not
            // hidden, 1 hidden, 0].
            items = items.sortedWith(compareByDescending<ProductListing> { it.sequence }.thenBy { it.hidden == true }).toMutableList()
        }
        else if (hasPresent == true)
        {
            // Only moves hidden products after the others, keeping their relative order.
            items = items.sortedWith(compareBy<ProductListing> { it.hidden == true }).toMutableList()
        }
        else if (hasNotAvailableProduct == true)
        {
            items = items.sortedWith(compareByDescending<ProductListing> { it.sequence }).toMutableList()
        }

        // An empty placeholder entry goes before the first item whose sequence is not 1
        var flag = false
        // Example: sequences [1, 1, 0, 0] give [p1, p2, placeholder, p3, p4]; all-1 groups get no
        // placeholder, and a group with no 1 starts with it.
        val productsInfoList = ArrayList<ProductListing>()
        for (productItem in items)
        {
            if (productItem.sequence == 1)
            {
                productsInfoList.add(productItem)
            }
            else
            {
                if (flag == false)
                {
                    flag = true
                    // Differs from the stock-list placeholder only in one integer argument, 2
                    // instead of 0.
                    productsInfoList.add(ProductListing(0, 0, "", "", "", 0.0, 0, 0, null, null, "", "", "false", "", "", "", "", 0, 2, false, 0))
                }
                productsInfoList.add(productItem)
            }
        }

        // Products with stock 1, plus one trailing placeholder when there are any; an empty result
        // stays empty.
        val productsUnderStockList = ArrayList<ProductListing>()
        for (productItem in items)
        {
            if (productItem.stock == 1)
            {
                productsUnderStockList.add(productItem)
            }
        }
        if (productsUnderStockList.size > 0)
        {
            productsUnderStockList.add(ProductListing(0, 0, "", "", "", 0.0, 0, 0, null, null, "", "", "false", "", "", "", "", 0, 0, false, 0))
        }

        // A new nested adapter with stable ids is built on every bind, together with a new layout
        // manager, so nothing from the row's previous bind is kept.
        holder.owner.cartListAdapter = CartAdapter(productsInfoList, productsUnderStockList, MultiHandler(13, holder.owner), holder.itemView.context, holder.owner.activity, holder.owner.fragmentManager, holder.owner.cartFragment, holder.owner, holder.owner.cartBinding).apply {
            setHasStableIds(true)
        }
        holder.owner.cartListAdapter.notifyDataSetChanged()
        val layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.recyclerView.layoutManager = layoutManager
        holder.recyclerView.adapter = holder.owner.cartListAdapter
        // The present button is shown and clickable only for an expanded group.
        if (item.expanded)
        {
            holder.button.visibility = View.VISIBLE
            holder.button.isEnabled = true
        }
        else
        {
            holder.button.visibility = View.GONE
            holder.button.isEnabled = false
        }
        // The selected flag picks the label, tint colour, background selector and tint mode
        // together.
        if (item.selected)
        {
            holder.button.setText(holder.owner.context.getString(R.string.select_present))
            holder.button.backgroundTintList = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(holder.itemView.context, R.color.camo_green))
            holder.button.setBackground(androidx.core.content.ContextCompat.getDrawable(holder.itemView.context, R.drawable.present_button_2_selector))
            holder.button.setBackgroundTintMode(PorterDuff.Mode.SCREEN)
        }
        else
        {
            holder.button.setText(holder.itemView.context.getString(R.string.deselect_present))
            holder.button.backgroundTintList = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(holder.itemView.context, R.color.camo_greenie))
            holder.button.setBackground(androidx.core.content.ContextCompat.getDrawable(holder.itemView.context, R.drawable.present_button_selector))
            holder.button.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY)
        }
        holder.button.setOnClickListener(DispatchingClickListener(item, 5, holder.owner))

        if (CartFragment4.isLoaded)
        {
            // Adds a helper only while live callbacks are fewer than the groups. Example: 3 groups
            // with 3 callbacks and none removed adds nothing on a rebind; after one removal
            // leaving 2 groups, 3 − 1 = 2 still adds nothing.
            if (holder.owner.countdowns.size - holder.owner.removedPositions.size < holder.owner.items.size)
            {
                val callback = SwipeDeleteCallback(DeleteCartDialog(holder.owner, holder.owner.cartListAdapter), holder.owner.context)
                val itemTouchHelper = ItemTouchHelper(callback)
                itemTouchHelper.attachToRecyclerView(holder.recyclerView)
                holder.owner.countdownHelpers.add(itemTouchHelper)
                holder.owner.countdowns.add(callback)
                holder.recyclerView.addItemDecoration(MultiItemDecoration(callback, 0))
            }
        }

        // After the last group is bound, the whole cart is sent for present verification
        if (CartFragment4.isLoaded && !CartFragment4.populateSkipped && position == holder.owner.items.size - 1 && item.items.size != 0)
        {
            // The request is sent only when the fragment's presents list is non-empty, and its
            // positions come from cartListPopulated, not from this adapter's groups.
            val presentsList = CartFragment4.presentsList
            if (presentsList.size != 0)
            {
                val activity = (holder.owner.fragmentHolder.payload as CartFragment4)
                val cartListPopulated = CartFragment4.cartListPopulated
                val positions = JSONArray()

                val groupName = MainActivity.currentSection
                val appSettingsResponse = SessionManager.getSettings()

                for (presentProductItem in cartListPopulated)
                {
                    val position = JSONObject()
                    position.put("productId", presentProductItem.id.toString())
                    position.put("quantity", presentProductItem.count.toString())
                    position.put("drugstoreId", presentProductItem.quantity.toString())
                    // Price falls back from rating to sku (unless sku is empty or the text "null")
                    // to price. Example: rating null, sku "" and price 12.5 send "12.5".
                    if (presentProductItem.rating != null)
                    {
                        position.put("price", presentProductItem.rating.toString())
                    }
                    else
                    {
                        if (presentProductItem.sku != "null" && presentProductItem.sku.length > 0)
                            position.put("price", presentProductItem.sku)
                        else
                            position.put("price", presentProductItem.price.toString())
                    }
                    position.put("present", presentProductItem.gift)
                    position.put("sphere", presentProductItem.note)
                    positions.put(position)
                }
                val postData = JSONObject()
                postData.put("positions", positions)
                val builder = UrlBuilder(1)
                builder.url = "https://api.shop.example/v2/present/verification" + "?location=" + AppConstants.location + "&token=" + getTokenId(activity.requireActivity())
                // The kladr id from preferences is appended only when a delivery type is set.
                if (hasDeliveryType(activity.requireContext()))
                    builder.url = (builder.url as String) + "&kladrId=" + getPrefString(activity.requireContext(), "street_kladr_id")
                // Success and error go to the same handler class, told apart only by their integer
                // codes.
                val loadListener = CartResponseHandler(activity, 10)
                val errorListener = CartResponseHandler(activity, 11)
                val request = JsonPostRequest(builder, postData, loadListener, errorListener)
                // Volley policy: 30000 ms timeout, no retries, backoff multiplier 1.
                request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
                // The tag lets the queue cancel all cart requests together.
                request.tag = "cart"
                val queue = activity.queue
                queue.add(request)
            }
        }

        if (CartFragment4.isLoaded && needsRelayout)
        {
            // Reuses the callback rebuilt by mergeItems instead of adding a new one; the live
            // index skips removed groups.
            val callback = countdowns[livePosition(position)]
            countdownHelpers[livePosition(position)].attachToRecyclerView(holder.recyclerView)
            holder.recyclerView.addItemDecoration(MultiItemDecoration(callback, 1))
            if (position == this.items.size - 1)
                needsRelayout = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // id always holds the last looked-up child id, so the exception below names the first
        // child that is missing.
        val headerView = LayoutInflater.from(context).inflate(R.layout.cart_group_row, parent, false)
        var id = R.id.recyclerView
        val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById<View>(headerView, id) as RecyclerView?
        if (recyclerView != null)
        {
            val rootView = headerView as ConstraintLayout
            id = R.id.intro_layout
            val introLayout = androidx.viewbinding.ViewBindings.findChildViewById<View>(headerView, id) as ConstraintLayout?
            if (introLayout != null)
            {
                id = R.id.header
                val header = androidx.viewbinding.ViewBindings.findChildViewById<View>(headerView, id) as TextView?
                if (header != null)
                {
                    id = R.id.button
                    val button = androidx.viewbinding.ViewBindings.findChildViewById<View>(headerView, id) as Button?
                    if (button != null)
                    {
                        binding = CartGroupRowBinding(rootView, recyclerView, header, button)
                        // Requires the host activity to be MainActivity, otherwise the cast
                        // throws.
                        budgeBinding = (activity as MainActivity).cartBadge
                        // The snapshot is taken once, and only after the fragment has loaded.
                        if (CartFragment4.isLoaded && unfilteredItems.size == 0)
                            unfilteredItems = ArrayList(items)
                        return FooterHolder(this, binding!!)
                    }
                }
            }
        }
        val name = headerView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    fun mergeItems(newCartList: ArrayList<AddressGroup>)
    {
        val currentCartList = items
        val totalSize = currentCartList.size + newCartList.size
        val mergedCartList = ArrayList<AddressGroup>(totalSize)
        mergedCartList.addAll(currentCartList)
        mergedCartList.addAll(newCartList)
        // Ids seen exactly once across both lists are in one list only. Example: current [1, 2, 3]
        // and new [2, 3, 4] give [1, 4]; an id repeated within one list drops out.
        val duplicatesMap = mergedCartList.groupBy { it.id }
        val uniqueItems = duplicatesMap.filterValues({
            it.size == 1
        })
        val difference = ArrayList<AddressGroup>()
        for ((_, v) in uniqueItems)
        {
            difference.addAll(v)
        }

        // Groups present in only one of the lists have been removed; their swipe helpers are not rebuilt
        if (difference.isNotEmpty())
        {
            // Each differing group that was in the current list is looked up in the snapshot.
            for (item in unfilteredItems.indices)
            {
                // Only ids in the old list are marked, so a new group such as 4 in the example
                // never is.
                if(item !in removedPositions && difference.any { it.id == unfilteredItems[item].id && currentCartList.any { c -> c.id == it.id } })
                {
                    removedPositions.add(item)
                }
            }
        }

        // Refills the same list object that items refers to, so anyone else holding that list sees
        // the new groups too.
        currentCartList.clear()
        currentCartList.addAll(0, newCartList)
        notifyDataSetChanged()

        if (removedPositions.size != 0)
        {
            // Every helper is detached, and only helpers of kept groups are rebuilt on their old
            // callbacks; removed indices keep detached helpers.
            for (h in countdownHelpers)
            {
                h.attachToRecyclerView(null)
            }
            for (d in countdowns.indices)
            {
                if (d !in removedPositions)
                    countdownHelpers[d] = ItemTouchHelper(countdowns[d] as ItemTouchHelper.Callback)
            }
            // Set after the notify call; rows are rebound on the next layout pass and see the flag
            // then.
            needsRelayout = true
        }
    }

    fun applyPresentStatuses(presentStatuses: ArrayList<OrderSectionPresentStatus>)
    {
        var removedSomeItems: Boolean = false

        if (items.size != 0)
        {
            for (status in presentStatuses.indices)
            {
                var addressGroup: AddressGroup? = null
                for (s in items)
                {
                    // The first group whose id equals the status's drugstore id is taken; statuses
                    // with no match change nothing.
                    if (s.id == presentStatuses[status].drugstoreId)
                    {
                        addressGroup = s
                        break
                    }
                }

                if (addressGroup != null)
                {
                    // Mark present
                    if (addressGroup.items.size != 0)
                    {
                        // Only a real change triggers a rebind, of every row: the goods sum that the rows
                        // add up starts again at group 0.
                        if ((addressGroup.expanded != presentStatuses[status].showPresent) ||
                            (addressGroup.selected != presentStatuses[status].changePresent))
                        {
                            addressGroup.expanded = presentStatuses[status].showPresent
                            addressGroup.selected = presentStatuses[status].changePresent
                            notifyDataSetChanged()
                        }
                    }

                    // Delete absent present
                    if (!addressGroup.expanded)
                    {
                        // Walks backwards so removeAt does not shift indices still to be visited.
                        for (item in addressGroup.items.indices.reversed())
                        {
                            if (addressGroup.items[item].gift == "true")
                            {
                                // Each gift product is removed from the cart database and the
                                // group, and the global cart count is decremented once.
                                CartDatabase(context).deleteItem(addressGroup.items[item].id, addressGroup.items[item].quantity, addressGroup.items[item].price, addressGroup.items[item].note)
                                addressGroup.items.removeAt(item)
                                AppConstants.cartCount--
                                removedSomeItems = true
                            }
                        }
                    }
                }
            }
        }

        // Runs even when there are no groups; an empty cart hides the badge and clears the promo
        // code and promo state.
        if (AppConstants.cartCount == 0)
        {
            budgeBinding.label.setText("0")
            budgeBinding.card.visibility = View.GONE
            AppConstants.cartCount = 0
            CartFragment4.promoCode = ""
            CartFragment4.promoOpen = false
        }
        else
        {
            budgeBinding.label.setText(AppConstants.cartCount.toString())
        }

        if (removedSomeItems)
        {
            // After any deletion, the cart screen is replaced with a new CartFragment4 so it
            // reloads from the updated database.
            val transaction = fragmentManager.beginTransaction()
            transaction.setTransition(4097)

            transaction.replace(R.id.content_wrapper, CartFragment4(), null)
            transaction.commit()
        }
    }

    fun applyPromocode()
    {
        if (CartFragment4.promoOpen)
        {
            // The payload must be a CartFragment4, otherwise the cast throws.
            val activity = (fragmentHolder.payload as CartFragment4)
            activity.binding!!.searchInput.text.toString().also { CartFragment4.promoCode = it }
            // The code typed in the search field is saved globally, UTF-8 URL-encoded and sent
            // with location, region and token.
            val url = ("https://api.shop.example/v2/promocode/check-promocode-post?code=" + URLEncoder.encode(CartFragment4.promoCode, "utf-8")) +
                        ("&location=" + AppConstants.location) + "&region=" + AppConstants.region + "&token=" + getTokenId(
                    activity.requireActivity()
                )
            // The two flags are passed through to the fragment's request method unchanged.
            activity.postCartRequest(url, true, true)
        }

        (fragmentHolder.payload as CartFragment4).populateCart()
    }

}
