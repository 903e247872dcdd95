/* Stand-in for Yandex MapKit (map renderer, not served by the registry): a running search. */
package com.yandex.mapkit.search;

import com.yandex.runtime.Error;

public class Session {
    public interface SearchListener {
        void onSearchResponse(Response response);

        void onSearchError(Error error);
    }

    volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
