/*
 * Callable that returns source.get(). Every branch of the kind switch makes that same call, so
 * kind never changes the result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final ValueSource source;
    public final int kind;

    public ValueCallable(ValueSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.source.get();

            case 1:
                return this.source.get();

            default:
                return this.source.get();
        }
	}
}
