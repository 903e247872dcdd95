/*
 * Shows a two-button tab switcher whose child container holds a NotificationsHistoryFragment, and
 * restyles the buttons to mark the chosen tab. onCreateView binds the container and both buttons
 * into a ButtonPairBinding. onViewCreated sets up the top bar, opens the tab recorded in
 * selectedTab, and wires the buttons and the action button to TabClickListener. selectFirstTab and
 * selectSecondTab each reset NotificationsHistoryFragment.savedUrl, set its pushType, record
 * selectedTab and replace the child fragment, so the list is rebuilt on every switch.
 */
package app.account

import unnamed.BaseFragment
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.helpers.SessionManager
import app.helpers.findChildView
import app.helpers.selectBottomTab
import app.ui.binding.ButtonPairBinding
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity

class DeliveryTabFragment : BaseFragment() {

    /**
     * Holds the bound views only between onCreateView and onDestroyView, and every binding!! use
     * in this class relies on that window.
     */
    var binding: ButtonPairBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    companion object {
        /**
         * Lives in the companion so it outlives this view and this instance: coming back to the
         * screen reopens whichever tab was picked last, 0 for the first and 1 for the second.
         */
        @JvmField
        var selectedTab: Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val inflate = inflater.inflate(2131492969, parent, false)
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception below names that exact view. The first ID checked here is also the container
        // the child fragment is later placed into.
        var missingId = 2131297337
        if ((findChildView(inflate, 2131297337) as ConstraintLayout?) != null) {
            missingId = 2131297338
            val tag13 = findChildView(inflate, 2131297338) as Button?
            if (tag13 != null) {
                missingId = 2131297339
                val tag12 = findChildView(inflate, 2131297339) as Button?
                if (tag12 != null) {
                    val layout = inflate as ConstraintLayout
                    binding = ButtonPairBinding(layout, tag13, tag12)
                    return layout
                }
            }
        }
        val missingView = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingView")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View) {
        // The host must be MainActivity, because the cast throws otherwise.
        bindingActivity = (activity as MainActivity).getBinding()
        bindingActivity.selectBottomTab(isAdded, "Account")
        val session = SessionManager.getItemViews()
        session.reset()
        session.showPrimaryText = true
        session.primaryText = ("Уведомления")
        session.showAction = true
        session.showSecondaryText = true
        val string = getString(2131886359)
        session.secondaryText = string
        session.applyVisibility()
        // Any value other than 0 opens the second tab; for example, selectedTab 1 calls
        // selectSecondTab, which sets pushType to 0.
        if (selectedTab == 0) {
            selectFirstTab()
        } else {
            selectSecondTab()
        }
        binding!!.positiveButton.setOnClickListener(TabClickListener(this, 0))
        binding!!.negativeButton.setOnClickListener(TabClickListener(this, 1))
        // The action button is hidden when the parent's back stack is empty, but its listener is
        // set either way and sends kind 2 to the back dispatch.
        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount == 0) {
                (bindingActivity.actionButton as ConstraintLayout).visibility = View.GONE
            }
            (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(TabClickListener(this, 2))
        }
    }

    fun selectFirstTab() {
        NotificationsHistoryFragment.savedUrl = ""
        NotificationsHistoryFragment.pushType = 1
        selectedTab = 0
        // The chosen button gets one colour and background with MULTIPLY tint mode, and the other
        // button gets the opposite pair with SCREEN; selectSecondTab swaps the same four
        // resources.
        binding!!.positiveButton.setTextColor(ContextCompat.getColor(requireContext(), 2131034199))
        binding!!.positiveButton.background = ContextCompat.getDrawable(requireContext(), 2131165331)
        binding!!.positiveButton.backgroundTintMode = PorterDuff.Mode.MULTIPLY
        binding!!.negativeButton.setTextColor(ContextCompat.getColor(requireContext(), 2131034182))
        binding!!.negativeButton.background = ContextCompat.getDrawable(requireContext(), 2131165329)
        binding!!.negativeButton.backgroundTintMode = PorterDuff.Mode.SCREEN
        // savedUrl and pushType are set before the fresh fragment is created and committed.
        // pushType is 1 here and 0 in selectSecondTab.
        childFragmentManager.beginTransaction().setTransition(4097).replace(2131297337, NotificationsHistoryFragment(), null as String?).commit()
    }

    fun selectSecondTab() {
        NotificationsHistoryFragment.savedUrl = ""
        NotificationsHistoryFragment.pushType = 0
        selectedTab = 1
        binding!!.positiveButton.setTextColor(ContextCompat.getColor(requireContext(), 2131034182))
        binding!!.positiveButton.background = ContextCompat.getDrawable(requireContext(), 2131165329)
        binding!!.positiveButton.backgroundTintMode = PorterDuff.Mode.SCREEN
        binding!!.negativeButton.setTextColor(ContextCompat.getColor(requireContext(), 2131034199))
        binding!!.negativeButton.background = ContextCompat.getDrawable(requireContext(), 2131165331)
        binding!!.negativeButton.backgroundTintMode = PorterDuff.Mode.MULTIPLY
        childFragmentManager.beginTransaction().setTransition(4097).replace(2131297337, NotificationsHistoryFragment(), null as String?).commit()
    }

    /** The clicks of this screen: 0 the first tab, 1 the second tab, 2 the top bar's back button. */
    class TabClickListener(val fragment: DeliveryTabFragment, val kind: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            when (kind) {
                0 -> fragment.selectFirstTab()
                1 -> fragment.selectSecondTab()
                else -> try {
                    // Any failure from the back dispatch is logged under the "AppError" tag and
                    // swallowed, so this click does not crash the screen.
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                    android.util.Log.i("AppError", "Back pressed exception $e")
                }
            }
        }
    }
}
