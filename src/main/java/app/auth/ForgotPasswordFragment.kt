/*
 * Builds a password-recovery screen hosted in MainActivity. onCreateView inflates the layout,
 * checks that the required children exist and keeps the input and button in a binding that lives
 * only until onDestroyView. onViewCreated takes the shared request queue, attaches a mask watcher
 * to the input, resets and retitles the activity header, and wires the click listeners. onStop
 * cancels the queued requests tagged "forgot", so it relies on onViewCreated having set the queue
 * first.
 */
package app.auth

import androidx.viewbinding.ViewBindings
import unnamed.BaseFragment
import com.android.volley.RequestQueue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnerix.android.MainActivity
import app.account.AccountFragment
import app.ui.binding.LoginFormBinding
import com.obnerix.android.databinding.ActivityMainBinding
import app.callbacks2.QueueProvider
import app.helpers.SessionManager
import unnamed.PhoneMaskWatcher

class ForgotPasswordFragment : BaseFragment() {
    @JvmField var _binding: LoginFormBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!
    lateinit var queue: RequestQueue

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val rootView = inflater.inflate(2131492964, container, false)
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val id = 2131296877
        // Each required child is looked up by ID. If one is absent, missing throws with the
        // resource name, so a layout that does not match fails at once instead of later.
        val view = ViewBindings.findChildViewById(rootView, id) as EditText? ?: missing(id)
        val id2 = 2131296878
        // The card is only checked for presence. The binding does not keep it.
        ViewBindings.findChildViewById(rootView, id2) as CardView? ?: missing(id2)
        val constraintLayout = rootView as ConstraintLayout
        val id3 = 2131297690
        val view3 = ViewBindings.findChildViewById(rootView, id3) as Button? ?: missing(id3)
        _binding = LoginFormBinding(constraintLayout, view, view3)
        return constraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the references to the destroyed view while the fragment
        // instance lives on.
        _binding = null
    }

    /**
     * queue is lateinit, so reaching onStop without onViewCreated having run throws
     * UninitializedPropertyAccessException.
     */
    override fun onStop() {
        super.onStop()

        // Отменить для указанного тэга все запросы, ожидающие выполнения в очереди.
        queue.cancelAll("forgot")
    }

    override fun onViewCreated(view: View) {
        val mainActivity = activity as MainActivity
        bindingActivity = mainActivity.binding
        val requestQueue = QueueProvider.sExecutor
        val context = requireActivity().getApplicationContext()
        // The queue comes from the application context, not from the activity.
        this.queue = requestQueue.getKeyManager(context).requestQueue()

        val emailHint =
            resources.getString(2131886396)
        // One watcher instance serves as both the text listener and the focus listener for the
        // same input.
        val fieldWatcher = PhoneMaskWatcher(emailHint, binding.phoneInput)
        binding.phoneInput.addTextChangedListener(fieldWatcher)
        binding.phoneInput.setOnFocusChangeListener(fieldWatcher)
        val searchText = MainActivity.currentSection
        val companion = SessionManager.getItemViews()
        // reset runs before the fields are set, so header state left by another screen is cleared.
        // applyVisibility then applies the new values.
        companion.reset()
        companion.primaryText = "Восстановление пароля"
        companion.showPrimaryText = true
        companion.showIcon = true
        companion.applyVisibility()

        // The header icon belongs to the activity's layout and is wired only while the fragment is
        // attached. It uses the same listener class as the submit button, with 0 instead of 1.
        if (this.isAdded) {
            val imageView = bindingActivity.firstIcon as AppCompatImageView
            val listener = ActionClickListener(this, 0)
            imageView.setOnClickListener(listener)
        }

        val listener2 = ActionClickListener(this, 1)
        binding.submitButton.setOnClickListener(listener2)
    }

    companion object {
        /**
         * A single AccountFragment is created when the companion initializes and is shared by
         * every ForgotPasswordFragment.
         */
        @JvmField var accountFragment: AccountFragment = AccountFragment()
    }
}

// LoginFormBinding's views under the names that this screen uses.
private val LoginFormBinding.phoneInput get() = emailInput
