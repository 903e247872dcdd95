package com.obnerix.android.classes;

import androidx.annotation.Keep;

/** One entry of the app info pages list (GET /v2/page-app): its id and title. */
@Keep
public final class PageApp {
    private final int id;
    private final String title;

    public PageApp(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }
}
