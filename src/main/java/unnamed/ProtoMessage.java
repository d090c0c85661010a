/*
 * A message type with three int fields and one shared default instance that is registered with mp5
 * when the class loads. The f method answers requests by number (field - 1): 1 returns the byte 1,
 * 3 a kq5 schema, 4 a new instance, 5 a jm5 builder and 6 the shared default.
 */
package unnamed;

public final class ProtoMessage extends mp5 {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int zzd;
    private int zze;
    private int zzf;

    @Override
    public final Object f(int field) {
        switch (field - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", qj5.l, "", wj5.l};
                return new kq5(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new jm5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every other number, including 2, reaches throw null, which raises a
                // NullPointerException.
                throw null;
        }
    }

    static {
        mp5.k(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
