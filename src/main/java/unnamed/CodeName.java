/*
 * Immutable pair of an integer code and a name, both set in the constructor.
 */
package unnamed;

public final class CodeName {
    public final int code;
    public final String name;

    public CodeName(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
