/*
 * Long-valued preference that keeps its current value in a volatile field and boxes it for the
 * generic BasePreference accessors. fromString uses Long.parseLong, so non-numeric text throws
 * NumberFormatException.
 */
package unnamed;

public final class LongPreference extends BasePreference {
    public final long defaultValue;
    /**
     * Starts at 0, not at defaultValue, until setValue runs. setValue needs a non-null Long.
     */
    public volatile long value;

    public LongPreference(String name, ValueType type, long defaultValue) {
        super(name, type);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getDefaultValue() {
        return Long.valueOf(this.defaultValue);
    }

    @Override
    public final Object fromString(String value) {
        return Long.valueOf(Long.parseLong(value));
    }

    @Override
    public final Object castValue(Object value) {
        return (Long) value;
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(this.value);
    }

    @Override
    public final void setValue(Object value) {
        this.value = ((Long) value).longValue();
    }
}
