/*
 * Click handler for ReferralLinkFragment, with the behaviour chosen by the constructor's int.
 * Value 0 opens PersonalFragment in content_wrapper with a back-stack entry. Value 1 offers
 * ReferralLinkFragment.referralUrl as plain text through the system share chooser. Any other value
 * shows a fixed toast about the referral link.
 */
package app.catalog;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obnerix.android.R;

import app.account.PersonalFragment;
import unnamed.ReferralLinkFragment;

public final class ReferralClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final ReferralLinkFragment f$0;

    public ReferralClickListener(ReferralLinkFragment referralCodeFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = referralCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        ReferralLinkFragment referralCodeFragment = this.f$0;
        int i = this.$r8$classId;
        // Every branch acts only when isAdded() is true.
        if (i != 0) {
            if (i != 1) {
                String str = ReferralLinkFragment.titleText;
                if (referralCodeFragment.isAdded()) {
                    Toast.makeText(referralCodeFragment.requireContext(), "В данный момент реферальная ссылка отсутствует", Toast.LENGTH_LONG).show();
                }
            } else {
                String str2 = ReferralLinkFragment.titleText;
                if (referralCodeFragment.isAdded()) {
                    // ACTION_SEND with EXTRA_TEXT and type text/plain lets any app that accepts
                    // plain text receive the link; createChooser with a null title shows the
                    // system's default chooser.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", ReferralLinkFragment.referralUrl);
                    intent.setType("text/plain");
                    referralCodeFragment.startActivity(Intent.createChooser(intent, null));
                }
            }
        } else {
            String str3 = ReferralLinkFragment.titleText;
            if (referralCodeFragment.isAdded()) {
                FragmentManager fragmentManager = referralCodeFragment.getParentFragmentManager();
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                // TRANSIT_FRAGMENT_OPEN is the same value (4097) that the other listeners here
                // pass as a literal.
                beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                beginTransaction.replace(R.id.content_wrapper, new PersonalFragment(), null);
                beginTransaction.addToBackStack("PersonalFragmentMain");
                beginTransaction.commit();
            }
        }
    }
}
