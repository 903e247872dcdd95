/*
 * Hosts two promo code lists behind a pair of tab buttons. The positive button shows
 * PromocodeFragment and the negative button shows PromocodeHistoryFragment inside the child
 * container R.id.layout. tabIndex lives in the companion object, so it outlasts this fragment's
 * view and instance, and onViewCreated reopens whichever tab was last chosen or set through
 * setTabIndex. selectFirstTab and selectSecondTab mirror each other: each records its index, swaps
 * the text colour, drawable and tint mode of both buttons, and replaces the child fragment. Both
 * use binding!!, so they may run only between createView and onDestroyView.
 */
package app.account

import androidx.viewbinding.ViewBindings
import unnamed.BaseFragment
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat as ContextDrawables
import app.helpers.selectBottomTab
import app.helpers.SessionManager
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import app.ui.binding.ButtonPairBinding

class PromoCodesFragment : BaseFragment() {
    companion object {
        // 0 = first tab selected, 1 = second tab selected
        @JvmField
        var tabIndex = 0

        /** The name under which the account menu chooses the tab to open on. */
        fun setTabIndex(index: Int) {
            // This only writes the shared index and touches no views. The index takes effect the
            // next time onViewCreated runs, not on a screen already shown.
            tabIndex = index
        }
    }

    private lateinit var bindingActivity: ActivityMainBinding
    private var binding: ButtonPairBinding? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(2131492971, container, false)
        // Before each lookup, missingId holds the ID being checked, so a null result makes the
        // exception name the first missing view.
        var missingId = R.id.layout
        if ((ViewBindings.findChildViewById(view, R.id.layout) as ConstraintLayout?) != null) {
            missingId = 2131297616
            val button = ViewBindings.findChildViewById(view, R.id.promo_codes_button) as Button?
            if (button != null) {
                missingId = 2131297617
                val button1 = ViewBindings.findChildViewById(view, R.id.promo_codes_button_2) as Button?
                if (button1 != null) {
                    val root = view as ConstraintLayout
                    binding = ButtonPairBinding(root, button, button1)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View) {
        bindingActivity = (activity as MainActivity).getBinding()
        selectBottomTab(bindingActivity, isAdded, "Account")
        SessionManager.getItemViews().apply {
            reset()
            showPrimaryText = true
            primaryText = "Мои промокоды"
            showAction = true
            showSecondaryText = true
            secondaryText = getString(2131886359)
            // This must come after showAction = true and before applyVisibility(), or the action
            // would show for a logged-in user with an empty back stack.
            if (isAdded && parentFragmentManager.backStackEntryCount == 0) showAction = false
            applyVisibility()
        }

        // Any value other than 0 opens the second tab, so an index of 5 set through setTabIndex
        // behaves like 1.
        if (tabIndex == 0) {
            // Only the stored savedUrl of the child about to be shown is cleared; the other
            // child's value is left as it was.
            PromocodeFragment.savedUrl = ""
            selectFirstTab()
        } else {
            PromocodeHistoryFragment.savedUrl = ""
            selectSecondTab()
        }

        (binding!!.positiveButton as Button).setOnClickListener {
            // Each click reruns the full selection even when that tab is already active, so a new
            // child fragment always replaces the current one.
            selectFirstTab()
        }

        (binding!!.negativeButton as Button).setOnClickListener {
            selectSecondTab()
        }

        // The action button is hidden only for a logged-in user with an empty back stack; otherwise its
        // visibility is left as it was.
        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount == 0) bindingActivity.actionButton.visibility = View.GONE
            bindingActivity.actionButton.setOnClickListener {
                // Back is routed through the activity's OnBackPressedDispatcher, so any registered
                // back callbacks run before the default handling.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    fun selectFirstTab() {
        // The index is written first so that the next onViewCreated reopens this tab.
        tabIndex = 0
        val defaultColor = ContextCompat.getColor(requireContext(), R.color.neutral)
        (binding!!.positiveButton as Button).setTextColor(defaultColor)
        // The selected button gets neutral text, the button_negative drawable and MULTIPLY tint
        // mode, while the other gets main text, button_positive and SCREEN. selectSecondTab
        // applies the same pairs, swapped.
        var checkedDrawable = ContextDrawables.getDrawable(requireContext(), R.drawable.button_negative)
        (binding!!.positiveButton as Button).background = checkedDrawable
        (binding!!.positiveButton as Button).backgroundTintMode = PorterDuff.Mode.MULTIPLY
        val normalColor = ContextCompat.getColor(requireContext(), R.color.main)
        (binding!!.negativeButton as Button).setTextColor(normalColor)
        val unCheckedDrawable = ContextDrawables.getDrawable(requireContext(), R.drawable.button_positive)
        (binding!!.negativeButton as Button).background = unCheckedDrawable
        (binding!!.negativeButton as Button).backgroundTintMode = PorterDuff.Mode.SCREEN
        val transaction = childFragmentManager.beginTransaction()
        // fragment open transition
        transaction.setTransition(4097)
        // replace removes whatever child is in R.id.layout and adds a new PromocodeFragment with
        // no tag. commit schedules the transaction rather than running it at once.
        transaction.replace(R.id.layout, PromocodeFragment(), null)
        transaction.commit()
    }

    fun selectSecondTab() {
        tabIndex = 1
        val normalColor = ContextCompat.getColor(requireContext(), R.color.main)
        (binding!!.positiveButton as Button).setTextColor(normalColor)
        var unCheckedDrawable = ContextDrawables.getDrawable(requireContext(), R.drawable.button_positive)
        (binding!!.positiveButton as Button).background = unCheckedDrawable
        (binding!!.positiveButton as Button).backgroundTintMode = PorterDuff.Mode.SCREEN
        val defaultColor = ContextCompat.getColor(requireContext(), R.color.neutral)
        (binding!!.negativeButton as Button).setTextColor(defaultColor)
        val checkedDrawable = ContextDrawables.getDrawable(requireContext(), R.drawable.button_negative)
        (binding!!.negativeButton as Button).background = checkedDrawable
        (binding!!.negativeButton as Button).backgroundTintMode = PorterDuff.Mode.MULTIPLY
        val transaction = childFragmentManager.beginTransaction()
        // fragment open transition
        transaction.setTransition(4097)
        // This mirrors selectFirstTab but puts PromocodeHistoryFragment in the container.
        transaction.replace(R.id.layout, PromocodeHistoryFragment(), null)
        transaction.commit()
    }
}
