/*
 * Builds the restore-access screen hosted in RestoreActivity, using the same lifecycle pattern.
 * onCreateView verifies four children and binds the button and the input. onViewCreated takes the
 * shared queue, sets the activity toolbar texts and routes submit clicks through ClickRouter.
 * onStop cancels the requests tagged "restore". enableSubmitButton reads the binding, so it works
 * only between onCreateView and onDestroyView.
 */
package app.auth

import androidx.viewbinding.ViewBindings
import unnamed.LoadingIndicator
import unnamed.BaseFragment
import com.android.volley.RequestQueue
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnerix.android.RestoreActivity
import com.obnerix.android.databinding.FragmentRestoreAccessBinding
import app.catalog.ClickRouter
import app.callbacks2.QueueProvider
import app.ui.binding.ToolbarScreenBinding
import androidx.core.content.ContextCompat
import com.obnerix.android.R

class RestoreAccessFragment : BaseFragment() {
    var _binding: FragmentRestoreAccessBinding? = null
    lateinit var bindingActivity: ToolbarScreenBinding
    private val binding get() = _binding!!
    lateinit var queue: RequestQueue

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val rootView = inflater.inflate(2131492994, container, false)
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val id = 2131297429
        // The inner layout and the card are only checked for presence. Only the root, the button
        // and the input are kept.
        ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: missing(id)
        val layout2 = 2131297703
        val view2 = ViewBindings.findChildViewById(rootView, layout2) as Button? ?: missing(layout2)
        val layout3 = 2131297705
        val view3 = ViewBindings.findChildViewById(rootView, layout3) as EditText? ?: missing(layout3)
        val layout4 = 2131297706
        ViewBindings.findChildViewById(rootView, layout4) as CardView? ?: missing(layout4)
        val constraintLayout = rootView as ConstraintLayout
        // The arguments are passed in the order button, then input.
        _binding = FragmentRestoreAccessBinding(constraintLayout, view2, view3)
        return constraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Like the queue access in onViewCreated, this needs the lateinit queue to be set, or it
     * throws.
     */
    override fun onStop() {
        super.onStop()

        // Отменить для указанного тэга все запросы, ожидающие выполнения в очереди.
        queue.cancelAll("restore")
    }

    override fun onViewCreated(view: View) {
        val restoreActivity = activity as RestoreActivity
        bindingActivity = restoreActivity.binding
        val requestQueue = QueueProvider.sExecutor
        val context = requireActivity().getApplicationContext()
        this.queue = requestQueue.getKeyManager(context).requestQueue()

        // The toolbar belongs to the activity binding, so these texts overwrite whatever an
        // earlier screen set there.
        bindingActivity.titleText.setText(getString(R.string.toolbar_back_label))
        bindingActivity.subtitleText.setText("Восстановление доступа")

        // ClickRouter receives the code 11 together with this fragment.
        val listener = ClickRouter(11, this)
        binding.submitButton.setOnClickListener(listener)
    }

    fun enableSubmitButton() {
        // valueOf produces one color for every state, so the tint stays the same when the button
        // is pressed or disabled.
        val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.link_color))
        binding.submitButton.setBackgroundTintList(colorStateList)
        // Only clickability is changed. The enabled flag is left as it was.
        binding.submitButton.setClickable(true)
    }

    companion object {
        /**
         * A static, nullable handle shared by all instances. It starts as null.
         */
        @JvmField
        var requestHandle: LoadingIndicator? = null
    }
}
