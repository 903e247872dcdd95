package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

/**
 * One page of the about screen's list (GET v2/page-app): its id and its title. Gson fills it.
 */
@Keep
public final class PageAppJson {
    private int id;
    private String title;

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }
}
