/*
 * Mutable holder of a filter's visibility, hint, label, tags and enabled flag.
 */
package unnamed;

public final class FilterSettings extends RequestBuilder {
    public boolean visible;
    public String hint;
    public String label;
    public String[] tags;
    public boolean enabled;
}
