/*
 * Implements Schema for a message type using only a message's unknown-field set. equals, hashCode
 * and getSerializedSize all read GeneratedMessage.unknownFields, and getSerializedSize stores its
 * result in that set's memoizedSerializedSize so that later calls return it at once. newInstance
 * builds a new message from the delegate given to the constructor, and merge passes both objects
 * to Merger.merge.
 */
package unnamed;

public final class MessageSchema2 implements Schema {
    /**
     * Message given at construction; newInstance starts from it.
     */
    public final MessageLite delegate;

    public MessageSchema2(MessageLite messageLite) {
        this.delegate = messageLite;
    }

    @Override
    public final GeneratedMessage newInstance() {
        MessageLite messageLite = this.delegate;
        // When the delegate is a GeneratedMessage, that message makes the new instance itself
        // through newMutableInstance.
        if (messageLite instanceof GeneratedMessage) {
            return ((GeneratedMessage) messageLite).newMutableInstance();
        }
        Builder builder = (Builder) ((GeneratedMessage) messageLite).dynamicMethod(5);
        boolean mutable = builder.instance.isMutable();
        GeneratedMessage generatedMessage = builder.instance;
        if (!mutable) {
            return generatedMessage;
        }
        SchemaRegistry.INSTANCE.schemaFor(generatedMessage.getClass()).makeImmutable(generatedMessage);
        generatedMessage.markImmutable();
        return builder.instance;
    }

    @Override
    public final boolean equals(GeneratedMessage generatedMessage, GeneratedMessage generatedMessage2) {
        if (!generatedMessage.unknownFields.equals(generatedMessage2.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode(GeneratedMessage generatedMessage) {
        return generatedMessage.unknownFields.hashCode();
    }

    @Override
    public final void makeImmutable(Object obj) {
        UnknownFieldSet unknownFieldSet = ((GeneratedMessage) obj).unknownFields;
        // The flag is only cleared, never set, so a set that is already immutable is left as it
        // is.
        if (unknownFieldSet.isMutable) {
            unknownFieldSet.isMutable = false;
        }
        throw Strings.castFailure(obj);
    }

    @Override
    public final void merge(Object obj, Object obj2) {
        // All merging is done by Merger.merge, with the two objects in the same order.
        Merger.merge(obj, obj2);
    }

    @Override
    public final void mergeFromStream(Object obj, Reader reader, SingletonHolder singletonHolder) {
        FactoryHolder2.checkMessage(obj);
        throw new ClassCastException();
    }

    @Override
    public final void mergeFromBytes(Object obj, byte[] bufferBytes, int bufferPosition, int bufferLength, ExtensionRegistry extensionRegistry) {
        GeneratedMessage generatedMessage = (GeneratedMessage) obj;
        UnknownFieldSet unknownFieldSet = generatedMessage.unknownFields;
        // This is an identity check against the static DEFAULT_INSTANCE. A message still holding
        // that shared set gets a fresh set of its own, so the default is not the set stored on
        // this message.
        if (unknownFieldSet == UnknownFieldSet.DEFAULT_INSTANCE) {
            unknownFieldSet = UnknownFieldSet.newInstance();
            generatedMessage.unknownFields = unknownFieldSet;
        }
        throw Strings.castFailure(obj);
    }

    @Override
    public final int getSerializedSize(GeneratedMessage generatedMessage) {
        UnknownFieldSet unknownFieldSet = generatedMessage.unknownFields;
        int cachedSize = unknownFieldSet.memoizedSerializedSize;
        int size = 0;
        // -1 means no size has been stored yet. Any other value is returned as is, so it is
        // correct only while the set is unchanged after it was stored.
        if (cachedSize != -1) {
            return cachedSize;
        }
        // Sums one size per stored entry. With count 0 the loop is skipped and 0 is cached and
        // returned. Each objects entry is cast to ByteString, so a different kind of entry throws
        // ClassCastException here.
        for (int index = 0; index < unknownFieldSet.count; index++) {
            // The unsigned shift drops the low three bits of the tag. For example, tag 26 gives 26
            // >>> 3 = 3.
            int fieldNumber = unknownFieldSet.tags[index] >>> 3;
            ByteString byteString = (ByteString) unknownFieldSet.objects[index];
            // Varint sizes of the tags 8, 16 and 24, the field number and the payload length
            int firstTagBits = Integer.numberOfLeadingZeros(8) * 9;
            int secondTagBits = Integer.numberOfLeadingZeros(16) * 9;
            int fieldNumberBits = Integer.numberOfLeadingZeros(fieldNumber) * 9;
            int thirdTagBits = Integer.numberOfLeadingZeros(24) * 9;
            int length = byteString.size();
            int payloadSize = (UrlBuilder2.combine(length, 9, 352) >>> 6) + length;
            int firstTagSize = 352 - firstTagBits >>> 6;
            // Strings.addSizes gets the tag-24 size, the payload size, the remaining tag and
            // field-number sizes (the tag-8 size counted twice) and the running total. Its return
            // becomes the new total.
            size = Strings.addSizes(352 - thirdTagBits >>> 6, payloadSize, (352 - secondTagBits >>> 6) + (352 - fieldNumberBits >>> 6) + (firstTagSize + firstTagSize), size);
        }
        // Stores the total so that the cached branch above answers the next call.
        unknownFieldSet.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized(Object obj) {
        throw Strings.castFailure(obj);
    }

    @Override
    public final void writeTo(Object obj, ClusterBindings clusterBindings) {
        throw Strings.castFailure(obj);
    }
}
