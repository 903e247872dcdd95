/*
 * Message type with four repeated fields: ids and scores are held in PrimitiveList, names and tags
 * in ProtoList. Each field starts as a shared empty list. The addAll methods swap in a mutable
 * list before appending, and the clear methods put the shared empty list back. One default
 * instance is registered with GeneratedMessage when the class loads. dynamicMethod returns that
 * instance, a new instance, a builder, a parser or a MessageInfo, depending on the code it is
 * passed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SampleMessage extends
        GeneratedMessage {

    private PrimitiveList ids = PrimitiveArrayList.EMPTY;
    private PrimitiveList scores = PrimitiveArrayList.EMPTY;
    private ProtoList names = ProtoEmpty.EMPTY;
    private ProtoList tags = ProtoEmpty.EMPTY;
    private static final SampleMessage DEFAULT_INSTANCE;

    static {
        // Assigned before registerDefault so that the registered instance is not null.
        DEFAULT_INSTANCE = new SampleMessage();
        GeneratedMessage.registerDefault(SampleMessage.class, SampleMessage.DEFAULT_INSTANCE);
    }

    public static SampleMessageBuilder newBuilder() {
        // Builds through the default instance's makeBuilder; the cast requires that call to return
        // a SampleMessageBuilder.
        return (SampleMessageBuilder)SampleMessage.DEFAULT_INSTANCE.makeBuilder();
    }

    @Override
    public final Object dynamicMethod(final int method) {
        switch (method - 1) {
            default: {
                return null;
            }
            case 5: {
                return SampleMessage.DEFAULT_INSTANCE;
            }
            case 2: {
                Object[] objects = {"", "", "", NameEntry.class, "", TagEntry.class};
                return new MessageInfo(SampleMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SampleMessage();
            }
            case 4: {
                return new SampleMessageBuilder(SampleMessage.DEFAULT_INSTANCE);
            }
            case 6: {
                return GeneratedMessage.newParser(SampleMessage.class);
            }
        }
    }

    /**
     * Returns the field itself, so a later addAll on a mutable list changes what the caller holds.
     */
    public final List getIdsList() {
        return this.ids;
    }

    public final int getIdsCount() {
        return this.ids.size();
    }

    public final int getScoresCount() {
        return this.scores.size();
    }

    public final ProtoList getNamesList() {
        return this.names;
    }

    public final int getNamesCount() {
        return this.names.size();
    }

    public final List getTagsList() {
        return this.tags;
    }

    public final int getTagsCount() {
        return this.tags.size();
    }

    public final void addAllIds(final Iterable iterable) {
        PrimitiveList current = this.ids;
        // A non-mutable list, such as the shared EMPTY, is replaced by withCapacity(size + size)
        // and stored back before appending, so a list of 3 asks for 6 and EMPTY for 0.
        if (!((BaseProtoList)current).mutable) {
            final int size = current.size();
            current = ((PrimitiveArrayList)current).withCapacity(size + size);
            this.ids = current;
        }
        Builder.addAll(current, iterable);
    }

    public final void clearIds() {
        // Reassigns the field rather than emptying the list in place, so a list returned earlier
        // by getIdsList keeps its elements.
        this.ids = PrimitiveArrayList.EMPTY;
    }

    public final List getScoresList() {
        return this.scores;
    }

    public final void addAllScores(final List list) {
        PrimitiveList current = this.scores;
        if (!((BaseProtoList)current).mutable) {
            final int size = current.size();
            current = ((PrimitiveArrayList)current).withCapacity(size + size);
            this.scores = current;
        }
        Builder.addAll(current, list);
    }

    public final void clearScores() {
        this.scores = PrimitiveArrayList.EMPTY;
    }

    public final void addAllNames(final ArrayList list) {
        ProtoList current = this.names;
        // Object lists get their replacement from UrlBuilder.mutableCopy instead, and the append
        // goes to that replacement.
        if (!((BaseProtoList)current).mutable) {
            current = UrlBuilder.mutableCopy(current);
            this.names = current;
        }
        Builder.addAll(current, list);
    }

    public final void clearNames() {
        this.names = ProtoEmpty.EMPTY;
    }

    public final void addAllTags(final Iterable iterable) {
        ProtoList current = this.tags;
        if (!((BaseProtoList)current).mutable) {
            current = UrlBuilder.mutableCopy(current);
            this.tags = current;
        }
        Builder.addAll(current, iterable);
    }

    public final void clearTags() {
        this.tags = ProtoEmpty.EMPTY;
    }

    public static SampleMessage getDefaultInstance() {
        return SampleMessage.DEFAULT_INSTANCE;
    }
}
