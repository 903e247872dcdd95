package com.obnerix.android.classes;

import androidx.annotation.Keep;

/** One item of an app info page (GET /v2/page-app/{id}): its type, its text and, for links, the url. */
@Keep
public final class PageAppItemElem {
    private final String type;
    private final String content;
    private final String url;

    public PageAppItemElem(String type, String content, String url) {
        this.type = type;
        this.content = content;
        this.url = url;
    }

    public final String getType() {
        return this.type;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getUrl() {
        return this.url;
    }
}
