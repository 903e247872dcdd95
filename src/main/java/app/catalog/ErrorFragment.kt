/*
 * Shows an error screen whose setup depends on the host activity. When the first-run flag read
 * from the context is false, it uses the MainActivity binding, hooks that activity's action button
 * and sets the shared toolbar title to "Ошибка"; otherwise it uses the StartChooseMain binding and
 * writes the title into its title view. connectionState holds that flag as a string and is
 * compared with "false" three times, so it must be assigned at the start of onViewCreated, before
 * either lateinit binding is read. The fragment's own binding lives from onCreateView until
 * onDestroyView.
 */
package app.catalog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.DispatchTask
import app.helpers.SessionManager
import app.helpers.getFirstRun
import app.notification.CallbackListener
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.StartChooseMain
import com.obnerix.android.databinding.ActivityStartChooseMainBinding
import com.obnerix.android.databinding.OverlayCellDataV2Binding

/**
 * ErrorFragment - Класс экрана ошибки.
 */
class ErrorFragment : Fragment() {

    /**
     * Доступ к представлению фрагментов
     */
    var fragmentBinding: OverlayCellDataV2Binding? = null
    /**
     * Assigned only when the first-run flag is false; on the other path it stays uninitialized,
     * and reading it would throw.
     */
    lateinit var bindingActivity: ActivityMainBinding

    /**
     * Assigned only when the first-run flag is true, the mirror case of bindingActivity.
     */
    lateinit var bindingActivityStart: ActivityStartChooseMainBinding
    var connectionState = false.toString()

    /**
     * Создание представления фрагментов
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        OverlayCellDataV2Binding.inflate(inflater, container).also { fragmentBinding = it }
        return fragmentBinding!!.root
    }

    /**
     * Уничтожение представления фрагментов
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every fragmentBinding!! access throws, so nothing may touch the view binding
        // once the view is destroyed.
        fragmentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        connectionState = requireContext().getFirstRun().toString()

        if (connectionState == false.toString()) {
            bindingActivity = (activity as MainActivity).binding
        } else {
            bindingActivityStart = (activity as StartChooseMain).binding
        }

        MainActivity.currentSection = ""

        if (isAdded) {
            if (connectionState == false.toString()) {
                (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(NavClickListener(this, 0))
            }

            // The back callback is added only when the activity's back stack is non-empty. It is
            // tied to viewLifecycleOwner, so it is removed together with the view.
            if (requireActivity().supportFragmentManager.backStackEntryCount != 0) {
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    CallbackListener(4, this)
                )
            }

            fragmentBinding!!.apply {
                swipeRefreshLayout.setOnRefreshListener(DispatchTask(27, this@ErrorFragment))
                banner.setOnClickListener(NavClickListener(this@ErrorFragment, 1))
            }
        }

        if (connectionState == false.toString()) {
            SessionManager.toolbarState().run {
                reset()
                showPrimaryText = true
                showAction = true
                primaryText = "Ошибка"
                applyVisibility()
            }
        } else {
            bindingActivityStart.titleView.text = "Ошибка"
        }

        fragmentBinding!!.apply {
            subheadline.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {

        @JvmField
        var fragmentTag = "BackFragment"

        /**
         * Created once when the companion object initializes and shared by every ErrorFragment
         * instance.
         */
        @JvmField
        var emptyFragment: Fragment = HomeFragment()
    }
}
