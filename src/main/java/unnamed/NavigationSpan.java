/*
 * Clickable text span whose behaviour is chosen by kind and whose target is cast to a different
 * host for each kind. A click either swaps a fragment into the content wrapper and adds a
 * back-stack entry, or opens a link. Drawing tints the text with a theme color for kinds 0 to 2.
 * The target must match the kind, or the casts throw ClassCastException.
 */
package unnamed;
import app.catalog.CartFragment4;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;

import java.util.Objects;

public final class NavigationSpan extends ClickableSpan {
    public final int kind;
    public final Object target;

    public NavigationSpan(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View widget) {
        Object host = target;
        // Kinds 0 and 2 push an AccountFragment through the host's child fragment manager. Kind 1
        // pushes RulesFragment through the activity's manager. Any other kind opens the referral
        // about URL.
        switch (kind) {
            case 0:
                FragmentManager fragments = ((CartFragment4) host).getChildFragmentManager();
                FragmentTransaction transaction = fragments.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, new AccountFragment(), null);
                transaction.addToBackStack("AccountFragment");
                transaction.commit();
                return;
            case 1:
                CheckActivity activity = (CheckActivity) host;
                // The click does nothing when RulesFragment already fills the wrapper, so repeated
                // taps don't stack duplicate rules pages.
                if (!(activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof RulesFragment)) {
                    // The rules text is handed over through a static field, so it must be set
                    // before the fragment is created and shown.
                    RulesFragment.rulesText = CheckMainFragment.fourthHint;
                    FragmentManager fragments2 = activity.getSupportFragmentManager();
                    FragmentTransaction transaction2 = fragments2.beginTransaction();
                    transaction2.setTransition(4097);
                    transaction2.replace(R.id.content_wrapper, new RulesFragment(), null);
                    transaction2.addToBackStack("CheckRulesPageFragment");
                    transaction2.commit();
                    return;
                }
                return;
            case 2:
                FragmentManager fragments3 = ((OrderProcessedFragment) host).getChildFragmentManager();
                FragmentTransaction transaction3 = fragments3.beginTransaction();
                transaction3.setTransition(4097);
                transaction3.replace(R.id.content_wrapper, new AccountFragment(), null);
                transaction3.addToBackStack("AccountFragment");
                transaction3.commit();
                return;
            default:
                // Any exception from parsing the URL or starting the activity is caught and logged
                // instead of thrown. This includes the case where no app can handle the intent.
                try {
                    Intent openLinkIntent = new Intent("android.intent.action.VIEW",
                            Objects.requireNonNull(Uri.parse(ReferralLinkFragment.aboutUrl)));
                    ((ReferralLinkFragment) host).startActivity(openLinkIntent);
                } catch (Exception error) {
                    app.logging.ErrorLogger.logError(error, "Ошибка при переходе по ссылке ", "AppError");
                }
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        Object host = target;
        int kind = this.kind;
        if (kind == 0) {
            // getClass forces a NullPointerException here if paint is null, before the base
            // styling runs.
            paint.getClass();
            super.updateDrawState(paint);
            paint.setColor(((CartFragment4) host).getResources().getColor(R.color.colorMainTheme));
        } else if (kind == 1) {
            paint.getClass();
            super.updateDrawState(paint);
            int color = ((CheckActivity) host).getBaseContext().getColor(R.color.checkColorMain);
            paint.setColor(color);
        } else if (kind != 2) {
            super.updateDrawState(paint);
        } else {
            paint.getClass();
            super.updateDrawState(paint);
            paint.setColor(((OrderProcessedFragment) host).getResources().getColor(R.color.colorMainTheme));
        }
    }
}
