/*
 * Loads an object from a resource id, writes an object out, and reports the type it handles.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceSerializer {

    Object loadFromResource(int               id,
                            Resources.Theme   theme,
                            Resources         resources);

    void writeTo(Object object) throws IOException;

    Class getType();

}
