package unnamed;

public final class ValueTextHolder extends ValueHolderBase {
    public LocationTask value;

    @Override
    public final void reset() {
        this.value = null;
    }

    @Override
    public final String describe() {
        LocationTask value = this.value;
        // A null value describes as an empty string rather than "null".
        if (value == null) {
            return "";
        }
        return value.toString();
    }
}
