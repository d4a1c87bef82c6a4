/*
 * Decodes protocol-buffer wire data directly from a byte array. Every reader takes a start
 * position and returns the position just past what it consumed. The decoded value is left in the
 * shared DecodeState (intValue, longValue or objectValue), so a caller must read that field before
 * the next call overwrites it. Varint and fixed-width readers are the base layer. Length-prefixed
 * readers (strings, bytes, messages, packed lists) check their prefix against the array or a
 * limit. Unknown fields are either skipped or kept in a TaggedMessage, and groups are handled by
 * recursion until the matching end tag.
 */
package app.lens;

import com.belrorix.camerakit.internal.ByteString2;
import com.belrorix.camerakit.internal.GroupSchema;
import com.belrorix.camerakit.internal.ProtocolException;
import java.util.List;

public abstract class WireDecoders {

    // A tag holds the wire type in its low three bits and the field number above them.

    public static int skipUnknownField(
        int tag,
        byte[] data,
        int position,
        int limit,
        DecodeState helper)
        throws ProtocolException {
        int state = WireTags.state;
        // Field number zero is never valid, so a tag whose bits above the low three are all zero
        // is rejected before the wire type is examined. For example, tag 8 is field 1 with wire
        // type 0, while tag 5 is field 0 and throws.
        if (tag >>> 3 == 0) {
            throw ProtocolException.invalidTag();
        }
        // Only the position after the field is returned and no value is stored. Fixed-width types
        // just advance by their size, but a varint has to be read to find where it ends.
        switch (tag & 7) {
            case 0: // varint
                return readVarint64(data, position, helper);
            case 1: // fixed64
                return position + 8;
            case 2: // length-delimited
                int size;
                // The length prefix comes first. It is then compared with limit rather than the
                // array length, so a body may not extend past the caller's bound.
                position = readVarint32(data, position, helper);
                size = helper.intValue;
                if (size < 0) {
                    // size is negative
                    throw ProtocolException.negativeSize();
                }
                if (size > limit - position) {
                    // size is too large
                    throw ProtocolException.truncatedMessage();
                }
                return position + size;
            case 3: // start group
                // The end-group tag keeps the field number and replaces wire type 3 with 4. For
                // field 2, start tag 19 gives end tag 20.
                int endGroupTag = tag & ~7 | 4;
                int lastTag = 0;
                // Fields inside the group are skipped one at a time until the end tag appears,
                // recursing for nested groups.
                while (position < limit) {
                    position = readVarint32(data, position, helper);
                    lastTag = helper.intValue;
                    if (lastTag == endGroupTag) {
                        break;
                    }
                    // Recursively skip.
                    position = skipUnknownField(lastTag, data, position, limit, helper);
                }
                // If the bytes run out before the end tag, lastTag differs from endGroupTag and
                // the group is reported as unterminated.
                if (position > limit || lastTag != endGroupTag) {
                    throw ProtocolException.unterminatedGroup();
                }
                return position;
            case 5: // fixed32
                return position + 4;
            default:
                throw ProtocolException.invalidTag();
        }
    }

    public static int parseUnknownField(
        int tag,
        byte[] data,
        int position,
        int limit,
        TaggedMessage unknownFields,
        DecodeState helper)
        throws ProtocolException {
        int state = WireTags.state;
        if (tag >>> 3 == 0) {
            throw ProtocolException.invalidTag();
        }
        // Unlike skipUnknownField, each value is stored in unknownFields under its full tag, wire
        // type included, so the caller keeps the field's data rather than just passing over it.
        switch (tag & 7) {
            case 0: // varint
                long value;
                position = readVarint64(data, position, helper);
                value = helper.longValue;
                unknownFields.addField(tag, value);
                return position;
            case 5: // fixed32
                // The fixed32 value is widened into the long local and narrowed back when stored,
                // so the int overload of addField receives it.
                value = readFixed32(data, position);
                position += 4;
                unknownFields.addField(tag, (int) value);
                return position;
            case 1: // fixed64
                value = readFixed64(data, position);
                position += 8;
                unknownFields.addField(tag, value);
                return position;
            case 2: // length-delimited
                position = readVarint32(data, position, helper);
                int size = helper.intValue;
                if (size < 0) {
                    // size is negative
                    throw ProtocolException.negativeSize();
                }
                // This size check uses data.length, not limit, unlike the one in skipUnknownField.
                if (size > data.length - position) {
                    // size is too large
                    throw ProtocolException.truncatedMessage();
                }
                // An empty body stores the shared ByteString2.EMPTY instead of calling copyFrom
                // with a zero length.
                if (size == 0) {
                    unknownFields.addField(tag, ByteString2.EMPTY);
                } else {
                    unknownFields.addField(tag,
                        ByteString2.copyFrom(data, position, size));
                }
                position += size;
                return position;
            case 3: // start group
                // Group members are gathered in their own TaggedMessage and attached to the parent
                // only after the end tag is found. An unterminated group therefore throws before
                // anything is added.
                final TaggedMessage subFields = TaggedMessage.newInstance();
                int endGroupTag = tag & ~7 | 4;
                int lastTag = 0;
                while (position < limit) {
                    position = readVarint32(data, position, helper);
                    lastTag = helper.intValue;
                    if (lastTag == endGroupTag) {
                        break;
                    }
                    position = parseUnknownField(lastTag, data, position, limit, subFields, helper);
                }
                if (position > limit || lastTag != endGroupTag) {
                    throw ProtocolException.unterminatedGroup();
                }
                unknownFields.addField(tag, subFields);
                return position;
            default:
                throw ProtocolException.invalidTag();
        }
    }

