/*
 * Registers one shared default instance with iw4 in its static initializer and answers iw4's
 * numbered requests through s.
 */
package unnamed;

public final class ProtoMessage6 extends iw4 {
    private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
    private int zzb;
    private int zzd = 1;
    private vw4 zze = qx4.e;

    static {
        // Registration runs after DEFAULT_INSTANCE is assigned, because static initializers run in
        // textual order.
        iw4.o(ProtoMessage6.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object s(int i) {
        // i is shifted down by one first: 2 gives an rx4 over the default instance and a
        // descriptor array, 3 a new empty instance, 4 a zm5 around the default, 5 the default
        // itself and 6 iw4.m for the class. Anything else gives null; e.g. i = 1 becomes 0 and
        // returns null.
        int i2 = i - 1;
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 != 6) {
                            return null;
                        }
                        return iw4.m(ProtoMessage6.class);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new zm5(DEFAULT_INSTANCE);
            }
            return new ProtoMessage6();
        }
        Object[] objArr = {"", "", yu4.l, "", qu5.class};
        ProtoMessage6 messageData = DEFAULT_INSTANCE;
        return new rx4(messageData, "", objArr);
    }
}
