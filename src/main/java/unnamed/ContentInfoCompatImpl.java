/*
 * Wraps the platform ContentInfo in one of two modes chosen by the constructor: a mutable
 * ContentInfo.Builder that serves the setters and build, or a finished ContentInfo that serves the
 * getters. Each method casts the shared contentInfo field to the type it needs, so a setter called
 * on the built form, or a getter called on the builder form, throws ClassCastException. build()
 * finishes the builder and wraps the result in a new built-form instance inside a
 * ContentInfoHolder.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import java.util.Objects;

public final class ContentInfoCompatImpl implements ContentBuilder, ClipContentSource {
    // 0: wraps a ContentInfo.Builder, 1: wraps a built ContentInfo
    public final int type;
    /**
     * Holds a ContentInfo.Builder when type is 0 and a ContentInfo when type is 1, and is never
     * reassigned.
     */
    public final Object contentInfo;

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.contentInfo;
    }

    public ContentInfoCompatImpl(ClipData clip, int source) {
        this.type = 0;
        this.contentInfo = ContentInfoBuilders.create(clip, source);
    }

    public ContentInfoCompatImpl(ContentInfo wrapper) {
        this.type = 1;
        this.contentInfo = Objects.requireNonNull(wrapper);
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.contentInfo).getSource();
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ((ContentInfo.Builder) this.contentInfo).setLinkUri(linkUri);
    }

    @Override
    public void setFlags(int flags) {
        ((ContentInfo.Builder) this.contentInfo).setFlags(flags);
    }

    @Override
    public ContentInfoHolder build() {
        return new ContentInfoHolder(new ContentInfoCompatImpl(((ContentInfo.Builder) this.contentInfo).build()));
    }

    @Override
    public ClipData getClipData() {
        return ((ContentInfo) this.contentInfo).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.contentInfo).getFlags();
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) this.contentInfo).setExtras(extras);
    }

    @Override
    public String toString() {
        // Only the built form prints its content. The builder form falls back to Object.toString.
        switch (type) {
            case 1:
                return "ContentInfoCompat{" + (ContentInfo) this.contentInfo + "}";
            default:
                return super.toString();
        }
    }
}