    public static int readFixed32(final byte[] data, final int pos) {
        // Little-endian: byte 0 is the least significant. Bytes 01 02 00 00 give 0x0201 = 513.
        // Masking with 0xFF stops a negative byte from sign-extending over the higher bits.
        return (data[pos] & 0xFF)
            | ((data[pos + 1] & 0xFF) << 8)
            | ((data[pos + 2] & 0xFF) << 16)
            | ((data[pos + 3] & 0xFF) << 24);
    }

    public static long readFixed64(final byte[] data, final int pos) {
        // Each byte is masked with 0xFFL so the shifts of 32 and above are done in long
        // arithmetic; an int shift would wrap the shift distance.
        return (data[pos] & 0xFFL)
            | ((data[pos + 1] & 0xFFL) << 8)
            | ((data[pos + 2] & 0xFFL) << 16)
            | ((data[pos + 3] & 0xFFL) << 24)
            | ((data[pos + 4] & 0xFFL) << 32)
            | ((data[pos + 5] & 0xFFL) << 40)
            | ((data[pos + 6] & 0xFFL) << 48)
            | ((data[pos + 7] & 0xFFL) << 56);
    }

    public static int readVarint32(final byte[] data, int position, DecodeState helper) {
        // Fast path: a non-negative byte has its continuation bit clear, so values 0 to 127 take
        // one byte and need no loop.
        int x = data[position++];
        if (x >= 0) {
            helper.intValue = x;
            return position;
        }
        return readVarint32Slow(x, data, position, helper);
    }

    public static int readVarint32Slow(
        int firstByte, final byte[] data, int position, DecodeState helper) {
        // Each byte contributes seven bits, lowest group first, and a byte with its top bit clear
        // ends the value. For bytes AC 02, firstByte is -84, x becomes 44, the next byte 2 is
        // non-negative, and intValue = 44 | 2 << 7 = 300.
        int x = firstByte & 0x7f;
        byte b = data[position++];
        if (b >= 0) {
            // A terminating byte is non-negative, so it can be ORed in without masking.
            helper.intValue = x | b << 7;
            return position;
        }
        x |= (b & 0x7f) << 7;
        b = data[position++];
        if (b >= 0) {
            helper.intValue = x | b << 14;
            return position;
        }
        x |= (b & 0x7f) << 14;
        b = data[position++];
        if (b >= 0) {
            helper.intValue = x | b << 21;
            return position;
        }
        x |= (b & 0x7f) << 21;
        b = data[position++];
        if (b >= 0) {
            helper.intValue = x | b << 28;
            return position;
        }
        // The fifth byte's low bits fill bits 28 to 31. Any higher bits it or later bytes carry
        // are lost, but position still moves past every continuation byte.
        x |= (b & 0x7f) << 28;
        // Discard upper 32 bits.
        while (data[position++] < 0) {
        }
        helper.intValue = x;
        return position;
    }

