/*
 * Inflates a form with a submit button and an email field, binds both by hand, and sets up the
 * shared top bar when the view is created. The field's text and hint come from static companion
 * fields, so they persist across instances and whatever sets them before the fragment is shown
 * decides what appears. Both an empty string and the literal text "null" count as unset.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.helpers.SessionManager
import app.helpers.selectBottomTab
import app.ui.binding.LoginFormBinding
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R

class InputFragment : Fragment() {

    @JvmField var binding: LoginFormBinding? = null
    lateinit var bindingActivity: ActivityMainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.login_form, container, false)

        // Look up the required views; report the first missing one
        val compat = view as LinearLayoutCompat
        // id always holds the view being looked up next, so a failure names the missing one. For
        // example, if the button is found but the email field is not, id has already moved to
        // email_input.
        var id = R.id.submit_button
        val button = ViewBindings.findChildViewById<Button>(view, R.id.submit_button)
        if (button != null) {
            id = R.id.email_input
            val text = ViewBindings.findChildViewById<EditText>(view, R.id.email_input)
            if (text != null) {
                this.binding = LoginFormBinding(compat, button, text)
                return compat
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bindingActivity =
            (activity as MainActivity).binding
        selectBottomTab(bindingActivity, isAdded, "Account")

        // reset() runs first so flags left by the previous screen do not carry over, and
        // applyVisibility() runs last to apply the flags set in between.
        SessionManager.getItemViews().apply {
            reset()
            showPrimaryText = true
            setPrimaryText(if (defaultHint != "" && defaultHint!="null") defaultHint else "Настройка данных")
            showAction = true
            showSecondaryText = true
            secondaryText = getString(R.string.account_menu_title)
            applyVisibility()
        }

        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount == 0) {
                bindingActivity.actionButton.visibility = View.GONE
            }
            bindingActivity.actionButton.setOnClickListener(ActionClickListener(this, 0))
        }

        // binding is set in onCreateView, which runs before this method, so the !! holds here.
        if (savedText!="" && savedText!="null") binding!!.emailInput.setText(savedText)
        else binding!!.emailInput.setText("")

        binding!!.emailInput.hint = if (defaultHint!="" && defaultHint!="null") defaultHint else ""

        // The second argument selects the action handled by the shared listener class: 0 is the
        // top-bar button above and 1 is submit.
        binding!!.submitButton.setOnClickListener(
            ActionClickListener(
                this, 1
            )
        )
    }

    companion object{
        @JvmField var defaultHint = ""
        @JvmField var savedText = ""
        @JvmField var pendingHint = ""
    }
}
