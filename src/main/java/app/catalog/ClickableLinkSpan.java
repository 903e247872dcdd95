package app.catalog;

import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.account.AccountFragment;
import app.account.VirtualCardFragment;
import app.logging.ErrorLogger;

/**
 * kind fixes the expected fragment type: 0 needs CartFragment4, 1 needs LinkFragment, and any
 * other value needs ProductItemViewHolder. A mismatch throws ClassCastException on click.
 */
public final class ClickableLinkSpan extends ClickableSpan {
   public final int kind;
   public final V0.w_2 fragment;

   public ClickableLinkSpan(int kind, V0.w_2 fragment) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      String authTag = "AccountAuthFragment";
      V0.w_2 fragment = this.fragment;
      switch (this.kind) {
         case 0: {
            V0.w_2 cartFragment = (CartFragment4) fragment;
            // Login is checked twice. Logged-in users go to VirtualCardFragment tagged
            // "AccountAuthFragment", others to AccountFragment tagged "AccountFragment".
            V0.w_2 target = AppUtilsKt.isUserLoggedIn(cartFragment.requireContext()) ? new VirtualCardFragment() : new AccountFragment();
            String tag = !AppUtilsKt.isUserLoggedIn(cartFragment.requireContext()) ? "AccountFragment" : authTag;
            V0.S_2 manager = cartFragment.getParentFragmentManager();
            V0.a_2 transaction = new V0.a_2(manager);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.l(2131296663, target, null);
            transaction.c(tag);
            transaction.g(false);
            return;
         }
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
         default: {
            V0.S_2 manager = ((ProductItemViewHolder) fragment).getParentFragmentManager();
            V0.a_2 transaction = new V0.a_2(manager);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.l(2131296663, new VirtualCardFragment(), null);
            transaction.c("AccountAuthFragment");
            transaction.g(false);
            return;
         }
      }
   }

   @Override
   public void updateDrawState(TextPaint paint) {
      // Only kinds 0 and 2 get the colour. Kind 1 and values above 2 keep the default look, though
      // onClick treats every value from 2 up alike.
      switch (this.kind) {
         case 0:
            super.updateDrawState(paint);
            paint.setColor(v0.h.d(((CartFragment4) this.fragment).requireContext(), 2131034182));
            return;
         case 2:
            super.updateDrawState(paint);
            paint.setColor(v0.h.d(((ProductItemViewHolder) this.fragment).requireContext(), 2131034182));
            return;
         default:
            super.updateDrawState(paint);
            return;
      }
   }
}
