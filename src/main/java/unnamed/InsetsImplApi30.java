/*
 * Answers compat inset queries directly from the platform WindowInsets in platformInsets. Each
 * type mask is converted with InsetsTypes.toPlatformType, and Insets results come back through
 * Insets.toCompat. These platform query methods exist from API level 30, and copyRootViewBounds is
 * left empty.
 */
package unnamed;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;
import android.view.WindowInsets;

public class InsetsImplApi30 extends InsetsImplBase {

    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.create(Log2.getNone(), null);

    public InsetsImplApi30(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public Insets getInsetsIgnoringVisibility(int i) {
        return Insets.toCompat(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatformType(i)));
    }

    @Override
    public Insets getInsets(int i) {
        return Insets.toCompat(this.platformInsets.getInsets(InsetsTypes.toPlatformType(i)));
    }

    @Override
    public void copyRootViewBounds(View view) {
    }

    @Override
    public boolean isVisible(int i) {
        return this.platformInsets.isVisible(InsetsTypes.toPlatformType(i));
    }
}
