/*
 * Shows the error layout for StartChooseMain only, so that activity's binding is taken without any
 * check. Clicks on the activity's content layout and on the banner go to FragmentNavClickListener
 * with codes 0 and 1, and swipe-to-refresh goes to a DispatchTask. Back presses go to a
 * CallbackListener, which is registered only while the parent back stack is non-empty. The view
 * binding exists from onCreateView until onDestroyView.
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
import app.notification.CallbackListener
import com.obnerix.android.StartChooseMain
import com.obnerix.android.databinding.ActivityStartChooseMainBinding
import com.obnerix.android.databinding.OverlayCellDataV2Binding

/**
 * StartErrorFragment - Класс экрана ошибки.
 */
class StartErrorFragment : Fragment() {

    /**
     * Доступ к представлению фрагментов
     */
    var fragmentBinding: OverlayCellDataV2Binding? = null
    lateinit var bindingActivity: ActivityStartChooseMainBinding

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
        fragmentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        bindingActivity = (activity as StartChooseMain).binding

        if (isAdded) {
            bindingActivity.apply {
                contentLayout.setOnClickListener(FragmentNavClickListener(this@StartErrorFragment, 0))
            }

            // Unlike ErrorFragment, this checks the parent fragment manager's back stack, not the
            // activity's.
            if (parentFragmentManager.backStackEntryCount != 0) {
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    CallbackListener(5, this)
                )
            }

            fragmentBinding!!.apply {
                swipeRefreshLayout.setOnRefreshListener(DispatchTask(28, this@StartErrorFragment))
            }
        }

        // This block sits outside the isAdded check, so the link handling and the banner listener
        // are set even when the rest is skipped.
        fragmentBinding!!.apply {
            subheadline.movementMethod = LinkMovementMethod.getInstance()
            banner.setOnClickListener(FragmentNavClickListener(this@StartErrorFragment, 1))
        }
    }

    companion object {

        @JvmField
        var fragmentTag = "BackFragment"

        /**
         * Created once when the companion object initializes and shared by all instances of this
         * class.
         */
        @JvmField
        var emptyFragment: Fragment = HomeFragment()
    }
}