    public static int readVarint64(final byte[] data, int position, DecodeState helper) {
        // The first byte is sign-extended into a long. If it is non-negative, that is already the
        // value; otherwise the mask on the following step clears the extended bits.
        long result = data[position++];
        if (result >= 0) {
            helper.longValue = result;
            return position;
        }
        byte b = data[position++];
        result = result & 0x7f | (long) (b & 0x7f) << 7;
        int shift = 7;
        // Each further byte adds seven bits at the next shift until a byte has its top bit clear.
        // In a ten-byte varint the last byte lands at shift 63.
        while (b < 0) {
            b = data[position++];
            shift += 7;
            result |= (long) (b & 0x7f) << shift;
        }
        helper.longValue = result;
        return position;
    }

    /*
     * Helper methods for decoding packed primitive fields.
     */

    private static int packedLimit(final byte[] data, int position, final DecodeState helper)
        throws ProtocolException {
        // Uses the length the caller has just decoded into helper.intValue and turns it into an
        // absolute end position bounded by the array. For example, position 10 and size 8 give 18.
        final int size = helper.intValue;
        if (size < 0) {
            throw ProtocolException.negativeSize();
        }
        if (size > data.length - position) {
            throw ProtocolException.truncatedMessage();
        }
        return position + size;
    }

    public static int readPackedFixed32(
        final byte[] data,
        int position,
        final ProtobufList<?> list,
        final DecodeState helper)
        throws ProtocolException {
        // Casting to IntList means the caller must pass the list kind that matches the field.
        // Elements are read four bytes at a time. A length that is not a multiple of four makes
        // the last step overshoot bytesLimit, and the check after the loop reports that as a
        // truncated message: a length of 6 ends at +8.
        final IntList intList = (IntList) list;
        position = readVarint32(data, position, helper);
        final int bytesLimit = packedLimit(data, position, helper);
        while (position < bytesLimit) {
            intList.addInt(readFixed32(data, position));
            position += 4;
        }
        if (position != bytesLimit) {
            throw ProtocolException.truncatedMessage();
        }
        return position;
    }

    public static int readPackedFixed64(
        final byte[] data,
        int position,
        final ProtobufList<?> list,
        final DecodeState helper) throws ProtocolException {
        // Same walk as readPackedFixed32, eight bytes per element into a LongList.
        final LongList longList = (LongList) list;
        position = readVarint32(data, position, helper);
        final int bytesLimit = packedLimit(data, position, helper);
        while (position < bytesLimit) {
            longList.addLong(readFixed64(data, position));
            position += 8;
        }
        if (position != bytesLimit) {
            throw ProtocolException.truncatedMessage();
        }
        return position;
    }

    public static int readPackedFloats(
        final byte[] data,
        int position,
        final ProtobufList<?> list,
        final DecodeState helper) throws ProtocolException {
        // Same four-byte walk as readPackedFixed32, with each raw int reinterpreted as float bits
        // by Float.intBitsToFloat.
        final FloatList floatList = (FloatList) list;
        position = readVarint32(data, position, helper);
        final int bytesLimit = packedLimit(data, position, helper);
        while (position < bytesLimit) {
            floatList.addFloat(Float.intBitsToFloat(readFixed32(data, position)));
            position += 4;
        }
        if (position != bytesLimit) {
            throw ProtocolException.truncatedMessage();
        }
        return position;
    }

    public static int readPackedDoubles(
        final byte[] data,
        int position,
        final ProtobufList<?> list,
        final DecodeState helper) throws ProtocolException {
        // Eight-byte walk, with each raw long reinterpreted by Double.longBitsToDouble.
        final DoubleList doubleList = (DoubleList) list;
        position = readVarint32(data, position, helper);
        final int bytesLimit = packedLimit(data, position, helper);
        while (position < bytesLimit) {
            doubleList.addDouble(Double.longBitsToDouble(readFixed64(data, position)));
            position += 8;
        }
        if (position != bytesLimit) {
            throw ProtocolException.truncatedMessage();
        }
        return position;
    }

    public static int readPackedSInt32(
        final byte[] data,
        int position,
        final ProtobufList<?> list,
        final DecodeState helper) throws ProtocolException {
        final IntList intList = (IntList) list;
        position = readVarint32(data, position, helper);
        final int bytesLimit = packedLimit(data, position, helper);
        // Elements are varints of varying length. A varint that runs across bytesLimit leaves
        // position past it, which the check after the loop catches. Each value passes through
        // ZigZag.decodeZigZag32 before it is stored.
        while (position < bytesLimit) {
            position = readVarint32(data, position, helper);
            intList.addInt(ZigZag.decodeZigZag32(helper.intValue));
        }
        if (position != bytesLimit) {
            throw ProtocolException.truncatedMessage();
        }
        return position;
    }

