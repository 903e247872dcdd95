/*
 * Immutable string pair; the constructor keeps only label and rol and discards id and status.
 */
package unnamed;

public final class StringPair2 {
    public final String first;
    public final String second;

    public StringPair2(Integer id, String label, String rol, String status) {
        this.first = label;
        this.second = rol;
    }
}
