/*
 * Marker interface adding nothing beyond what BaseFunction already declares.
 */
package unnamed;

public interface Attachable extends BaseFunction {}
