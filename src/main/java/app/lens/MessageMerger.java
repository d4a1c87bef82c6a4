package app.lens;

import com.belrorix.camerakit.internal.ByteString2;
import com.belrorix.camerakit.internal.ProtocolParseException;

import java.io.IOException;

public abstract class MessageMerger<T, B> {
    public abstract void addLengthDelimited(B fields, int fieldNumber, ByteString2 bytes);

    public abstract B build(Object obj);

    public abstract void mergeFrom(Object obj, B fields);

    public abstract B newBuilder();

    /** Reads one field into the given field set; returns false when an end-group tag is reached. */
    public final boolean readField(B fields, ProtoReader reader) throws IOException {
        int tag = reader.getTag();
        int tagTypeBits = WireTags.TAG_TYPE_BITS;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            long value = reader.readInt64();
            ((TaggedMessage) fields).addField(WireTags.makeTag(fieldNumber, 0), value);
            return true;
        } else if (wireType == 1) {
            long value = reader.readFixed64();
            ((TaggedMessage) fields).addField(WireTags.makeTag(fieldNumber, 1), value);
            return true;
        } else if (wireType == 2) {
            ByteString2 bytes = reader.readBytes();
            addLengthDelimited(fields, fieldNumber, bytes);
            return true;
        } else if (wireType == 3) {
            TaggedMessage group = TaggedMessage.newInstance();
            int endTag = WireTags.makeTag(fieldNumber, 4);
            while (reader.getFieldNumber() != Integer.MAX_VALUE && readField((B) group, reader)) {
            }
            if (endTag != reader.getTag()) {
                throw ProtocolParseException.invalidEndTag();
            }
            group.mutable = false;
            ((TaggedMessage) fields).addField(WireTags.makeTag(fieldNumber, 3), group);
            return true;
        } else if (wireType != 4) {
            if (wireType == 5) {
                int value = reader.readFixed32();
                ((TaggedMessage) fields).addField(WireTags.makeTag(fieldNumber, 5), value);
                return true;
            }
            throw ProtocolParseException.invalidWireType();
        } else {
            return false;
        }
    }
}
