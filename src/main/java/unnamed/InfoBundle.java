/*
 * Groups a ResultHandler of options, a map of tags, a set of listeners and an optional template
 * into one value. Equality compares all four, and the hash code is built from the same four. The
 * template field is not final, so reassigning it changes both results while the object sits in a
 * hashed collection.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class InfoBundle {
    public final ResultHandler options;
    public final Map tags;
    public final Set listeners;
    public Template template;

    public InfoBundle(Template template, int mask) {
        // Every instance made here starts with fresh empty containers. Bit 8 of mask drops the
        // template, so mask 8 gives a null template and mask 0 keeps the one passed in.
        this(new ResultHandler(8), new LinkedHashMap(), new LinkedHashSet(), (mask & 8) != 0 ? null : template);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoBundle)) {
            return false;
        }
        InfoBundle infoBundle = (InfoBundle) obj;
        if (!Intrinsics.areEqual(this.options, infoBundle.options) || !Intrinsics.areEqual(this.tags, infoBundle.tags) || !Intrinsics.areEqual(this.listeners, infoBundle.listeners) || !Intrinsics.areEqual(this.template, infoBundle.template)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds as ((options·31 + tags)·31 + listeners)·31, and then the template part is
        // added.
        int hashCode = (this.listeners.hashCode() + ((this.tags.hashCode() + (this.options.hashCode() * 31)) * 31)) * 31;
        Template template = this.template;
        // Only the template's id enters the hash, and a null template adds 0.
        return hashCode + (template == null ? 0 : Integer.hashCode(template.id));
    }

    @Override
    public final String toString() {
        Template template = this.template;
        StringBuilder sb = new StringBuilder("InfoBundle(options=");
        sb.append(this.options);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", listeners=");
        sb.append(this.listeners);
        sb.append(", template=");
        sb.append(template);
        sb.append(")");
        return sb.toString();
    }

    public InfoBundle(ResultHandler resultHandler, Map map, Set set, Template template) {
        this.options = resultHandler;
        this.tags = map;
        this.listeners = set;
        this.template = template;
    }
}
