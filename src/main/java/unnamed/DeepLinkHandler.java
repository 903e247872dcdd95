/*
 * Acts as a one-argument callback whose behaviour is fixed by kind. Kind 0 receives a
 * FragmentTransaction, puts the held fragment into the content_wrapper container and returns Unit.
 * Any other kind receives a URL string and returns a Boolean telling whether its host is the fixed
 * domain or one of its subdomains. For that exact domain with the promo-code path, it also opens
 * PromoCodesFragment on top of the current screen after resetting shared promo-code state and
 * reporting an analytics event.
 */
package unnamed;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import app.account.PromoCodesFragment;


import androidx.fragment.app.FragmentActivity;
import android.net.Uri;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import io.appmetrica.analytics.AppMetrica;

import java.util.Locale;

public final class DeepLinkHandler implements ValueFunction {
    public final int kind;
    public final BaseFragment fragment;

    public DeepLinkHandler(int i, BaseFragment baseFragment) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // unnamed.ValueFunction
    public final Object invoke(Object obj) {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        // z starts true and is cleared only for a missing or foreign host, so subdomain links
        // return true without navigating.
        boolean z = true;
        switch (i) {
            case 0:
                FragmentTransaction transaction = (FragmentTransaction) obj;
                String str = MainActivity.currentSection;
                transaction.setTransition(4097);
                // replace, not add, so the held fragment replaces whatever the container showed.
                transaction.replace(R.id.content_wrapper, baseFragment, null);
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                Uri parse = Uri.parse(str2);
                String host = parse.getHost();
                if (host != null) {
                    Locale locale = Locale.ROOT;
                    // Lowercasing with Locale.ROOT makes the match case-insensitive on any device
                    // locale. A host that only ends with the domain text, without the preceding
                    // dot, does not match.
                    String lowerCase = host.toLowerCase(locale);
                    if (lowerCase.equals("meadowbank.example") || StringsKt.endsWith(lowerCase, ".meadowbank.example", false)) {
                        if (lowerCase.equals("meadowbank.example")) {
                            String path = parse.getPath();
                            // trimEnd strips trailing slashes, so "/profile/promocode/" also
                            // matches. The isAdded check matters because requireActivity and
                            // getParentFragmentManager throw on a detached fragment.
                            if (Intrinsics.areEqual(path != null ? StringsKt.trimEnd(path, '/') : null, "/profile/promocode") && baseFragment.isAdded()) {
                                // Shared promo-code state is reset first, so the opened screen
                                // starts on tab 0 with no saved URL.
                                AppUtils.resetOrderState();
                                app.account.PromocodeHistoryFragment.savedUrl = "";
                                PromoCodesFragment.tabIndex = 0;
                                StringBuilder sb = new StringBuilder("{\"phone\":");
                                FragmentActivity requireHostActivity = baseFragment.requireActivity();
                                sb.append(AppUtils.getUserName(requireHostActivity));
                                sb.append("}");
                                AppMetrica.reportEvent("PromocodeListClick", sb.toString());
                                FragmentManager parentFragmentManager = baseFragment.getParentFragmentManager();
                                FragmentTransaction transaction2 = parentFragmentManager.beginTransaction();
                                transaction2.setTransition(4097);
                                transaction2.add(R.id.content_wrapper, new PromoCodesFragment(), null);
                                // The fragment is added to the back stack, so Back returns to the
                                // screen that handled the link.
                                transaction2.addToBackStack("PromocodesMainFragment");
                                transaction2.commit();
                            }
                        }
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return z;
        }
    }
}
