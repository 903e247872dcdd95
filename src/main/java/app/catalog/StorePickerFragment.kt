/*
 * Sets up a pharmacy-choice screen. It shows the loader, resets the top bar to an icon plus a
 * fixed title, and selects the Catalog tab. It wires the activity's first icon and this view's
 * confirm and cancel buttons to ThemeToggleClick with codes 0, 1 and 2, then hides the loader. A
 * DrugstoreChooseRareFragment goes into dialog_holder through the child manager. onDestroyView
 * undoes the icon listener and the binding.
 */
package app.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.helpers.SessionManager
import app.helpers.selectBottomTab
import com.obnerix.android.databinding.ActivityMainBinding
import app.layout.ButtonsBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R

class StorePickerFragment : Fragment() {


    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated reads it with !! inside
     * that window.
     */
    @JvmField
    var binding: ButtonsBinding? = null
    /**
     * Assigned in onViewCreated and read again in onDestroyView, so that order is assumed.
     */
    private lateinit var bindingActivity: ActivityMainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonsBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The activity's icon outlives this view, so its listener, which holds this fragment, is
        // cleared here.
        bindingActivity.firstIcon.setOnClickListener(null)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the host activity is not a MainActivity.
        bindingActivity = (activity as MainActivity).binding
        SessionManager.getLoader().show()
        val topActionBar = SessionManager.getItemViews()
        topActionBar.reset()
        topActionBar.showIcon = true
        topActionBar.showPrimaryText = true
        topActionBar.primaryText = "Выбор аптеки"
        topActionBar.applyVisibility()
        selectBottomTab(bindingActivity, isAdded, "Catalog")
        // The icon listener is set only while the fragment is attached to its activity.
        if (isAdded) {
            bindingActivity.firstIcon.setOnClickListener(ThemeToggleClick(this, 0))
        }
        val fragment: Fragment = DrugstoreChooseRareFragment()
        // Using the child manager ties the chooser to this fragment's lifecycle. It is added only
        // when the holder has none yet.
        if (childFragmentManager.findFragmentById(R.id.dialog_holder) == null) {
            childFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.dialog_holder, fragment, null)
                .commit()
        }
        binding!!.confirmButton.setOnClickListener(ThemeToggleClick(this, 1))
        binding!!.cancelButton.setOnClickListener(ThemeToggleClick(this, 2))
        // Hidden in the same call that showed it, once the child and the listeners are set up.
        SessionManager.getLoader().hide()
    }

    companion object {
        const val NO_VALUE = 0
    }
}
