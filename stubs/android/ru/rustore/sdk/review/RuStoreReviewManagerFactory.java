package ru.rustore.sdk.review;

import android.content.Context;

/**
 * Stand-in for the RuStore review SDK's manager factory (RuStore isn't served; an app store is not
 * rebuilt): hands out the stand-in review manager.
 */
public final class RuStoreReviewManagerFactory {

    private RuStoreReviewManagerFactory() {
    }

    public static RuStoreReviewManager create(Context context) {
        return new RuStoreReviewManager();
    }
}
