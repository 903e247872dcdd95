/*
 * Shows the confirmation screen after orders are placed, reading them from the static orders list
 * that must be filled before the view is created. onCreateView checks that each required child
 * view exists and keeps the ones it needs in a FragmentBinding. onViewCreated then sets up the
 * toolbar, the heading, the clickable warning text, the pickup warning, the order list and the
 * total. Finally it shows either the pending fortune dialog or the rate-app prompt. The binding is
 * cleared when the view is destroyed, and the two post methods check it before touching the root
 * view.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import android.text.Spanned;

public final class OrderProcessedFragment extends BaseFragment implements LifecycleCallbacks, OrderCallbacks {
    /**
     * The list is raw and shared across instances, and every element is cast to OrderDetails. Only
     * the first element's id, sum and deliveryPrice are read for the heading and the total.
     */
    public static ArrayList orders = new ArrayList();
    /**
     * Is consumed once: onViewCreated resets it before showing the fortune dialog, so a recreated
     * view does not show the dialog again.
     */
    public static boolean pendingFortuneDialog = false;
    /**
     * Is non-null only between onCreateView and onDestroyView.
     */
    public FragmentBinding binding;

    /**
     * Each nested lookup must succeed before the next one runs. Views that are checked but not
     * kept in the binding still have to be present in the layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        View rootView = inflater.inflate(R.layout.fragment_order_processed, container, false);
        // Resid always holds the id currently being checked, so the error below names the first
        // view that is missing.
        int Resid = R.id.processed_button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.processed_button);
        if (button != null) {
            Resid = R.id.processed_desc;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.processed_desc) != null) {
                Resid = R.id.processed_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.processed_list);
                if (recyclerView != null) {
                    Resid = R.id.processed_pickup_warning;
                    TextView pickupWarning = (TextView) ViewBindings.findChildViewById(rootView, R.id.processed_pickup_warning);
                    if (pickupWarning != null) {
                        Resid = R.id.processed_recipe_warning;
                        if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.processed_recipe_warning) != null) {
                            Resid = R.id.processed_recipe_warning_text;
                            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.processed_recipe_warning_text) != null) {
                                Resid = R.id.processed_sum;
                                LinearLayoutCompat sum = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.processed_sum);
                                if (sum != null) {
                                    Resid = R.id.processed_sum_delivery_label;
                                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.processed_sum_delivery_label) != null) {
                                        Resid = R.id.processed_sum_delivery_text;
                                        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.processed_sum_delivery_text) != null) {
                                            Resid = R.id.processed_sum_text;
                                            TextView sumText = (TextView) ViewBindings.findChildViewById(rootView, R.id.processed_sum_text);
                                            if (sumText != null) {
                                                Resid = R.id.processed_title;
                                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.processed_title);
                                                if (title != null) {
                                                    Resid = R.id.processed_warning;
                                                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.processed_warning) != null) {
                                                        Resid = R.id.processed_warning_text;
                                                        TextView warningText = (TextView) ViewBindings.findChildViewById(rootView, R.id.processed_warning_text);
                                                        if (warningText != null) {
                                                            Resid = R.id.static_processed;
                                                            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.static_processed) != null) {
                                                                // Assumes the layout's root element is a
                                                                // LinearLayoutCompat.
                                                                LinearLayoutCompat root = (LinearLayoutCompat) rootView;
                                                                binding = new FragmentBinding(root, button, recyclerView, pickupWarning, sum, sumText, title, warningText);
                                                                root.getClass();
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. The message takes the resource name of Resid.
        Dispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Resid)));
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops postRootUpdate and postRootRefresh from posting to a
        // destroyed view.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        FragmentActivity host = getActivity();
        ToolbarController toolbar = null;
        MainActivity activity;
        // The loading indicator turned on before this screen is hidden here, but only when the
        // host is a MainActivity.
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.hideLoading();
        }

        FragmentActivity host2 = getActivity();
        MainActivity activity2;
        if (host2 instanceof MainActivity) {
            activity2 = (MainActivity) host2;
        } else {
            activity2 = null;
        }
        if (activity2 != null) {
            // Every toolbar step below is skipped when the host is not a MainActivity or has no
            // toolbar controller.
            toolbar = activity2.getToolbarController();
        }
        if (toolbar != null) {
            toolbar.resetState();
        }
        if (toolbar != null) {
            toolbar.titleVisible = true;
        }
        String orderPlaced = "\u0417\u0430\u043a\u0430\u0437 \u043e\u0444\u043e\u0440\u043c\u043b\u0435\u043d";
        if (toolbar != null) {
            toolbar.titleView.setText(orderPlaced);
        }
        if (toolbar != null) {
            toolbar.applyViewVisibility(getActivity(), this);
        }

        // A single order gets a heading that combines its id with two fixed text pieces. Zero or
        // several orders get the same generic text shown in the toolbar.
        String heading = orders.size() == 1
                ? StringConcat.wrap(((OrderDetails) orders.get(0)).id, "\u0417\u0430\u043a\u0430\u0437 \u2116 ",
                "\n\u043e\u0444\u043e\u0440\u043c\u043b\u0435\u043d") : orderPlaced;
        ((TextView) binding.title).setText(heading);

        String warning = getString(R.string.string_booking_reg_warning);
        warning.getClass();
        SpannableString spannable = new SpannableString(warning);
        // The offsets are fixed, so the string resource must be at least 77 characters long.
        // Characters 0 to 9 and everything from 77 to the end take the theme color, and the tail
        // from 77 also becomes a NavigationSpan with code 2.
        spannable.setSpan(new ForegroundColorSpan(requireContext().getColor(R.color.colorMainTheme)), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(requireContext().getColor(R.color.colorMainTheme)), 77, warning.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new NavigationSpan(2, this), 77, warning.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) binding.warningText).setText(spannable);
        ((TextView) binding.warningText).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) binding.warningText).setHighlightColor(requireContext().getColor(R.color.colorTransparent));

        // The pickup warning is hidden when every order is ready or uses a known delivery type.
        int size = orders.size();
        // These are used as flags and start at 1, so an empty list leaves both at 1 and hides the
        // pickup warning. Example: an order with isSchedule false and a delivery that matches
        // neither fixed string sets both to 0, and the warning then stays visible unless the
        // preference disables it.
        int allKnownDelivery = 1;
        int allReady = 1;
        for (int index = 0; index < size; index++) {
            if (!((OrderDetails) orders.get(index)).isSchedule) {
                allReady = 0;
            }
            if (!((OrderDetails) orders.get(index)).delivery.equals("\u0421\u0430\u043c\u043e\u0432\u044b\u0432\u043e\u0437")
                    && !((OrderDetails) orders.get(index)).delivery.equals("\u0414\u043e\u0441\u0442\u0430\u0432\u043a\u0430")) {
                allKnownDelivery = 0;
            }
        }
        // Visibility 8 is View.GONE.
        if (AppUtilsKt.isPickupWarningDisabled(requireContext()) || allKnownDelivery != 0 || allReady != 0) {
            ((TextView) binding.pickupWarning).setVisibility(8);
        }

        if (!orders.isEmpty()) {
            // The adapter and layout manager are attached, and the list made visible (0 is
            // View.VISIBLE), only when there is at least one order.
            TemplateAdapter adapter = new TemplateAdapter(orders, new ChecksComparator(16), requireContext(), (byte) 0);
            ((RecyclerView) binding.list).setLayoutManager(new LinearLayoutManager(((RecyclerView) binding.list).getContext(), LinearLayoutManager.VERTICAL, false));
            ((RecyclerView) binding.list).setAdapter(adapter);
            ((RecyclerView) binding.list).setVisibility(0);
        }

        if (!orders.isEmpty()) {
            // Example: a sum of 1200.0 and a deliveryPrice of 300.0 give 1500.0, which is
            // formatted from the string "1500.0". A total of exactly 0.0, or an empty list, hides
            // the whole sum block.
            double deliveryPrice = ((OrderDetails) orders.get(0)).deliveryPrice;
            double total = ((OrderDetails) orders.get(0)).sum + deliveryPrice;
            if (total == 0.0) {
                ((LinearLayoutCompat) binding.sum).setVisibility(8);
            } else {
                ((TextView) binding.sumText).setText(AppUtilsKt.formatPrice(String.valueOf(total), true));
            }
        } else {
            ((LinearLayoutCompat) binding.sum).setVisibility(8);
        }

        ((Button) binding.button).setOnClickListener(new ClickDispatcher(0, this));

        // A pending fortune dialog takes priority, and the return skips the rate-app prompt for
        // this view.
        if (pendingFortuneDialog) {
            pendingFortuneDialog = false;
            new FortuneDialog(this).show(requireActivity().getSupportFragmentManager(), "Fortune Banner");
            return;
        }

        Context applicationContext = requireContext().getApplicationContext();
        applicationContext.getClass();
        // A missing "Rate" preference defaults to "false", so the prompt appears unless the value
        // is exactly "true" and a review is available.
        if (AppUtilsKt.isReviewAvailable(applicationContext) && !Intrinsics.areEqual(PrefsHelper.getPreferences(requireContext()).getString("Rate", "false"), "true")) {
            new RateAppDialog().show(requireActivity().getSupportFragmentManager(), "Rate App");
        }
    }

    /**
     * Sets the static promoEnabled to the given index before the dialog is created and shown.
     */
    @Override
    public void openFortuneWebView(int index) {
        PromoDialogFragment.promoEnabled = index;
        new PromoDialogFragment(this).show(requireActivity().getSupportFragmentManager(), "Web View Fortune Dialog");
    }

    /**
     * Queues ProcessedViewTask code 0 to run later on the root view's thread.
     */
    @Override
    public void postRootUpdate() {
        // binding is null after R(), so the post happens only when isAdded() holds and binding is set.
        if (isAdded() && binding != null) {
            ((LinearLayoutCompat) binding.root).post(new ProcessedViewTask(this, 0));
        }
    }

    @Override
    public void postRootRefresh() {
        // Does the same as postRootUpdate but with task code 1, under the same isAdded and binding
        // guard.
        if (isAdded() && binding != null) {
            ((LinearLayoutCompat) binding.root).post(new ProcessedViewTask(this, 1));
        }
    }
}
