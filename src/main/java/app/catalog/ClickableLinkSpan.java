/*
 * A clickable text span that opens an account screen in the content_wrapper container, using an
 * open transition and adding a back stack entry. The kind given at construction decides which
 * screen opens on click, and whether the link colour is applied when the span is drawn.
 */
package app.catalog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.content.ContextCompat;

import app.account.AccountFragment;
import app.account.VirtualCardFragment;
import app.logging.ErrorLogger;
import com.obnerix.android.R;

/**
 * kind 0 needs a CartFragment4 (any other fragment throws ClassCastException on click); any other
 * kind opens the card account from any fragment.
 */
public final class ClickableLinkSpan extends ClickableSpan {
   public final int kind;
   public final Fragment fragment;

   public ClickableLinkSpan(int kind, Fragment fragment) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // authTag names the back stack entry whenever the card screen opens, in either branch.
      String authTag = "AccountAuthFragment";
      Fragment fragment = this.fragment;
      switch (this.kind) {
         case 0: {
            Fragment cartFragment = (CartFragment4) fragment;
            // Logged-in users get VirtualCardFragment under the tag "AccountAuthFragment", and
            // others get AccountFragment under "AccountFragment". The login state is read once for
            // the screen and once more for the tag.
            Fragment target = AppUtilsKt.isUserLoggedIn(cartFragment.requireContext()) ? new VirtualCardFragment() : new AccountFragment();
            String tag = !AppUtilsKt.isUserLoggedIn(cartFragment.requireContext()) ? "AccountFragment" : authTag;
            FragmentManager manager = cartFragment.getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // replace removes the fragment now in content_wrapper, and addToBackStack lets Back
            // bring it back.
            transaction.replace(R.id.content_wrapper, target, null);
            transaction.addToBackStack(tag);
            transaction.commit();
            return;
         }
         default: {
            // The order confirmation's link opens the card account.
            FragmentManager manager = fragment.getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.replace(R.id.content_wrapper, new VirtualCardFragment(), null);
            transaction.addToBackStack(authTag);
            transaction.commit();
            return;
         }
      }
   }

   @Override
   public void updateDrawState(TextPaint paint) {
      // Only kind 0 gets the colour; every other kind keeps the default look.
      switch (this.kind) {
         case 0:
            super.updateDrawState(paint);
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // span is drawn.
            paint.setColor(ContextCompat.getColor(((CartFragment4) this.fragment).requireContext(), R.color.link_color));
            return;
         default:
            super.updateDrawState(paint);
            return;
      }
   }
}
