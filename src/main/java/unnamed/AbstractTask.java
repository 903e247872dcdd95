/*
 * Declares an abstract subtype of TaskBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractTask extends TaskBase {}
