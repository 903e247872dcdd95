/*
 * Runs a deferred action on a CartFragment4, usually posted through a Handler. Every kind,
 * including any unlisted value, calls showPromoField on the owner.
 */
package app.catalog;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final CartFragment4 owner;

    public DeferredRunnable(CartFragment4 cartFragment2, int kind) {
        this.kind = kind;
        this.owner = cartFragment2;
    }

    @Override
    public final void run() {
        // The branches are identical, so kind has no effect on the result.
        switch (this.kind) {
            case 0:
                CartFragment4 cartFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(cartFragment2, "this$0");
                cartFragment2.showPromoField();
                break;
            case 1:
                CartFragment4 cartFragment22 = this.owner;
                Intrinsics.checkNotNullParameter(cartFragment22, "this$0");
                cartFragment22.showPromoField();
                break;
            default:
                CartFragment4 cartFragment23 = this.owner;
                Intrinsics.checkNotNullParameter(cartFragment23, "this$0");
                cartFragment23.showPromoField();
                break;
        }
    }
}
