/*
 * Declares a Parcelable contract of no-argument methods returning int, float or boolean, plus two
 * void methods that each take an int.
 */
package unnamed;

import android.os.Parcelable;

public interface FlexItem extends Parcelable {
    int C();

    int D();

    int E();

    void F(int value);

    float H();

    float I();

    int L();

    int T();

    boolean X();

    int b0();

    int getOrder();

    int i0();

    int l();

    int m();

    int r();

    float u();

    int y();

    void z(int value);
}
