/*
 * Defines a message type whose single default instance, zzb, is created once and registered with
 * GeneratedMessage2 in a static block; zzd, zze and zzf are its fields.
 */
package unnamed;

public final class ProtoMessage7 extends GeneratedMessage2 implements uf5 {
    private static final ProtoMessage7 zzb = new ProtoMessage7();
    private int zzd;
    private String zze = "";
    private String zzf = "";

    static {
        GeneratedMessage2.registerDefaultInstance(ProtoMessage7.class, zzb);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage2 arg) {
        // The switch works on method minus one. So 1 gives byte 1, 3 a ug5 built from zzb, 4 a new
        // instance, 5 a ViewStateHolder over zzb and 6 zzb itself. Any other number gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldNames = {"", "", ""};
                ProtoMessage7 defaultInstance = ProtoMessage7.zzb;
                return new ug5(defaultInstance, "", fieldNames);
            case 3:
                return new ProtoMessage7();
            case 4:
                return new ViewStateHolder(ProtoMessage7.zzb);
            case 5:
                return ProtoMessage7.zzb;
            default:
                return null;
        }
    }
}
