/*
 * Extends the platform callback list so that, when a registered callback's process dies, its
 * cookie is removed from the owning service's b.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {

        this.service = multiInstanceInvalidationService;
    }

    @Override // android.os.RemoteCallbackList
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        ((InvalidationCallback) iInterface).getClass();
        // The cookie must be a non-null Integer; getClass throws on null, and the cast throws on
        // any other type.
        obj.getClass();
        service.b.remove((Integer) obj);
    }
}
