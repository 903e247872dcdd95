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
import com.obnerix.android.databinding.BudgeBinding
import app.helpers.SessionManager
import app.helpers.getCityTitle
import app.helpers.getDeliveryType
import app.helpers.getPrefString
import app.ui.binding.CartItemBinding
import com.obnerix.android.databinding.ActivityMainBinding

/**
 * Screen for choosing how an order is received. deliveryBinding is non-null only between
 * onCreateView and onDestroyView.
 */
class DeliveryMethodFragment : BaseFragment() {

    companion object {
        @JvmField
        var placeholderFragment: BaseFragment = HomeFragment()
    }

    var deliveryBinding: CartItemBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var eventTracker: BudgeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(2131492953, container, false)
        val firstLayout = ViewBindings.findChildViewById(view, 2131296695) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296695)}")
        val firstIcon = ViewBindings.findChildViewById(view, 2131296696) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296696)}")
        val firstText = ViewBindings.findChildViewById(view, 2131296697) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296697)}")
        // Checked for presence only, not kept in the binding. The same applies to the view checked
        // after the second icon and text.
        ViewBindings.findChildViewById(view, 2131296698) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296698)}")
        val firstDivider: View = ViewBindings.findChildViewById(view, 2131296699) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296699)}")
        val secondDivider: View = ViewBindings.findChildViewById(view, 2131296700) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296700)}")
        val secondLayout = ViewBindings.findChildViewById(view, 2131296702) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296702)}")
        val secondIcon = ViewBindings.findChildViewById(view, 2131296703) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296703)}")
        val secondText = ViewBindings.findChildViewById(view, 2131296704) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296704)}")
        ViewBindings.findChildViewById(view, 2131296705) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131296705)}")
        val b = view as ConstraintLayout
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
        called = true
        deliveryBinding = null
    }

    override fun onViewCreated(view: View) {
        bindingActivity = (activity as MainActivity).getBinding()
        eventTracker = (activity as MainActivity).cartBadge
        val tracker = SessionManager.getToolbar()
        tracker.reset()
        tracker.primaryText = "Способ получения"
        tracker.showPrimaryText = true
        tracker.showAction = true
        tracker.showSecondaryText = true
        tracker.secondaryText = getString(2131886359)
        tracker.applyVisibility()

        if (isAdded) {
            // The action button is hidden (GONE) only when the back stack is empty. Its listener
            // is attached either way.
            if (parentFragmentManager.backStackEntryCount == 0) {
                (bindingActivity.actionButton as ConstraintLayout).setVisibility(8)
            }
            (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(MainClickListener(this, 0))
        }

        // Type 0 shows iconView and makes avatarImage INVISIBLE, so it keeps its space. Any other
        // value does the reverse.
        if (getDeliveryType(requireContext()) == 0) {
            (deliveryBinding!!.iconView as AppCompatImageView).setVisibility(0)
            (deliveryBinding!!.avatarImage as AppCompatImageView).setVisibility(4)
        } else {
            (deliveryBinding!!.iconView as AppCompatImageView).setVisibility(4)
            (deliveryBinding!!.avatarImage as AppCompatImageView).setVisibility(0)
        }

        val address = getPrefString(requireContext(), "address")
        // The stored address is shown only for type 1. Any other type, or a missing address, shows
        // "Настроить" even if an address is saved.
        if (address != null && getDeliveryType(requireContext()) == 1) {
            deliveryBinding!!.nameText.setText(address)
        } else {
            deliveryBinding!!.nameText.setText("Настроить")
        }

        val cityTitle = getCityTitle(requireActivity())
        // A null or empty city title leaves valueText as the layout set it.
        if (cityTitle != null && cityTitle != "") {
            deliveryBinding!!.valueText.setText(cityTitle)
        }

        (deliveryBinding!!.badgeView as ConstraintLayout).setOnClickListener(MainClickListener(this, 1))
        (deliveryBinding!!.rootRow as ConstraintLayout).setOnClickListener(MainClickListener(this, 2))
    }
}
