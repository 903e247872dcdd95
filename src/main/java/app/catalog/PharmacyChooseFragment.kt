/*
 * Shows a pharmacy list inside a two-button screen, set up for whichever of two host activities
 * getFirstRun selects. onCreateView inflates the layout and builds ButtonPairBinding, failing fast
 * if a required child view is absent. onViewCreated then configures either the main activity's
 * header and bottom tab or the start activity's title and toolbar click. It then embeds
 * DrugstoreListFragment2 and wires both buttons to ToolbarClickListener with distinct codes, which
 * must happen while the binding exists, between onCreateView and onDestroyView.
 */
package app.catalog

import unnamed.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.AccountRegionFragment
import app.helpers.SessionManager
import app.helpers.findChildViewById
import app.helpers.getFirstRun
import app.helpers.selectBottomTab
import app.ui.binding.ButtonPairBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.StartChooseMain
import com.obnerix.android.databinding.ActivityStartChooseMainBinding
import android.os.Bundle

class PharmacyChooseFragment : BaseFragment() {

    @JvmField var binding: ButtonPairBinding? = null
    lateinit var bindingActivity: ActivityStartChooseMainBinding

    /**
     * Holds getFirstRun's result as text; only the exact string "false" takes the MainActivity
     * branch, and any other value assumes the host is StartChooseMain.
     */
    var hasPharmacySelected: String = "false"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131492954, container, false)
        // missingId always holds the ID being checked, so the exception names the first required
        // view that was not found.
        var missingId = 2131296676
        val positiveButton = findChildViewById(view, 2131296676) as Button?
        if (positiveButton != null) {
            missingId = 2131296677
            val negativeButton = findChildViewById(view, 2131296677) as Button?
            if (negativeButton != null) {
                missingId = 2131296678
                // This container is only checked for existence here; onViewCreated later fills the
                // same ID with the drugstore list.
                if (findChildViewById(view, 2131296678) as ConstraintLayout? != null) {
                    // The root itself must be a ConstraintLayout, or this cast throws.
                    val layout = view as ConstraintLayout
                    binding = ButtonPairBinding(layout, positiveButton, negativeButton)
                    return layout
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hasPharmacySelected = getFirstRun(requireContext()).toString()

        // A new instance, not this one, is stored in AccountRegionFragment's static field.
        AccountRegionFragment.appFragment = PharmacyChooseFragment()

        if (hasPharmacySelected == "false") {
            val searchQuery = MainActivity.currentSection
            SessionManager.getItemViews().apply {
                reset()
                primaryText = "Аптеки"
                showPrimaryText = true
                applyVisibility()
            }

            if (isAdded) {
                selectBottomTab((activity as MainActivity).binding, isAdded, "DrugStore")
            }
        } else {
            // Here the host must be StartChooseMain; the cast throws for any other activity.
            bindingActivity = (activity as StartChooseMain).binding
            (bindingActivity.titleView as TextView).text = "Выберите любимые аптеки"
            (bindingActivity.contentLayout as ConstraintLayout).setOnClickListener(ToolbarClickListener(this, 0))
        }

        childFragmentManager.beginTransaction().apply {
            setTransition(4097)
            replace(2131296678, DrugstoreListFragment2(), null)
            commit()
        }

        // Codes 1 and 2 tell the shared listener which button fired, while code 0 is the toolbar
        // click; the !! relies on onCreateView having built the binding.
        binding!!.positiveButton.setOnClickListener(ToolbarClickListener(this, 1))
        binding!!.negativeButton.setOnClickListener(ToolbarClickListener(this, 2))
    }
}
