/*
 * Handles clicks for an AboutFragment, and the number given at construction picks between back
 * navigation and opening a web page.
 */
package app.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.logging.ErrorLogger;

public final class LinkClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each listener instance always runs the same branch.
     */
    public final int actionModCnt;
    public final AboutFragment owner;

    public LinkClickListener(AboutFragment owner, int actionModCnt) {
        this.actionModCnt = actionModCnt;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Value 0 runs the requireActivity().getOnBackPressedDispatcher().onBackPressed() chain and logs its failures. Any other value passes an
        // ACTION_VIEW intent for a fixed URL to a0.
        switch (actionModCnt) {
            case 0:
                AboutFragment f = owner;

                try {
                    f.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    ErrorLogger.log(e, "Back pressed exception ", "AppError");
                }
                break;
            default:
                f = owner;
                // A new intent is built on every click; the URL is a constant and does not depend
                // on the clicked view.
                Intent sendIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.company.example"));
                f.a0(sendIntent);
        }
    }
}
