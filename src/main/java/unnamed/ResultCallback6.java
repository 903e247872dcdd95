/*
 * Declares one callback that receives an of4 value and a boolean flag.
 */
package unnamed;

public interface ResultCallback6 {
    void onResult(of4 workId, boolean flag);
}
