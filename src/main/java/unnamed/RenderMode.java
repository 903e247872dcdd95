/*
 * Three choices of rendering path: automatic, forced hardware or forced software.
 */
package unnamed;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE;
}
