/*
 * Value pair of a URI and a boolean flag, compared on both.
 */
package unnamed;

import android.net.Uri;

public final class UriWithFlag {
    public final Uri uri;
    public final boolean flag;

    public UriWithFlag(boolean flag, Uri uri) {
        this.uri = uri;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The other object must have exactly this class, so subclasses never compare equal; a null
        // uri throws NullPointerException here.
        return obj != null && UriWithFlag.class.equals(obj.getClass()) && this.uri.equals(((UriWithFlag) obj).uri) && this.flag == ((UriWithFlag) obj).flag;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.flag) + (this.uri.hashCode() * 31);
    }
}
