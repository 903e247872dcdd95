package unnamed;

public interface ScaleFunction {
    /**
     * Parses one value from reader, given the caller's scale factor.
     */
    public Object parse(ValueReader reader, float scale);
}