    public static int readPackedSInt64(
        final byte[] data,
        int position,
        final ProtobufList<?> list,
        final DecodeState helper) throws ProtocolException {
        final LongList longList = (LongList) list;
        // The byte length of the packed body is read as a 32-bit varint, while each element is
        // read as a 64-bit varint.
        position = readVarint32(data, position, helper);
        final int bytesLimit = packedLimit(data, position, helper);
        while (position < bytesLimit) {
            position = readVarint64(data, position, helper);
            longList.addLong(ZigZag.decodeZigZag64(helper.longValue));
        }
        if (position != bytesLimit) {
            throw ProtocolException.truncatedMessage();
        }
        return position;
    }

    public static int readPackedVarint32(
        final byte[] data,
        int position,
        final ProtobufList<?> list,
        final DecodeState helper) throws ProtocolException {
        final IntList intList = (IntList) list;
        position = readVarint32(data, position, helper);
        final int bytesLimit = packedLimit(data, position, helper);
        while (position < bytesLimit) {
            // Stores the raw 32-bit varint value with no zigzag step.
            position = readVarint32(data, position, helper);
            intList.addInt(helper.intValue);
        }
        if (position != bytesLimit) {
            throw ProtocolException.truncatedMessage();
        }
        return position;
    }

    public static int readPackedVarint64(
        final byte[] data,
        int position,
        final ProtobufList<?> list,
        final DecodeState helper) throws ProtocolException {
        final LongList longList = (LongList) list;
        position = readVarint32(data, position, helper);
        final int bytesLimit = packedLimit(data, position, helper);
        while (position < bytesLimit) {
            // Stores the raw 64-bit varint value with no zigzag step.
            position = readVarint64(data, position, helper);
            longList.addLong(helper.longValue);
        }
        if (position != bytesLimit) {
            throw ProtocolException.truncatedMessage();
        }
        return position;
    }

    public static int readPackedBooleans(
        final byte[] data,
        int position,
        final ProtobufList<?> list,
        final DecodeState helper) throws ProtocolException {
        final BooleanList booleanList = (BooleanList) list;
        position = readVarint32(data, position, helper);
        final int bytesLimit = packedLimit(data, position, helper);
        while (position < bytesLimit) {
            // Each element is read as a 64-bit varint, and any non-zero value becomes true before
            // it is handed to setValue.
            position = readVarint64(data, position, helper);
            booleanList.setValue(helper.longValue != 0);
        }
        if (position != bytesLimit) {
            throw ProtocolException.truncatedMessage();
        }
        return position;
    }


    /*
     * Helper methods for decoding repeated primitive fields.
     */

    public static int readRepeatedInt32(
        int tag,
        final byte[] data,
        int position,
        final int endPosition,
        final ProtobufList<?> list,
        final DecodeState helper) {
        // Reads a non-packed repeated field whose first tag the caller has already consumed. After
        // each value it looks at the next tag and continues only while that tag equals tag.
        // nextTag holds the position after that tag, not the tag itself. On a mismatch the
        // returned position is still before the foreign tag, so the caller reads it again.
        final IntList intList = (IntList) list;
        position = readVarint32(data, position, helper);
        while (true) {
            intList.addInt(helper.intValue);
            // endPosition stops the lookahead at the end of the enclosing data, so no tag is read
            // past it.
            if (position >= endPosition) {
                return position;
            }
            final int nextTag = readVarint32(data, position, helper);
            if (tag != helper.intValue) {
                break;
            }
            position = readVarint32(data, nextTag, helper);
        }
        return position;
    }

    /*
     * Helper methods for decoding string fields.
     */

    public static int readValidatedString(
        final byte[] data,
        int position,
        final DecodeState helper)
        throws ProtocolException {
        // The length is checked against data.length. Text is produced by
        // Utf8.processor.decodeUtf8, and an empty body yields the literal "" without calling the
        // processor.
        position = readVarint32(data, position, helper);
        final int size = helper.intValue;
        if (size < 0) {
            // size is negative
            throw ProtocolException.negativeSize();
        }
        if (size > data.length - position) {
            // size is too large
            throw ProtocolException.truncatedMessage();
        }

        if (size == 0) {
            helper.objectValue = "";
            return position;
        } else {
            helper.objectValue = Utf8.processor.decodeUtf8(data, position, size);
            return position + size;
        }
    }

