/*
 * Shows the delivery-method screen: two rows whose icons, address text and city title come from
 * saved preferences. onCreateView inflates the layout, checks that every required child exists and
 * wraps them in a CartItemBinding held in deliveryBinding. onViewCreated then reads that binding
 * with !! to fill and wire the rows, and onDestroyView clears it. Every click is handled by a
 * MainClickListener carrying this fragment and a distinct integer code.
 */
package app.catalog

import androidx.viewbinding.ViewBindings
import unnamed.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.databinding.BudgeBinding
import app.helpers.SessionManager
import app.helpers.getCityTitle
import app.helpers.getDeliveryType
import app.helpers.getPrefString
import app.ui.binding.CartItemBinding
import com.obnerix.android.databinding.ActivityMainBinding

class DeliveryMethodFragment : BaseFragment() {

    companion object {
        @JvmField
        var placeholderFragment: BaseFragment = HomeFragment()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads in onViewCreated depend
     * on onCreateView having run first.
     */
    var deliveryBinding: CartItemBinding? = null
    /**
     * Assigned at the start of onViewCreated from the hosting MainActivity; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var eventTracker: BudgeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(2131492953, container, false)
        // Each lookup fails fast: a missing child throws NullPointerException naming its resource,
        // so a layout change shows up at inflation rather than as a later null.
        val firstLayout = ViewBindings.findChildViewById(view, R.id.delivery_method_first_layout) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.delivery_method_first_layout)}")
        val firstIcon = ViewBindings.findChildViewById(view, R.id.delivery_method_first_icon) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.delivery_method_first_icon)}")
        val firstText = ViewBindings.findChildViewById(view, R.id.delivery_method_first_text) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.delivery_method_first_text)}")
        // Only checked for presence; this text view is not passed into the binding, and neither is
        // delivery_method_text_2 below.
        ViewBindings.findChildViewById(view, R.id.delivery_method_text) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.delivery_method_text)}")
        val firstDivider: View = ViewBindings.findChildViewById(view, R.id.delivery_method_first_divider) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.delivery_method_first_divider)}")
        val secondDivider: View = ViewBindings.findChildViewById(view, R.id.delivery_method_second_divider) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.delivery_method_second_divider)}")
        val secondLayout = ViewBindings.findChildViewById(view, R.id.delivery_method_second_layout) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.delivery_method_second_layout)}")
        val secondIcon = ViewBindings.findChildViewById(view, R.id.delivery_method_second_icon) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.delivery_method_second_icon)}")
        val secondText = ViewBindings.findChildViewById(view, R.id.delivery_method_second_text) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.delivery_method_second_text)}")
        ViewBindings.findChildViewById(view, R.id.delivery_method_text_2) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.delivery_method_text_2)}")
        // The inflated root must itself be a ConstraintLayout or this cast throws; it becomes both
        // the binding's root and the returned view.
        val b = view as ConstraintLayout
        // Views after the root are passed by position, so their order must match CartItemBinding's
        // constructor.
        val binding = CartItemBinding(
            b,
            firstLayout,
            firstIcon,
            firstText,
            firstDivider,
            secondDivider,
            secondLayout,
            secondIcon,
            secondText
        )
        deliveryBinding = binding
        return b
    }

    override fun onDestroyView() {
        // Sets the inherited called flag, then drops the binding so the destroyed views are not
        // kept; any later deliveryBinding!! throws.
        called = true
        deliveryBinding = null
    }

    override fun onViewCreated(view: View) {
        bindingActivity = (activity as MainActivity).getBinding()
        eventTracker = (activity as MainActivity).cartBadge
        // The toolbar is shared, so it is reset before this screen's title, secondary text and
        // action are set, and applyVisibility runs only after all the flags are in place.
        val tracker = SessionManager.getToolbar()
        tracker.reset()
        tracker.primaryText = "Способ получения"
        tracker.showPrimaryText = true
        tracker.showAction = true
        tracker.showSecondaryText = true
        tracker.secondaryText = getString(2131886359)
        tracker.applyVisibility()

        // parentFragmentManager throws IllegalStateException when the fragment is not attached,
        // hence the isAdded guard.
        if (isAdded) {
            // With an empty back stack the action button is set GONE (8), yet it still receives
            // its click listener.
            if (parentFragmentManager.backStackEntryCount == 0) {
                (bindingActivity.actionButton as ConstraintLayout).setVisibility(8)
            }
            (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(MainClickListener(this, 0))
        }

        // Type 0 shows the first icon and makes the second INVISIBLE (4), which keeps its layout
        // space; any other value, not only 1, reverses this.
        if (getDeliveryType(requireContext()) == 0) {
            (deliveryBinding!!.iconView as AppCompatImageView).setVisibility(0)
            (deliveryBinding!!.avatarImage as AppCompatImageView).setVisibility(4)
        } else {
            (deliveryBinding!!.iconView as AppCompatImageView).setVisibility(4)
            (deliveryBinding!!.avatarImage as AppCompatImageView).setVisibility(0)
        }

        val address = getPrefString(requireContext(), "address")
        // The saved address appears only for delivery type 1; for example, type 0 with a saved
        // address still shows the "Настроить" placeholder.
        if (address != null && getDeliveryType(requireContext()) == 1) {
            deliveryBinding!!.nameText.setText(address)
        } else {
            deliveryBinding!!.nameText.setText("Настроить")
        }

        val cityTitle = getCityTitle(requireActivity())
        // A null or empty city title leaves valueText with whatever text the layout already gave
        // it.
        if (cityTitle != null && cityTitle != "") {
            deliveryBinding!!.valueText.setText(cityTitle)
        }

        (deliveryBinding!!.badgeView as ConstraintLayout).setOnClickListener(MainClickListener(this, 1))
        (deliveryBinding!!.rootRow as ConstraintLayout).setOnClickListener(MainClickListener(this, 2))
    }
}
