/*
 * Declares a list transformation and a shared LOCK Identifier wrapping a fresh Object.
 */
package unnamed;

import java.util.List;

public interface Transformer3 {
    Identifier LOCK = Transformer3.createLock();

    public List transform(List values);

    static Identifier createLock() {

        Object o = new Object();

        return new Identifier(o);
    }
}
