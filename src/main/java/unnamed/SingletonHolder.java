/*
 * Lazily created shared instance using double-checked locking. The volatile field is read without
 * a lock and then rechecked under the class lock before loading through ServiceLoaderHelper. A
 * thread that waited on the lock reuses the value another thread stored. emptyInstance is a
 * separate instance built eagerly.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SingletonHolder {

	public static volatile SingletonHolder instance;
	public static final SingletonHolder emptyInstance;

	public static SingletonHolder getInstance() {
		SingletonHolder result = instance;
		if (result != null) {
			return result;
		}
		synchronized (SingletonHolder.class) {
			result = instance;
			if (result != null) {
				return result;
			}
			int flags = ParserConstants.DEFAULT_FLAGS;
			instance = result = ServiceLoaderHelper.loadExtensionRegistry();
		}
		return result;
	}

	static {
		SingletonHolder instance = new SingletonHolder();
		Map map = Collections.EMPTY_MAP;
		emptyInstance = instance;
	}
}
