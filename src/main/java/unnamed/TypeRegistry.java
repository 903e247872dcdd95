/*
 * Builds a Serializer once, at class initialization, from copies of two maps. The first maps
 * TypeRegistry, UpdateRequest and MessagingRecord to their encoder or extension singletons; the
 * second receives only removals, so it is passed empty.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeRegistry {
    public static final Serializer SERIALIZER;

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        hashMap.put(TypeRegistry.class, MessagingEventExtension.INSTANCE);
        hashMap2.remove(TypeRegistry.class);
        hashMap.put(UpdateRequest.class, MessagingClientEventEncoder.INSTANCE);
        hashMap2.remove(UpdateRequest.class);
        hashMap.put(MessagingRecord.class, MessagingRecordEncoder.INSTANCE);
        hashMap2.remove(MessagingRecord.class);
        SERIALIZER = new Serializer(new HashMap(hashMap), new HashMap(hashMap2));
    }
}
