/*
 * Handles clicks in the referral fragment, choosing the behaviour by the action code fixed at
 * construction: 0 shares the referral link through a system chooser, 1 shows a long toast with a
 * fixed message, and any other value sends a back press through the host activity's back
 * dispatcher.
 */
package unnamed;
import android.util.Log;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

// click actions of the referral fragment
public final class ActionClickListener7 implements View.OnClickListener {
    public final ReferralLinkFragment fragment;
    public final int action;

    public ActionClickListener7(ReferralLinkFragment referralFragment, int actionMode) {
        action = actionMode;
        fragment = referralFragment;
    }

    @Override
    public void onClick(View v) {
        // Actions 0 and 1 do nothing while the fragment is not attached, because both need its
        // host to launch an intent or build a toast.
        switch (action) {
            case 0:
                if (fragment.isAttached()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, ReferralLinkFragment.referralUrl);
                    intent.setType("text/plain");
                    // createChooser wraps the send intent so the user picks the target app each
                    // time; the text/plain type matches the single EXTRA_TEXT payload.
                    fragment.launchIntent(Intent.createChooser(intent, null));
                }
                break;
            case 1:
                if (fragment.isAttached()) {
                    Toast.makeText(fragment.hostContext(),
                            "\u0412 \u0434\u0430\u043d\u043d\u044b\u0439 \u043c\u043e\u043c\u0435\u043d\u0442 \u0440\u0435\u0444\u0435\u0440\u0430\u043b\u044c\u043d\u0430\u044f \u0441\u0441\u044b\u043b\u043a\u0430 \u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442",
                            Toast.LENGTH_LONG).show();
                }
                break;
            default:
                try {
                    // Any exception thrown while reaching or running the back dispatcher is only
                    // logged, so this click cannot crash the screen.
                    fragment.hostActivity().backDispatcher().handleBack();
                } catch (Exception e) {
                    Log.i("AppError", "Back pressed exception " + e);
                }
                break;
        }
    }
}
