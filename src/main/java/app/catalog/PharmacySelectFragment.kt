/*
 * Sets up a drugstore-selection screen: the title bar with its icon and a fixed title, the Catalog
 * bottom tab, and click listeners for the bar's first icon and the screen's two buttons. Each
 * listener is a FragmentClickListener with its own kind number, from 0 to 2. The screen also
 * places a ChooseMapFragment into mapFragmentContainer through the parent fragment manager. The
 * loader is shown at the start of onViewCreated and hidden at its end, within the same call.
 */
package app.catalog

import app.helpers.SessionManager
import unnamed.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.helpers.SessionManager.itemViews
import app.helpers.selectBottomTab
import app.logging.ErrorLogger
import app.layout.ButtonsBinding
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
// The drugstore list that the first tab shows (the screen's list under its other name).
import unnamed.ChooseDrugstoreFragment as ChooseMapFragment

class PharmacySelectFragment : BaseFragment() {

    /**
     * Cleared in onDestroyView; the !! uses in onViewCreated rely on onCreateView having run.
     */
    @JvmField
    var binding: ButtonsBinding? = null
    lateinit var bindingActivity: ActivityMainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = ButtonsBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View) {
        bindingActivity = (activity as MainActivity).getBinding()
        SessionManager.getLoader().show()

        itemViews().apply {
            reset()
            showIcon = true
            showPrimaryText = true
            primaryText = "Выбор аптеки"
            applyVisibility()
        }

        bindingActivity.selectBottomTab(isAdded, "Catalog")
        if (isAdded) {
            // The firstIcon click is wired only while the screen is attached.
            bindingActivity.firstIcon.setOnClickListener(FragmentClickListener(this@PharmacySelectFragment, 0))
        }

        // Place the map picker into its container
        val beginTransaction = parentFragmentManager.beginTransaction()
        // The transaction goes through parentFragmentManager, and commit only schedules the
        // replace, so the map fragment is attached after this method returns.
        beginTransaction.setTransition(4097)
        beginTransaction.replace(R.id.mapFragmentContainer, ChooseMapFragment(), null)
        beginTransaction.commit()

        binding!!.firstButton.setOnClickListener(FragmentClickListener(this@PharmacySelectFragment, 1))
        binding!!.secondButton.setOnClickListener(FragmentClickListener(this@PharmacySelectFragment, 2))

        // Hidden before the scheduled map transaction runs.
        SessionManager.getLoader().hide()
    }

    companion object {
        @JvmField
        var isInitialized: Boolean = false

        init {
            ErrorLogger()
        }
    }
}
