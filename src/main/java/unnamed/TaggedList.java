/*
 * List that also gives access to an untyped raw value through getRawValue.
 */
package unnamed;

import java.util.List;

public interface TaggedList extends List
{
    Object getRawValue();
}
