/*
 * Builds the checkout step of the cart. onCreateView resolves each required child view into a
 * MapBinding, or throws naming the first one that is absent. onViewCreated then takes the host
 * MainActivity's binding and badge, gets the shared Volley queue, and prefills name and email from
 * MainActivity.profileFields. It also sets up the toolbar and click listeners and, when a delivery
 * type exists, rearranges the constraints and fills in the stored address. On API 33 and above it
 * requests notification permission, explaining first when a rationale is due. onStop cancels
 * tagged requests, and onDestroyView drops the binding.
 */
package app.catalog

import androidx.viewbinding.ViewBindings
import unnamed.BaseFragment
import com.android.volley.RequestQueue
import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks2.QueueProvider
import unnamed.ClickDispatcher
import androidx.core.content.ContextCompat
import app.helpers.AppUtils
import app.helpers.getCityTitle
import app.helpers.hasDeliveryType
import app.helpers.selectBottomTab
import app.helpers.isAuthorized
import app.helpers.SessionManager
import androidx.constraintlayout.widget.ConstraintSet as ConstraintSetHelper
import app.listeners.DialogClickHandler
import app.notification.ResultContract
import app.permissions.Api23Helper
import app.permissions.Api31Helper
import app.permissions.Api32Helper
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding.MapBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.databinding.BudgeBinding

class CartFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! in onViewCreated
     * depends on the view having been built first.
     */
    @JvmField
    var binding: MapBinding? = null
    /**
     * Filled from the host in onViewCreated; the cast there means this fragment only works inside
     * MainActivity.
     */
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var budgeBinding: BudgeBinding
    /**
     * Assigned in onViewCreated and read unchecked in onStop, so it must be set before the
     * fragment stops.
     */
    lateinit var queue: RequestQueue

    /**
     * Stays "0" unless the "with_house" preference holds a value; only "1" hides the date card and
     * re-anchors the delivery details.
     */
    @JvmField
    var withHouse: String = "0"

    /**
     * Registered as a property initializer because the Activity Result API only accepts
     * registration before the fragment is created; it is launched at the end of onViewCreated.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(ResultContract(2), PermissionResultCallback(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager attaches the returned view itself.
        val root = inflater.inflate(R.layout.fragment_cart, container, false)
        // Each required child is looked up in turn; the first missing one is reported below
        var missingId = 2131296389
        // Each lookup updates missingId before it runs, so a null result jumping out via
        // return@run leaves the id of the view that failed; when every view is found, the block
        // returns from onCreateView and the throw below is never reached.
        run {
            val room = ViewBindings.findChildViewById<EditText>(root, 2131296389) ?: return@run
            missingId = 2131296395
            val stage7Type = ViewBindings.findChildViewById<EditText>(root, 2131296395) ?: return@run
            missingId = 2131296396
            val balance = ViewBindings.findChildViewById<EditText>(root, 2131296396) ?: return@run
            missingId = 2131296398
            val noteInput = ViewBindings.findChildViewById<EditText>(root, 2131296398) ?: return@run
            missingId = 2131296400
            // Some lookups only check that the view exists and keep no reference, because
            // MapBinding has no slot for them.
            ViewBindings.findChildViewById<TextView>(root, 2131296400) ?: return@run
            missingId = 2131296402
            val commentInput = ViewBindings.findChildViewById<EditText>(root, 2131296402) ?: return@run
            missingId = 2131296491
            val orderButton = ViewBindings.findChildViewById<Button>(root, 2131296491) ?: return@run
            missingId = 2131296492
            ViewBindings.findChildViewById<TextView>(root, 2131296492) ?: return@run
            missingId = 2131296495
            ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296495) ?: return@run
            missingId = 2131296516
            val summaryText = ViewBindings.findChildViewById<TextView>(root, 2131296516) ?: return@run
            missingId = 2131296525
            ViewBindings.findChildViewById<CardView>(root, 2131296525) ?: return@run
            missingId = 2131296526
            ViewBindings.findChildViewById<CardView>(root, 2131296526) ?: return@run
            missingId = 2131296527
            ViewBindings.findChildViewById<CardView>(root, 2131296527) ?: return@run
            missingId = 2131296528
            val center2 = ViewBindings.findChildViewById<CardView>(root, 2131296528) ?: return@run
            missingId = 2131296529
            ViewBindings.findChildViewById<CardView>(root, 2131296529) ?: return@run
            missingId = 2131296530
            ViewBindings.findChildViewById<CardView>(root, 2131296530) ?: return@run
            missingId = 2131296531
            ViewBindings.findChildViewById<CardView>(root, 2131296531) ?: return@run
            missingId = 2131296532
            val cartButton = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296532) ?: return@run
            missingId = 2131296533
            val searchIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296533) ?: return@run
            missingId = 2131296534
            val optionIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296534) ?: return@run
            missingId = 2131296535
            val pickupLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296535) ?: return@run
            missingId = 2131296536
            val deliveryLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296536) ?: return@run
            missingId = 2131296537
            ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296537) ?: return@run
            missingId = 2131296538
            ViewBindings.findChildViewById<CardView>(root, 2131296538) ?: return@run
            missingId = 2131296539
            val paymentLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296539) ?: return@run
            missingId = 2131296651
            val contactInput = ViewBindings.findChildViewById<EditText>(root, 2131296651) ?: return@run
            missingId = 2131296652
            ViewBindings.findChildViewById<CardView>(root, 2131296652) ?: return@run
            missingId = 2131296655
            val center = ViewBindings.findChildViewById<TextView>(root, 2131296655) ?: return@run
            missingId = 2131296691
            ViewBindings.findChildViewById<TextView>(root, 2131296691) ?: return@run
            missingId = 2131296692
            val dateLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296692) ?: return@run
            missingId = 2131296693
            ViewBindings.findChildViewById<CardView>(root, 2131296693) ?: return@run
            missingId = 2131296773
            val phoneInput = ViewBindings.findChildViewById<EditText>(root, 2131296773) ?: return@run
            missingId = 2131296774
            ViewBindings.findChildViewById<CardView>(root, 2131296774) ?: return@run
            // The inflated root itself must be a ConstraintLayout; otherwise this cast throws
            // ClassCastException instead of the missing-view error.
            val rootLayout = root as ConstraintLayout
            missingId = 2131297288
            val addressInput = ViewBindings.findChildViewById<EditText>(root, 2131297288) ?: return@run
            missingId = 2131297289
            ViewBindings.findChildViewById<CardView>(root, 2131297289) ?: return@run
            missingId = 2131297387
            val houseLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131297387) ?: return@run

            // Arguments are positional, and later code reads them through MapBinding's property
            // names, which often differ from the local names here, so reordering changes which
            // view each property refers to.
            binding = MapBinding(
                rootLayout,
                room,
                stage7Type,
                balance,
                noteInput,
                commentInput,
                orderButton,
                summaryText,
                center2,
                cartButton,
                searchIcon,
                optionIcon,
                pickupLayout,
                deliveryLayout,
                paymentLayout,
                contactInput,
                center,
                dateLayout,
                phoneInput,
                addressInput,
                houseLayout,
            )

            return rootLayout
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the error
        // names the layout entry.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views while the fragment instance may live on; any binding!! before the
        // next onCreateView would throw.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Removes only queued requests tagged "cartBookingAfterAuth" from the shared queue;
        // requests with other tags keep running.
        queue.cancelAll("cartBookingAfterAuth")
    }

    override fun onViewCreated(view: View) {
        bindingActivity = (activity as MainActivity).binding
        budgeBinding = (activity as MainActivity).cartBadge

        // Marks the "Cart" tab, passing the current sign-in state so the tab bar can vary with it.
        selectBottomTab(bindingActivity, isAuthorized(requireContext()), "Cart")

        val applicationContext = requireContext().applicationContext
        queue = QueueProvider.getInstance(applicationContext).getRequestQueue()
        val searchText = MainActivity.currentSection
        // The loader is hidden here and shown again after the click listeners are attached further
        // down.
        SessionManager.getLoader().hide()
        val userResponse = MainActivity.profileFields
        val name = userResponse["name"]

        // Skips null, the literal text "null" and the empty string, so a profile value that prints
        // as "null" leaves the field blank; a non-null value must be a String, or the cast throws.
        if (name != null && name.toString() != "null" && name.toString() != "") {
            (binding!!.stage7Type as EditText).setText(userResponse["name"] as String)
        }

        // Same filter as for the name, but the email goes into stage6Total.
        if (userResponse["email"] != null && userResponse["email"].toString() != "null" && userResponse["email"].toString() != "") {
            (binding!!.stage6Total as EditText).setText(userResponse["email"] as String)
        }

        val header = SessionManager.toolbar()
        // Reset comes first so flags from the previous screen don't carry over; applyVisibility
        // then shows only what is set below.
        header.reset()
        header.showPrimaryText = true
        header.primaryText = "Оформление заказа"
        header.showAction = true
        header.showSecondaryText = true
        header.secondaryText = "Корзина"
        header.applyVisibility()

        if (isAuthorized(requireContext())) {
            // For a signed-in user with an empty back stack, the activity's action button is
            // hidden, but its listener is still set.
            if (parentFragmentManager.backStackEntryCount == 0) {
                (bindingActivity.actionButton as ConstraintLayout).visibility = View.GONE
            }

            (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(NavigationClickListener(this, 0))
        }

        // Each NavigationClickListener gets its own integer (0 to 3 in this method), which selects
        // the action it performs.
        binding!!.stage1BackButton.setOnClickListener(
            NavigationClickListener(
                this,
                1
            )
        )

        if (requireActivity().hasDeliveryType()) {
            CartFragment4.pendingRequests = 1

            // Must run before applyTo at the end of this branch so that the constraint changes are
            // animated.
            TransitionManager.beginDelayedTransition(binding!!.contractSectionTitle)

            val constraintSet = ConstraintSetHelper()
            constraintSet.clone(binding!!.contractSectionTitle)

            // In ConstraintSet, 3 is TOP and 4 is BOTTOM, so each connect pins one view's top
            // under another's bottom; the three calls stack the views in a chain.
            constraintSet.connect(2131296692, 3, 2131296492, 4)

            constraintSet.connect(2131297387, 3, 2131296692, 4)

            constraintSet.connect(2131296652, 3, 2131297387, 4)

            // A null preference keeps the current withHouse value.
            val result = AppUtils.getPrefString(requireActivity(), "with_house")
            if (result != null) {
                withHouse = AppUtils.getPrefString(requireActivity(), "with_house")!!
            }

            // INVISIBLE keeps the card's space in the layout, and a separate set on
            // deliveryDetailsLayout moves one view's top under another's bottom.
            if (withHouse == "1") {
                (binding!!.stage8dateTo as CardView).visibility = View.INVISIBLE

                val set2 = ConstraintSetHelper()
                set2.clone(binding!!.deliveryDetailsLayout as ConstraintLayout)

                set2.connect(2131296526, 3, 2131296693, 4)

                set2.applyTo(binding!!.deliveryDetailsLayout as ConstraintLayout)
            }

            // Applied after the nested set, so both constraint changes land within the transition
            // started above.
            constraintSet.applyTo(binding!!.contractSectionTitle)

            (binding!!.deliveryDetailsLayout as ConstraintLayout).visibility = View.VISIBLE
            (binding!!.deliveryAddressLayout as ConstraintLayout).visibility = View.VISIBLE

            // Concatenates city, street type and street; e.g. "Town", "st", "Main" gives "г. Town,
            // st Main", and a missing preference appears as the text "null".
            val address =
                "г. " + getCityTitle(
                    requireActivity()
                ) + ", " + AppUtils.getPrefString(
                    requireActivity(),
                    "street_type"
                ) + " " + AppUtils.getPrefString(
                    requireActivity(), "street"
                )
            binding!!.cartAddress.setText(address)
        }

        val badgeCard = budgeBinding.card as CardView
        binding!!.stageCompletionOverlay.setOnClickListener(
            ClickDispatcher(
                this,
                25,
                badgeCard
            )
        )

        // The loader is shown again once all listeners are wired.
        SessionManager.getLoader().show()

        binding!!.stage9PaymentMethod.setOnClickListener(NavigationClickListener(this, 2))
        binding!!.stage5ProductListScroll.setOnClickListener(
            NavigationClickListener(
                this,
                3
            )
        )

        // Only on API 33 and above, and only while the permission is not granted
        // (checkSelfPermission returns 0 for granted).
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 33 && ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.POST_NOTIFICATIONS"
            ) != 0
        ) {
            // Stays false when permissionHelper is null, so the request is launched without an
            // explanation.
            var showRationale = false
            val helper = permissionHelper
            if (helper != null && (sdkInt >= 33 || !TextUtils.equals(
                    "android.permission.POST_NOTIFICATIONS",
                    "android.permission.POST_NOTIFICATIONS"
                ))
            ) {
                val host = helper.host
                showRationale = when {
                    sdkInt >= 32 -> {
                        Api32Helper.shouldShowRationale(
                            host,
                            "android.permission.POST_NOTIFICATIONS"
                        )
                    }

                    sdkInt == 31 -> {
                        Api31Helper.shouldShowRationale(
                            host,
                            "android.permission.POST_NOTIFICATIONS"
                        )
                    }

                    sdkInt >= 23 -> {
                        Api23Helper.shouldShowRationale(
                            host,
                            "android.permission.POST_NOTIFICATIONS"
                        )
                    }

                    else -> {
                        false
                    }
                }
            }

            if (showRationale) {
                // Explain why the notification permission is needed before asking again
                val alertDialog: AlertDialog.Builder =
                    AlertDialog.Builder(
                        requireContext()
                    )
                alertDialog.setTitle("Предупреждение!")
                alertDialog.setMessage("Для получения уведомлений требуется ваше разрешение")
                alertDialog.setPositiveButton(
                    "Ок",
                    DialogClickHandler(2, this)
                )
                val dialog: Dialog = alertDialog.create()
                dialog.show()
            } else {
                // Without a rationale, the system prompt is shown directly, and its result goes to
                // the callback given at registration.
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }
}
