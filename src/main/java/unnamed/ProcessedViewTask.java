package unnamed;

import androidx.fragment.app.FragmentTransaction;

import app.account.PromoCodesFragment;

import com.obnerix.android.R;

/**
 * Work that the order screen (OrderProcessedFragment) posts to its root view for the fortune web
 * view's links, by kind: 0 opens the promocodes screen ("/profile/promocode", as the account menu and
 * the deep link open it), 1 the personal offers ("/profile/personal-offers", PersonalDiscountFragment,
 * as account menu id 11 opens it).
 */
public final class ProcessedViewTask implements Runnable {
    public final OrderProcessedFragment fragment;
    public final int kind;

    public ProcessedViewTask(OrderProcessedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        OrderProcessedFragment fragment = this.fragment;
        if (!fragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        switch (kind) {
            case 0:
                AppUtils.resetOrderState();
                app.account.PromocodeHistoryFragment.savedUrl = "";
                PromoCodesFragment.tabIndex = 0;
                transaction.replace(R.id.content_wrapper, new PromoCodesFragment(), null);
                transaction.addToBackStack("PromocodesMainFragment");
                break;
            default:
                PersonalDiscountFragment.result = "";
                transaction.replace(R.id.content_wrapper, new PersonalDiscountFragment(), null);
                transaction.addToBackStack("PersonalDiscountFragment");
        }
        transaction.commit();
    }
}
