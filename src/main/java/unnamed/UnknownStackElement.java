/*
 * Placeholder frame whose four accessors always return 0, the text <unknown class>, null and the
 * text <unknown method>.
 */
package unnamed;

public final class UnknownStackElement extends es4 {
    @Override
    public final int c() {
        return 0;
    }

    @Override
    public final String a() {
        return "<unknown class>";
    }

    @Override
    public final String d() {
        return null;
    }

    @Override
    public final String b() {
        return "<unknown method>";
    }
}
