package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

import app.helpers.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The main screen's delivery block (MainFragment; fragment_main's main_delivery_wrapper, title and
 * change button). Kind 0 is the answer of MainActivity.deliveryCheck (delivery available in the
 * city, street reset): the block shows the chosen way of getting the order while delivery is
 * available and hides otherwise, as the home screen's delivery card does (HomeResponseListener
 * kind 9). Kind 1 is the block's change button: the way-of-getting screen (DeliveryCheckFragment,
 * whose defaults already name the main screen), as the account menu opens it (MenuClickListener 6).
 */
public final class DeliveryCheckListener implements Function2, View.OnClickListener {
    public final int kind;
    public final MainFragment fragment;

    public DeliveryCheckListener(int kind, MainFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object deliveryAvailable, Object streetReset) {
        MainFragment fragment = this.fragment;
        FragmentMainBinding binding = fragment.binding;
        // The answer can arrive after the view is gone.
        if (!fragment.isAdded() || binding == null) {
            return Unit.INSTANCE;
        }
        if ((Boolean) deliveryAvailable) {
            binding.mainDeliveryWrapper.setVisibility(View.VISIBLE);
            // A stored delivery type of 0 is pickup; any other value is delivery.
            binding.mainDeliveryTitle.setText(AppUtilsKt.getDeliveryType(fragment.requireContext()) == 0
                    ? "Способ получения - Самовывоз"
                    : "Способ получения - Доставка");
            binding.mainDeliveryChange.setOnClickListener(new DeliveryCheckListener(1, fragment));
        } else {
            binding.mainDeliveryWrapper.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(View view) {
        MainFragment fragment = this.fragment;
        DeliveryCheckFragment.defaultFragment = fragment;
        DeliveryCheckFragment.fragmentTag = "MainFragment";
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.content_wrapper, new DeliveryCheckFragment(), null);
        transaction.addToBackStack("DeliveryCheckFragment");
        transaction.commit();
    }
}
