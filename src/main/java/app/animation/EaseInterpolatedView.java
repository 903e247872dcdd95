/*
 * Overrides g to ignore f2 and pass f on with the constants 0.4 and 1.0.
 */
package app.animation;

import r3.u_2;

public final class EaseInterpolatedView extends u_2 {
    @Override
    public final float g(float f, float f2) {
        return L3.a_2.a(0.4f, 1.0f, f);
    }

    public EaseInterpolatedView(int i) {
        super(i);
    }
}
