package unnamed;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        if (key == null) {
            throw new NullPointerException();
        }
        this.key = key;
        this.value = value;
    }
}
