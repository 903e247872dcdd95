/*
 * Shows the user's referral screen inside MainActivity from values kept in the companion object: a
 * QR code image, the referral link, rule text, a rule list and a link to the program's page.
 * onCreateView binds the layout by hand, looking up each required child and failing with the
 * missing view's resource name. onViewCreated selects the Account bottom tab, sets up the session
 * footer and the top bar's phone text and action icon. It then either shows a fallback message
 * when there is no QR data or fills each part whose value is non-empty.
 */
package app.catalog

import androidx.viewbinding.ViewBindings
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.MultiTypeAdapter2
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.views.ReferralCodeBinding
import app.util.getUserName
import app.util.mainSessionManager
import app.util.selectBottomTab
import com.obnerix.android.MainActivity

class ReferralLinkFragment : Fragment() {
    private var binding: ReferralCodeBinding? = null
    private lateinit var bindingActivity: ActivityMainBinding
    private lateinit var rulesAdapter: MultiTypeAdapter2

    /**
     * Process-wide values written outside this screen; onViewCreated treats an empty string or
     * empty list as nothing to show for that part.
     */
    companion object {
        var referralLink = ""
        var rules = ""
        var qrCodeBase64 = ""
        var title = ""
        val rulesList = ArrayList<Any>()
        var programUrl = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131492991, container, false)
        // id always holds the resource of the lookup about to run, so when one returns null the
        // nested checks fall through to the throw below with that view's resource name.
        var id = 2131297676
        val rulesTextView = ViewBindings.findChildViewById<TextView>(view, 2131297676)
        if (rulesTextView != null) {
            id = 2131297677
            val emptyTextView = ViewBindings.findChildViewById<TextView>(view, 2131297677)
            if (emptyTextView != null) {
                id = 2131297678
                val programTextView = ViewBindings.findChildViewById<TextView>(view, 2131297678)
                if (programTextView != null) {
                    id = 2131297679
                    val qrImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131297679)
                    if (qrImageView != null) {
                        id = 2131297680
                        // This container only has to exist; it is not passed to
                        // ReferralCodeBinding.
                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131297680) != null) {
                            id = 2131297683
                            val rulesRecycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131297683)
                            if (rulesRecycler != null) {
                                id = 2131297684
                                val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, 2131297684)
                                if (scrollView != null) {
                                    id = 2131297685
                                    val linkTextView = ViewBindings.findChildViewById<TextView>(view, 2131297685)
                                    if (linkTextView != null) {
                                        // The cast assumes the layout's root is a
                                        // LinearLayoutCompat and throws ClassCastException
                                        // otherwise.
                                        val root = view as LinearLayoutCompat
                                        binding = ReferralCodeBinding(
                                            root, rulesTextView, emptyTextView, programTextView,
                                            qrImageView, rulesRecycler, scrollView, linkTextView
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindingActivity = (activity as MainActivity).binding
        bindingActivity.selectBottomTab(isAdded, "Account")
        val str = MainActivity.currentSection
        // The footer and check flags are set after reset() and before applyVisibility(), which is
        // called last.
        val sessionManager = mainSessionManager()
        sessionManager.reset()
        sessionManager.showFooter = true
        // The Russian country code is prepended before formatting
        val userName = requireActivity().getUserName()
        // The literal text "null" is rejected along with null and empty, and any of these leaves
        // the phone text blank. Example: a stored value 9001234567 is formatted from +79001234567.
        if (userName != null && userName != "null" && userName != ""){
            val textNumber = PhoneNumberUtils.formatNumber("+7" + userName, "Russian Federation")
            bindingActivity.phoneText.text = textNumber
            bindingActivity.phoneText.setOnClickListener(ReferralClickListener(this, 0))
        } else {bindingActivity.phoneText.text = ""}
        sessionManager.showCheck = true
        // A non-empty title gives the action icon listener variant 1; an empty title gives variant
        // 2.
        if(title != ""){
            bindingActivity.actionIcon.setOnClickListener(ReferralClickListener(this, 1))
        } else {bindingActivity.actionIcon.setOnClickListener(ReferralClickListener(this, 2))}
        sessionManager.applyVisibility()

        // Without QR data the whole scroll area is hidden and only the fallback message shows, so
        // the link, rules and program text are not filled in.
        if(qrCodeBase64 == ""){
            binding!!.scroll.visibility = View.GONE
            binding!!.emptyText.text = "Извините, в данный момент генерация реферальных ссылок не производится"
            binding!!.emptyText.visibility = View.VISIBLE
        } else {
            binding!!.scroll.visibility = View.VISIBLE
            binding!!.emptyText.visibility = View.GONE
            // Malformed Base64 makes decode throw, which is caught here and reported with a toast
            // and a log line while the screen stays open.
            try {
                val decodedString: ByteArray = Base64.decode(qrCodeBase64, Base64.DEFAULT)
                val decodedImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                binding!!.qrImage.setImageBitmap(decodedImage)
            } catch (error: Exception){
                Toast.makeText(requireContext(), "Ошибка генерации QR-кода. Пожалуйста, попробуйте позже", Toast.LENGTH_LONG).show()
                Log.i("MarketplaceError", "Ошибка при переходе по ссылке $error")
            }
            // Each optional part is made visible only when it has content; an empty value leaves
            // its view's visibility unchanged.
            if(referralLink != "") {
                binding!!.linkText.text = referralLink
                binding!!.linkText.visibility = View.VISIBLE
            }
            if (rules != "") {
                binding!!.rulesText.text = rules
                binding!!.rulesText.visibility = View.VISIBLE
            }
            if (rulesList.size > 0) {
                // rulesAdapter is only initialized on this branch, so it stays unset when the list
                // is empty.
                rulesAdapter = MultiTypeAdapter2(rulesList, { }, requireContext())
                // Vertical scrolling is turned off so the list moves with the surrounding
                // NestedScrollView instead of scrolling on its own.
                binding!!.rulesList.layoutManager = object : LinearLayoutManager(requireContext()) {
                    override fun canScrollVertically(): Boolean = false
                }
                binding!!.rulesList.setHasFixedSize(true)
                binding!!.rulesList.adapter = rulesAdapter
                binding!!.rulesList.visibility = View.VISIBLE
            }
            if (programUrl != ""){
                val spannableString = SpannableString("Подробнее о реферальной программе по ссылке")
                // The span runs from index 24 to 43, the end of this 43-character text, so only
                // its last three words act as the link; LinkMovementMethod makes that span respond
                // to taps.
                spannableString.setSpan(LinkSpan(1, this), 24, 43, 0)
                binding!!.programText.text = spannableString
                binding!!.programText.movementMethod = LinkMovementMethod.getInstance()
                binding!!.programText.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding!! uses are valid only while the view exists.
        binding = null
    }

    override fun onStop() {
        super.onStop()
    }

}
