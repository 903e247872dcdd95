/*
 * Extends ProtoCollection without adding any methods of its own.
 */
package unnamed;

public interface ActionListener extends ProtoCollection {}
