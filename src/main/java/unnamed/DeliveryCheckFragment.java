/*
 * Shows the choice between delivery and pickup and reflects the stored choice. onCreateView
 * inflates the layout and gathers its six child views into a CartWarningBinding. onViewCreated
 * then configures the hosting MainActivity's toolbar, marks the selected method from
 * AppUtilsKt.getDeliveryType, fills in the saved address and city, and attaches
 * NavigationClickListener handlers. onDestroyView drops the binding, and because onViewCreated
 * dereferences it, onViewCreated relies on running after onCreateView and before onDestroyView.
 */
package unnamed;


import androidx.viewbinding.ViewBindings;
import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

public final class DeliveryCheckFragment extends BaseFragment {

    public CartWarningBinding binding;
    public static String fragmentTag = "MainFragment";
    public static BaseFragment defaultFragment = new MainFragment();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Calling getClass() on a null inflater throws NullPointerException, so this acts as an
        // early null check. The same idiom guards the view and each binding read below.
        inflater.getClass();
        View inflate = inflater.inflate(R.layout.fragment_delivery_check, container, false);
        // i always holds the id currently being looked up, so when a lookup returns null, the
        // exception below names the first missing view. The nesting stops at that first miss.
        int i = R.id.method_delivery;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.method_delivery);
        if (linearLayoutCompat != null) {
            i = R.id.method_delivery_check;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.method_delivery_check);
            if (appCompatImageView != null) {
                i = R.id.method_delivery_value;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.method_delivery_value);
                if (textView != null) {
                    i = R.id.method_pickup;
                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.method_pickup);
                    if (linearLayoutCompat2 != null) {
                        i = R.id.method_pickup_check;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.method_pickup_check);
                        if (appCompatImageView2 != null) {
                            i = R.id.method_pickup_value;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.method_pickup_value);
                            if (textView2 != null) {
                                LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) inflate;
                                // The constructor receives the root followed by the six views in
                                // lookup order.
                                this.binding = new CartWarningBinding(linearLayoutCompat3, linearLayoutCompat, appCompatImageView, textView, linearLayoutCompat2, appCompatImageView2, textView2);
                                linearLayoutCompat3.getClass();
                                return linearLayoutCompat3;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference releases the destroyed view hierarchy while the fragment object
        // itself may stay alive.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        MainActivity mainActivity;
        view.getClass();
        FragmentActivity supportActivity = getActivity();
        if (supportActivity instanceof MainActivity) {
            mainActivity = (MainActivity) supportActivity;
        } else {
            mainActivity = null;
        }
        // Hosts other than MainActivity are tolerated: loading is not hidden and every toolbar
        // step is skipped.
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        FragmentActivity mActivity = getActivity();
        MainActivity mainActivity1 = null;
        if (mActivity instanceof MainActivity) {
            mainActivity1 = (MainActivity) mActivity;
        }
        ToolbarController farmBar = null;
        if (mainActivity1 != null) {
            farmBar = mainActivity1.getFarmBar();
        }
        if (farmBar != null) {
            farmBar.resetState();
        }
        if (farmBar != null) {
            farmBar.title.setText("Способ получения");
        }
        if (farmBar != null) {
            farmBar.titleVisible = true;
        }
        if (farmBar != null) {
            farmBar.filterVisible = true;
        }
        if (farmBar != null) {
            farmBar.sortVisible = true;
        }
        // Filter and sort start visible, and the filter is hidden again when the parent back stack
        // is empty. The flags take effect only when applyViewVisibility runs below, so that call
        // must stay after them. The filter bar gets action 2.
        if (isAdded()) {
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && farmBar != null) {
                farmBar.filterVisible = false;
            }
            if (farmBar != null) {
                farmBar.filterBar.setOnClickListener(new NavigationClickListener(this, 2));
            }
        }
        if (farmBar != null) {
            farmBar.applyViewVisibility(getActivity(), this);
        }
        int deliveryType = AppUtilsKt.getDeliveryType(getContext());
        CartWarningBinding binding = this.binding;
        // Type 0 puts check_round on fifthView and round on secondView. Any other value, not only
        // 1, puts the check on secondView instead.
        if (deliveryType == 0) {
            binding.getClass();
            ((AppCompatImageView) binding.secondView).setImageResource(R.drawable.round);
            CartWarningBinding binding2 = this.binding;
            binding2.getClass();
            ((AppCompatImageView) binding2.fifthView).setImageResource(R.drawable.check_round);
        } else {
            binding.getClass();
            ((AppCompatImageView) binding.secondView).setImageResource(R.drawable.check_round);
            CartWarningBinding binding3 = this.binding;
            binding3.getClass();
            ((AppCompatImageView) binding3.fifthView).setImageResource(R.drawable.round);
        }
        String address = PrefsHelper.getPreferences(getContext()).getString("address", null);
        // The address is shown only when one is saved and the type is exactly 1. Otherwise the
        // text is set to empty.
        if (address != null && AppUtilsKt.getDeliveryType(getContext()) == 1) {
            CartWarningBinding binding4 = this.binding;
            binding4.getClass();
            ((TextView) binding4.thirdView).setText(address);
        } else {
            CartWarningBinding binding5 = this.binding;
            binding5.getClass();
            ((TextView) binding5.thirdView).setText("");
        }
        String cityTitle = AppUtilsKt.getCityTitle(requireActivity());
        // A null or empty city title leaves the text of the view from part(6) as it was.
        if (cityTitle != null && !cityTitle.equals("")) {
            CartWarningBinding binding6 = this.binding;
            binding6.getClass();
            ((TextView) binding6.part(6)).setText(cityTitle);
        }
        CartWarningBinding binding7 = this.binding;
        binding7.getClass();
        // Action 0 goes on fourthView and action 1 on firstView, alongside action 2 on the
        // toolbar's filter bar.
        binding7.fourthView.setOnClickListener(new NavigationClickListener(this, 0));
        CartWarningBinding binding8 = this.binding;
        binding8.getClass();
        binding8.firstView.setOnClickListener(new NavigationClickListener(this, 1));
    }
}
