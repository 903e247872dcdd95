package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * The merch web view's same-site link check (MerchNavigation, kind 5; ModalWebViewDialog's
 * extraCallback): a link into the site's account pages ("/profile", as the promo dialog's links
 * show) is the user's account, so it runs the account callback and answers true, which closes the
 * dialog; any other link answers false and loads in the web view.
 */
public final class MerchLinkCallback implements ValueFunction {
    public final BaseFragment fragment;
    public final int kind;
    public final Function0 accountCallback;

    public MerchLinkCallback(BaseFragment fragment, int kind, Function0 accountCallback) {
        this.fragment = fragment;
        this.kind = kind;
        this.accountCallback = accountCallback;
    }

    @Override
    public Object invoke(Object obj) {
        if (StringsKt.contains((String) obj, "/profile", false)) {
            accountCallback.invoke();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
