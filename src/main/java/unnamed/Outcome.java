/*
 * Declares the shape of a serializable result that reports success and carries either a value or
 * an error.
 */
package unnamed;

import java.io.Serializable;

public abstract class Outcome implements Serializable {

    public abstract Object getError();

    public abstract Object getValue();

    public abstract boolean isSuccess();

}
