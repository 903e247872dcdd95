package unnamed;

import android.view.View;

/** Hand-built binding of a one-TextView row (new Binding2(root, text)), e.g. an account menu section. */
public final class Binding2 extends HandBinding {

    public Binding2(Object... parts) {
        super(parts);
    }
}
