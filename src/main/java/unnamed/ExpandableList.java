/*
 * List that also exposes a value, a sublist and a cache reset.
 */
package unnamed;

import java.util.List;

public interface ExpandableList extends List {

	void clearCache();

	Object getValue();

	List getSublist();

}
