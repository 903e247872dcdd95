/*
 * Shows a full-screen dialog listing the presents held in CartFragment4.presentsList, which a tap
 * outside the window dismisses. onCreateView checks the required child views one at a time and
 * throws on the first missing one; when all are found it stores them in a FourViewBinding.
 * onViewCreated then attaches the adapter and a vertical layout manager to the list, and onStart
 * sizes the window and sets the click listeners. All three read binding with !!, so they rely on
 * running between onCreateView and onDestroyView, which clears it.
 */
package app.cart.dialog

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import app.catalog.CartFragment4
import app.dispatch2.DispatchHolder
import unnamed.BaseDialogFragment
import unnamed.DialogDismissListener
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.dialog.PresentLayoutManager
import com.obnerix.android.databinding.BudgeBinding
import app.ui.binding.FourViewBinding

class ChoosePresentDialogFragment : BaseDialogFragment() {

    /**
     * Holds the found views; null before onCreateView succeeds and again after onDestroyView.
     */
    private var binding: FourViewBinding? = null
    /**
     * Taken from the host activity in onStart; reading it earlier throws because it is lateinit.
     */
    private lateinit var mainComponent: BudgeBinding
    private lateinit var presentAdapter: MultiViewAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false, so the layout root itself is returned and the dialog
        // adds it.
        val view = inflater.inflate(2131493037, container, false)
        // ID обязательного view, которое сейчас ищется; попадает в текст ошибки, если его нет
        var missingId = 2131297184
        // Each lookup runs only after the previous one succeeded, so when one returns null,
        // missingId still holds that view's ID.
        val backButton = ViewBindings.findChildViewById(view, R.id.dismiss_confirm_back_button) as AppCompatImageView?
        if (backButton != null) {
            missingId = 2131297191
            val closeButton = ViewBindings.findChildViewById(view, R.id.dismiss_confirm_close_button) as AppCompatImageView?
            if (closeButton != null) {
                missingId = 2131297192
                val dismissCard = ViewBindings.findChildViewById(view, R.id.dismiss_confirm_dismiss_card) as CardView?
                if (dismissCard != null) {
                    missingId = 2131297242
                    // These two views are only checked for presence and are not passed to the
                    // binding.
                    if (ViewBindings.findChildViewById(view, R.id.dismiss_confirm_scroll) as NestedScrollView? != null) {
                        missingId = 2131297243
                        if (ViewBindings.findChildViewById(view, R.id.dismiss_confirm_first_text) as TextView? != null) {
                            missingId = 2131297444
                            val presentList = ViewBindings.findChildViewById(view, R.id.choose_present_present_list) as RecyclerView?
                            if (presentList != null) {
                                // Throws ClassCastException if the layout root is not a
                                // LinearLayoutCompat.
                                val root = view as LinearLayoutCompat
                                binding = FourViewBinding(root, backButton, closeButton, dismissCard, presentList, 25)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric ID into a readable
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive by this
        // fragment.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Assumes the host is MainActivity; any other activity makes this cast throw.
        mainComponent = (activity as MainActivity).cartBadge
        dialog!!.window?.setBackgroundDrawableResource(2131034251)
        // A touch outside the window cancels the dialog.
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)
        (binding!!.c as AppCompatImageView).setOnClickListener(DismissClickListener2(this, 0))
        (binding!!.b as AppCompatImageView).setOnClickListener(DismissClickListener2(this, 1))
        (binding!!.d as CardView).setOnClickListener(DialogDismissListener(1))
    }

    override fun onStop() {
        super.onStop()
        // Closes the dialog whenever the fragment stops, such as when the app leaves the
        // foreground.
        dialog!!.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presentAdapter = MultiViewAdapter(CartFragment4.presentsList,
            DispatchHolder(18, this), requireContext())
        presentAdapter.notifyDataSetChanged()
        presentAdapter.notifyDataSetChanged()
        // бросает исключение, если фрагмент не прикреплён к контексту
        requireContext()
        // Vertical and not reversed, so the first present in the list is drawn at the top.
        val linearLayoutManager = PresentLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        (binding!!.e_2 as RecyclerView).layoutManager = linearLayoutManager
        (binding!!.e_2 as RecyclerView).setHasFixedSize(true)
        (binding!!.e_2 as RecyclerView).adapter = presentAdapter
    }
}
