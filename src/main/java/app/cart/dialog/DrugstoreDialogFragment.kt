/*
 * Lets the user pick a drugstore in a full-screen dialog. onCreateView verifies that every
 * required view exists and builds a DialogDrugstoreBinding. onViewCreated, which runs before
 * onStart, sends a GET request tagged "getDrugstores" through the shared Volley queue, and
 * ProductListResponseHandler instances receive the result and any error. onStart sets the
 * listeners and, if a drugstore was saved in preferences, shows it locked through
 * showSelectedAddress; onStop cancels the request and dismisses the dialog. setListHeight sizes
 * the result list and decides whether its card may appear.
 */
package app.cart.dialog

import androidx.viewbinding.ViewBindings
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.helpers.AppUtils
import app.helpers.getTokenId
import app.listeners.FocusListenerDispatcher
import unnamed.BaseDialogFragment
import unnamed.DialogDismissListener
import com.obnerix.android.databinding.DialogDrugstoreBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.databinding.BudgeBinding

class DrugstoreDialogFragment : BaseDialogFragment() {

    private var _binding: DialogDrugstoreBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView returns or after onDestroyView.
     */
    val binding get() = _binding!!
    /**
     * Set in onViewCreated; onStop reads it, so it relies on onViewCreated having run first.
     */
    private lateinit var queue: RequestQueue
    lateinit var mainComponent: BudgeBinding
    /**
     * getDrugstoreAdapter returns it with !!, so it must be assigned before that call.
     */
    @JvmField var drugstoreAdapter: MultiViewAdapter? = null
    @JvmField var drugstoreList = ArrayList<app.model.AddressItem>()
    @JvmField var filterList = ArrayList<Any>()
    /**
     * Built in onViewCreated from the location ID and the user's token.
     */
    private var drugstoreUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, so the root returned below is the inflated layout itself.
        val view = inflater.inflate(2131493034, container, false)
        // ID обязательного view, которое сейчас ищется; попадает в текст ошибки, если его нет
        var missingId = 2131296620
        // Lookups are nested, so each runs only after the previous view was found, and missingId
        // holds the ID of the first view that is missing.
        val addressInput = ViewBindings.findChildViewById(view, R.id.drugstore_address_input) as EditText?
        if (addressInput != null) {
            missingId = 2131296621
            val drugstoreRecycler = ViewBindings.findChildViewById(view, R.id.drugstore_recycler) as RecyclerView?
            if (drugstoreRecycler != null) {
                missingId = 2131296622
                val listCard = ViewBindings.findChildViewById(view, R.id.drugstore_list_card) as CardView?
                if (listCard != null) {
                    missingId = 2131296628
                    val arrowIcon = ViewBindings.findChildViewById(view, R.id.drugstore_arrow_icon) as AppCompatImageView?
                    if (arrowIcon != null) {
                        missingId = 2131296629
                        // This card, the layout and the text below are only checked for presence
                        // and are not stored in the binding.
                        if (ViewBindings.findChildViewById(view, R.id.drugstore_card) as CardView? != null) {
                            missingId = 2131297184
                            val closeIcon = ViewBindings.findChildViewById(view, R.id.dismiss_confirm_back_button) as AppCompatImageView?
                            if (closeIcon != null) {
                                missingId = 2131297188
                                val confirmButton = ViewBindings.findChildViewById(view, R.id.drugstore_confirm_button) as Button?
                                if (confirmButton != null) {
                                    missingId = 2131297189
                                    val changeButton = ViewBindings.findChildViewById(view, R.id.drugstore_change_button) as Button?
                                    if (changeButton != null) {
                                        missingId = 2131297190
                                        if (ViewBindings.findChildViewById(view, R.id.drugstore_layout) as ConstraintLayout? != null) {
                                            missingId = 2131297191
                                            val backIcon = ViewBindings.findChildViewById(view, R.id.dismiss_confirm_close_button) as AppCompatImageView?
                                            if (backIcon != null) {
                                                missingId = 2131297192
                                                val filterCard = ViewBindings.findChildViewById(view, R.id.dismiss_confirm_dismiss_card) as CardView?
                                                if (filterCard != null) {
                                                    missingId = 2131297243
                                                    if (ViewBindings.findChildViewById(view, R.id.dismiss_confirm_first_text) as TextView? != null) {
                                                        // The layout root must be a ConstraintLayout, or
                                                        // this cast throws.
                                                        val root = view as ConstraintLayout
                                                        _binding = DialogDrugstoreBinding(root, addressInput, drugstoreRecycler,
                                                            listCard, arrowIcon, closeIcon, confirmButton, changeButton,
                                                            backIcon, filterCard)
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup; the resource name makes the message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The host must be MainActivity; otherwise the cast throws.
        val mainActivity: MainActivity = activity as MainActivity
        mainComponent = mainActivity.cartBadge
        this.dialog!!.window?.setBackgroundDrawableResource(2131034251)
        // Touching outside the window cancels the dialog.
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)
        // DialogClickHandler picks its action from the number; 0 to 4 are given to the five
        // clickable views here.
        val closeOnClickListener = DialogClickHandler(this, 0)
        binding.backIcon.setOnClickListener(closeOnClickListener)
        val closeViewOnClickListener = DialogClickHandler(this, 1)
        binding.closeIcon.setOnClickListener(closeViewOnClickListener)
        binding.filterCard.setOnClickListener(DialogDismissListener(1))
        val drugStoreId = AppUtils.getPrefString(requireContext(), "drugstore_id")
        val pickedDrugstoreAddress = AppUtils.getPrefString(requireContext(),
            "selected_drugstore_address")
        // Both values must be non-null and non-empty. For example, a saved ID with an empty
        // address leaves the input editable and the confirm button disabled.
        if (drugStoreId != null && drugStoreId != "" && pickedDrugstoreAddress != null && pickedDrugstoreAddress != "") {
            showSelectedAddress(pickedDrugstoreAddress)
        }
        binding.addressInput.setOnFocusChangeListener(FocusListenerDispatcher(3, this))
        // Confirm starts disabled; within this class, only showSelectedAddress enables it.
        binding.confirmButton.isEnabled = false
        val confirmButtonOnClickListener = DialogClickHandler(this, 2)
        binding.confirmButton.setOnClickListener(confirmButtonOnClickListener)
        val changeButtonOnClickListener = DialogClickHandler(this, 3)
        binding.changeButton.setOnClickListener(changeButtonOnClickListener)
        val arrowIconOnClickListener = DialogClickHandler(this, 4)
        binding.arrowIcon.setOnClickListener(arrowIconOnClickListener)
        // Added after any saved address has been written above, so that write does not reach this
        // watcher.
        val searchTextWatcher = SearchTextWatcher(this)
        binding.addressInput.addTextChangedListener(searchTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        // Cancelling by tag stops the pending request, so its handlers are not called after the
        // dialog has stopped.
        queue.cancelAll("getDrugstores")
        dialog!!.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The location ID and the token are sent as query parameters.
        drugstoreUrl = "https://api.pharmacy.example/v2/drugstore?location=" + AppConstants.locationId + "&token=" +
        getTokenId(requireActivity())
        queue = QueueProvider.getInstance(
            requireActivity().applicationContext).queue
        // Method 0 is Volley's GET; separate ProductListResponseHandler instances take the
        // response and the error.
        val jsonRequest = UrlStringRequest(
            0, drugstoreUrl,
            ProductListResponseHandler(this),
            ProductListResponseHandler(this))
        // A 30000 ms timeout with no retries and a backoff multiplier of 1 gives a single attempt
        // that fails after 30 seconds without a reply.
        jsonRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        // The tag lets onStop cancel this request with cancelAll.
        jsonRequest.tag = "getDrugstores"
        queue.add(jsonRequest)
    }

    fun getDrugstoreAdapter(): MultiViewAdapter {
        return drugstoreAdapter!!
    }

    /**
     * Puts the dialog in its chosen state: the address is shown but cannot be edited, the list is
     * hidden, confirm is enabled and tinted with the link colour, and the change button appears.
     */
    fun showSelectedAddress(address: String) {
        binding.addressInput.setText(address)
        // Moves the cursor past the last character, for example to position 12 for a 12-character
        // address.
        binding.addressInput.setSelection(binding.addressInput.text.toString().length)
        binding.addressInput.isEnabled = false
        binding.listCard.visibility = View.GONE
        binding.confirmButton.isEnabled = true
        val colorStateList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), R.color.link_color))
        binding.confirmButton.backgroundTintList = colorStateList
        binding.changeButton.visibility = View.VISIBLE
        binding.arrowIcon.rotation = 0f
        binding.arrowIcon.setImageResource(2131165345)
    }

    fun setListHeight(itemCount: Int) {
        val params = binding.drugstoreRecycler.layoutParams as ViewGroup.LayoutParams
        // The height is 140 pixels per item, since layout params are in pixels; for example, 3
        // items give 420 pixels.
        params.height = itemCount * 140
        binding.drugstoreRecycler.layoutParams = params
        // With no items, the card is hidden. Otherwise it is shown only while the input is
        // editable and focused, so this method does not reopen the list over a locked address.
        if (itemCount == 0) {
            binding.listCard.visibility = View.GONE
        } else {
            if (binding.addressInput.isEnabled && binding.addressInput.hasFocus()) {
                binding.listCard.visibility = View.VISIBLE
            }
        }
    }
}
