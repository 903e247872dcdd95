/*
 * Answers inset queries by converting the int type mask with pe4.a, asking the platform insets and
 * wrapping the result with pu1.c. h respects visibility, F ignores it, and s reports whether those
 * types are visible.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompatImpl30 extends je4 {
    public static final re4 EMPTY_INSETS = re4.f(ob4.b(), null);

    public WindowInsetsCompatImpl30(re4 insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    // Intentionally a no-op.
    @Override
    public final void d(View view) {
    }

    @Override
    public pu1 h(int i) {
        return pu1.c(this.c.getInsets(pe4.a(i)));
    }

    @Override
    public pu1 F(int i) {
        return pu1.c(this.c.getInsetsIgnoringVisibility(pe4.a(i)));
    }

    @Override
    public boolean s(int i) {
        return this.c.isVisible(pe4.a(i));
    }
}
