package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The action MainActivity hands to its startup requests that need nothing after the answer
 * (kind 13 auth confirmation texts, kind 14 name and email status): the request's own handlers
 * store the data, so this action does nothing more.
 */
public final class StartupCallback implements Function0 {
    public final int kind;

    public StartupCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
