/*
 * Filter with two boolean checks: onEvent takes a view, a type code and data, while shouldHandle
 * takes a cw3 holder.
 */
package unnamed;

public interface ResultFilter {
    boolean onEvent(Object view, int type, Object data);

    boolean shouldHandle(cw3 holder);

}
