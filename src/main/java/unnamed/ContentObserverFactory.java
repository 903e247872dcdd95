/*
 * Creates content loaders that carry a content resolver, a notify-descendants flag and an integer
 * type. Each loader is built from this factory, so it can read those three fields.
 */
package unnamed;

import android.content.ContentResolver;

public final class ContentObserverFactory implements Factory {
    public final boolean notifyDescendants;
    public final ContentResolver resolver;
    public final int type;

    public ContentObserverFactory(ContentResolver contentResolver, boolean z, int i) {
        this.type = i;
        this.resolver = contentResolver;
        this.notifyDescendants = z;
    }

    @Override
    public final ContentLoader create(ChatMainBinding chatMainBinding) {
        // Every type value, including ones other than 0 and 1, produces the same
        // ContentObserverImpl built from this factory.
        switch (this.type) {
            case 0:
                return new ContentObserverImpl(this);
            case 1:
                return new ContentObserverImpl(this);
            default:
                return new ContentObserverImpl(this);
        }
    }
}
