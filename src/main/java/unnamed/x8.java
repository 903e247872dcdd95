/*
 * Keyframe value holder whose code c chooses which animation f builds over the keyframe list.
 * Codes 0, 2 and any other unlisted code give oc0; codes 1, 3 and 4 give fl1; code 5 gives ui3.
 * FillContent casts its color and opacity results to oc0, so those values need a code that yields
 * oc0.
 */
package unnamed;

import java.util.List;

public final class x8 extends yv4 {

    public final int c;

    public x8(int i, List list) {
        super(1, list);
        this.c = i;
    }

    @Override
    public final vl f() {
        switch (this.c) {
            case 0:
                return new oc0(0, (List) this.b);
            case 1:
                return new fl1(0, (List) this.b);
            case 2:
                return new oc0(1, (List) this.b);
            case 3:
                return new fl1(1, (List) this.b);
            case 4:
                return new fl1(2, (List) this.b);
            case 5:
                return new ui3((List) this.b);
            default:
                return new oc0(2, (List) this.b);
        }
    }
}
