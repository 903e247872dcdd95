/*
 * Read-only entry exposing a label, a key and a value.
 */
package unnamed;

public interface KeyedValue {
    String getLabel();

    String getKey();

    String getValue();
}
