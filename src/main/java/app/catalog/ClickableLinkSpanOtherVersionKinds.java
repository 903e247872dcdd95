package app.catalog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.account.VirtualCardFragment;
import androidx.fragment.app.Fragment;

import app.logging.ErrorLogger;

/**
 * Kinds of ClickableLinkSpan that nothing in this version creates: they name LinkFragment (kind 1,
 * programUrl and a0) and ProductItemViewHolder (kind 2, onClick's default and updateDrawState's
 * case 2) of another version of the app. The live creation passes 0 (CartResponseHandler, a
 * CartFragment4); the only creation of kind 2 stands in app/catalog/OrderConfirmedFragment, which
 * nothing constructs (left out of the build). Moved verbatim out of ClickableLinkSpan; left out
 * of the build (README).
 */
final class ClickableLinkSpanOtherVersionKinds {
    Fragment fragment;

    void kind1() {
        Fragment fragment = this.fragment;
        switch (1) {
         case 1:
            // Any exception from parsing or opening the link is logged, and the click is dropped.
            try {
               Uri uri = Uri.parse(LinkFragment.programUrl);
               Intent intent = new Intent("android.intent.action.VIEW", uri);
               ((LinkFragment) fragment).a0(intent);
            } catch (Exception e) {
               ErrorLogger.log(e, "Ошибка при переходе по ссылке ", "ObnerixError");
            }
            return;
        }
    }

    void kind2OnClick() {
        Fragment fragment = this.fragment;
        switch (2) {
         default: {
            FragmentManager manager = ((ProductItemViewHolder) fragment).getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.replace(2131296663, new VirtualCardFragment(), null);
            transaction.addToBackStack("AccountAuthFragment");
            transaction.commit();
            return;
         }
        }
    }

    void kind2UpdateDrawState(TextPaint paint) {
        switch (2) {
         case 2:
            super.updateDrawState(paint);
            paint.setColor(v0.h.d(((ProductItemViewHolder) this.fragment).requireContext(), 2131034182));
            return;
        }
    }
}
