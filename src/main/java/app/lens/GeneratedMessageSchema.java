package app.lens;

import com.belrorix.camerakit.internal.ByteString2;
import com.belrorix.camerakit.internal.MethodToInvoke;

public final class GeneratedMessageSchema<T> implements MessageSchema<T> {
    public final EventMarker messageInfo;
    public final ProtoMessageBase<?> extensionSchema;
    public final UnknownFieldSchema<?, ?> unknownFieldSchema;

    @Override
    public void mergeFrom(T t, T t2) {
        SchemaUtil.mergeUnknownFields(unknownFieldSchema, t, t2);
    }

    @Override
    public int getSerializedSize(T t) {
        ((UnknownFieldSetLiteSchema) this.unknownFieldSchema).getClass();
        TaggedMessage container = ((GeneratedMessageLite) t).unknownFields;
        int i = container.memoizedSize;
        if (i == -1) {
            i = 0;
            for (int i3 = 0; i3 < container.count; i3++) {
                int i4 = container.tags[i3] >>> 3;
                Object obj = container.values[i3];
                int i5 = WireTags.TAG;
                i = i + CompositeWire.computeTagSize(1) + CompositeWire.computeTagSize(1) + CompositeWire.computeUInt32Size(2, i4) + CompositeWire.computeBytesSize(3, (ByteString2) obj);
            }
            container.memoizedSize = i;
        }
        int i6 = 0 + i;
        return i6;
    }

    @Override
    public void mergeFromBytes(T t, byte[] bArr, int i, int i2, ReaderOptions readerOptions) {
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) t;
        if (generatedMessageLite.unknownFields == TaggedMessage.EMPTY) {
            generatedMessageLite.unknownFields = TaggedMessage.newMutableInstance();
        }
        ExtendableLiteMessage message = (ExtendableLiteMessage) t;
        throw null;
    }

    @Override
    public T newInstance() {
        EventMarker eventMarker = this.messageInfo;
        return (T) ((AbstractMessageBuilder2) ((GeneratedMessageLite) eventMarker).invokeMethod(MethodToInvoke.NEW_BUILDER)).buildPartial();
    }

    @Override
    public void makeImmutable(T t) {
        ((UnknownFieldSetLiteSchema) this.unknownFieldSchema).getClass();
        ((GeneratedMessageLite) t).unknownFields.mutable = false;
        ((LiteExtensionSchema) this.extensionSchema).getClass();
        ExtendableLiteMessage message = (ExtendableLiteMessage) t;
        throw null;
    }

    @Override
    public boolean equals(T t, T t2) {
        ((UnknownFieldSetLiteSchema) this.unknownFieldSchema).getClass();
        TaggedMessage container = ((GeneratedMessageLite) t).unknownFields;
        ((UnknownFieldSetLiteSchema) this.unknownFieldSchema).getClass();
        if (!container.equals(((GeneratedMessageLite) t2).unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public void mergeFromReader(T t, ProtoReader protoReader, ExtensionRegistry extensionRegistry) {
        UnknownFieldSchema<?, ?> unknownFieldSchema2 = this.unknownFieldSchema;
        ProtoMessageBase<?> protoMessageBase = this.extensionSchema;
        unknownFieldSchema2.build(t);
        ((LiteExtensionSchema) protoMessageBase).getClass();
        ExtendableLiteMessage message = (ExtendableLiteMessage) t;
        throw null;
    }

    @Override
    public int hashCode(T t) {
        ((UnknownFieldSetLiteSchema) this.unknownFieldSchema).getClass();
        int hashCode = ((GeneratedMessageLite) t).unknownFields.hashCode();
        return hashCode;
    }

    @Override
    public boolean isInitialized(T t) {
        ((LiteExtensionSchema) this.extensionSchema).getClass();
        ExtendableLiteMessage message = (ExtendableLiteMessage) t;
        throw null;
    }

    @Override
    public void writeTo(T t, Marker4 marker4) {
        ((LiteExtensionSchema) this.extensionSchema).getClass();
        ExtendableLiteMessage message = (ExtendableLiteMessage) t;
        throw null;
    }

    public GeneratedMessageSchema(UnknownFieldSchema<?, ?> unknownFieldSchema2, ProtoMessageBase<?> protoMessageBase, EventMarker eventMarker) {
        this.unknownFieldSchema = unknownFieldSchema2;
        protoMessageBase.getClass();
        this.extensionSchema = protoMessageBase;
        this.messageInfo = eventMarker;
    }
}