    /*
     * Helper methods for decoding repeated message or group fields.
     */

    public static int readRepeatedMessage(
        final MessageSchema<?> schema,
        int tag,
        final byte[] data,
        int position,
        final int endGroup,
        final ProtobufList<?> list,
        final DecodeState helper)
        throws ProtocolException {
        // The first element's tag has already been consumed. Each element is a length-delimited
        // message built by readMessage and taken from helper.objectValue, and the raw List cast
        // adds it without a type check. On a tag mismatch the method returns position, not
        // nextPosition, which leaves the foreign tag for the caller.
        position = readMessage(schema, data, position, endGroup, helper);
        while (true) {
            ((List) list).add(helper.objectValue);
            if (position >= endGroup) {
                return position;
            }

            final int nextPosition = readVarint32(data, position, helper);
            if (tag != helper.intValue) {
                return position;
            }
            position = readMessage(schema, data, nextPosition, endGroup, helper);
        }
    }

    public static int readGroup(
        final MessageSchema schema,
        final byte[] data,
        int position,
        final int limit,
        int endGroupTag,
        final DecodeState helper)
        throws ProtocolException {
        // A group has no length prefix. mergeFrom consumes fields up to endGroupTag within limit,
        // and its returned position becomes the result. The instance is made immutable before it
        // is published in helper.objectValue.
        GroupSchema groupSchema = (GroupSchema) schema;
        final Object group = groupSchema.newInstance();
        position =
            groupSchema.mergeFrom(
                group,
                data,
                position,
                limit,
                endGroupTag,
                helper);
        groupSchema.makeImmutable(group);
        helper.objectValue = group;
        return position;
    }

    public static int readMessage(
        final MessageSchema schema,
        final byte[] data,
        int position,
        int limit,
        final DecodeState helper) throws ProtocolException {
        // The one-byte varint fast path is inlined here. Longer prefixes go to readVarint32Slow
        // along with the already-read first byte. For a prefix byte 5 at position 10 with limit
        // 20, the body spans 11 to 16 and 16 is returned.
        int length = data[position++];
        if (length < 0) {
            position = readVarint32Slow(length, data, position, helper);
            length = helper.intValue;
        }
        if (length < 0 || length > limit - position) {
            throw ProtocolException.truncatedMessage();
        }
        final Object message = schema.newInstance();
        final int end = position + length;
        // mergeFrom's returned position is not used. Returning end makes the caller always resume
        // right after the declared length.
        schema.mergeFrom(message, data, position, end, helper);
        schema.makeImmutable(message);
        helper.objectValue = message;
        return end;
    }


    /*
     * Helper methods for decoding bytes fields.
     */

    public static int readBytes(
        final byte[] data,
        int position,
        final DecodeState helper) throws ProtocolException {
        // Same length checks as readValidatedString. A non-empty body is handed to
        // ByteString2.copyFrom over the range position to position + size.
        position = readVarint32(data, position, helper);
        final int size = helper.intValue;
        if (size < 0) {
            // size is negative
            throw ProtocolException.negativeSize();
        }
        if (size > data.length - position) {
            // size is too large
            throw ProtocolException.truncatedMessage();
        }

        if (size == 0) {
            helper.objectValue = ByteString2.EMPTY;
            return position;
        } else {
            helper.objectValue = ByteString2.copyFrom(data, position, size);
            return position + size;
        }
    }

    /*
     * Helper methods for decoding string fields.
     */

    public static int readString(
        final byte[] data,
        int position,
        final DecodeState helper) throws ProtocolException {
        // Unlike readValidatedString, the text is built with the String constructor and
        // Charsets.UTF_8 rather than with Utf8.processor.
        position = readVarint32(data, position, helper);
        final int size = helper.intValue;
        if (size < 0) {
            // size is negative
            throw ProtocolException.negativeSize();
        }
        if (size > data.length - position) {
            // size is too large
            throw ProtocolException.truncatedMessage();
        }

        if (size == 0) {
            helper.objectValue = "";
            return position;
        } else {
            final String s = new String(data, position, size, Charsets.UTF_8);
            helper.objectValue = s;
            return position + size;
        }
    }
}
