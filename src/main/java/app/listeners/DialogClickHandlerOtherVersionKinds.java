package app.listeners;

import app.catalog.CartFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds of DialogClickHandler that nothing in this version creates: they name app.catalog.CartFragment
 * and its launcher under the obfuscated a(...) (kind 2, the notification-permission rationale's "Ок").
 * The one creation of kind 2 stands in app/catalog/CartFragment.kt, the Kotlin copy of the checkout
 * step that nothing opens and that stays out of the build (README); the other creations pass 1, 3,
 * 4, 5, 6 and 7. Moved verbatim out of DialogClickHandler; left out of the build (README).
 */
final class DialogClickHandlerOtherVersionKinds {
    Object target;

    void kind2() {
        Object fragment = this.target;
        switch (2) {
            case 2:
                CartFragment this_2 = (CartFragment) fragment;
                Intrinsics.checkNotNullParameter(this_2, "this$0");
                this_2.permissionLauncher.a("android.permission.POST_NOTIFICATIONS");
                return;
        }
    }
}
