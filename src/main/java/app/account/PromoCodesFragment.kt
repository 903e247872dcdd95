package app.account

import app.helpers.isLoggedIn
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
import app.helpers.AppUtils
import app.helpers.SessionManager
import app.notification.FragmentTransaction
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.google.android.gms.internal.measurement.u_2

/**
 * Two tab buttons swap the child fragment inside R.id.layout. The selected tab is kept in the
 * companion tabIndex, so a new instance reopens on the last tab used.
 */
class PromoCodesFragment : BaseFragment() {
    companion object {
        // 0 = first tab selected, 1 = second tab selected
        @JvmField
        var tabIndex = 0
    }

    private lateinit var bindingActivity: ActivityMainBinding
    private var binding: u_2? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(2131492971, container, false)
        // missingId is set to each ID before that view is looked up, so the exception names the
        // first view that was not found.
        var missingId = R.id.layout
        if ((ViewBindings.findChildViewById(view, R.id.layout) as ConstraintLayout?) != null) {
            missingId = 2131297616
            val button = ViewBindings.findChildViewById(view, 2131297616) as Button?
            if (button != null) {
                missingId = 2131297617
                val button1 = ViewBindings.findChildViewById(view, 2131297617) as Button?
                if (button1 != null) {
                    val root = view as ConstraintLayout
                    binding = u_2(root, button, button1, 12)
                    return root
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone after this point, so any later binding!! access throws until createView
        // runs again.
        binding = null
    }

    override fun onViewCreated(view: View) {
        bindingActivity = (activity as MainActivity).getBinding()
        AppUtils.selectBottomTab(bindingActivity, isLoggedIn, "Account")
        SessionManager.getItemViews().apply {
            reset()
            showPrimaryText = true
            primaryText = "Мои промокоды"
            showAction = true
            showSecondaryText = true
            secondaryText = getString(2131886359)
            // This must come after showAction = true and before applyVisibility(), or the action
            // would show for a logged-in user with an empty cart.
            if (isLoggedIn && cart.count == 0) showAction = false
            applyVisibility()
        }

        // The chosen tab's savedUrl is cleared before that tab's fragment is created.
        if (tabIndex == 0) {
            PromocodeFragment.savedUrl = ""
            selectFirstTab()
        } else {
            PromocodeHistoryFragment.savedUrl = ""
            selectSecondTab()
        }

        (binding!!.b as Button).setOnClickListener {
            selectFirstTab()
        }

        (binding!!.c as Button).setOnClickListener {
            selectSecondTab()
        }

        // The action button is hidden only for a logged-in user with an empty cart; otherwise its
        // visibility is left as it was.
        if (isLoggedIn) {
            if (cart.count == 0) bindingActivity.actionButton.visibility = View.GONE
            bindingActivity.actionButton.setOnClickListener {
                popTo2()
            }
        }
    }

    /**
     * Styles the first button as checked and the second as unchecked; selectSecondTab does the
     * reverse. Each call replaces the child with a new fragment, so tapping the tab already
     * selected reloads it.
     */
    fun selectFirstTab() {
        tabIndex = 0
        val defaultColor = ContextCompat.getColor(requireContext(), R.color.neutral)
        (binding!!.b as Button).setTextColor(defaultColor)
        var checkedDrawable = ContextDrawables.getDrawable(requireContext(), R.drawable.button_negative)
        (binding!!.b as Button).background = checkedDrawable
        (binding!!.b as Button).backgroundTintMode = PorterDuff.Mode.MULTIPLY
        val normalColor = ContextCompat.getColor(requireContext(), R.color.main)
        (binding!!.c as Button).setTextColor(normalColor)
        val unCheckedDrawable = ContextDrawables.getDrawable(requireContext(), R.drawable.button_positive)
        (binding!!.c as Button).background = unCheckedDrawable
        (binding!!.c as Button).backgroundTintMode = PorterDuff.Mode.SCREEN
        val transaction = FragmentTransaction(childFragmentManager)
        // fragment open transition
        transaction.transition = 4097
        transaction.replace(R.id.layout, PromocodeFragment(), null)
        transaction.commit(false)
    }

    fun selectSecondTab() {
        tabIndex = 1
        val normalColor = ContextCompat.getColor(requireContext(), R.color.main)
        (binding!!.b as Button).setTextColor(normalColor)
        var unCheckedDrawable = ContextDrawables.getDrawable(requireContext(), R.drawable.button_positive)
        (binding!!.b as Button).background = unCheckedDrawable
        (binding!!.b as Button).backgroundTintMode = PorterDuff.Mode.SCREEN
        val defaultColor = ContextCompat.getColor(requireContext(), R.color.neutral)
        (binding!!.c as Button).setTextColor(defaultColor)
        val checkedDrawable = ContextDrawables.getDrawable(requireContext(), R.drawable.button_negative)
        (binding!!.c as Button).background = checkedDrawable
        (binding!!.c as Button).backgroundTintMode = PorterDuff.Mode.MULTIPLY
        val transaction = FragmentTransaction(childFragmentManager)
        // fragment open transition
        transaction.transition = 4097
        transaction.replace(R.id.layout, PromocodeHistoryFragment(), null)
        transaction.commit(false)
    }
}
