package app.lens;

import com.belrorix.camerakit.internal.jv;
import com.belrorix.camerakit.internal.pz;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

public final class ExtensionSet<T extends Ranked<T>> {

    public final ArrayBackedMap<T, Object> fields;
    public boolean hasLazyValues;
    public boolean isImmutable;

    public ExtensionSet() {
        this.fields = ArrayBackedMap.create(16);
    }

    public ExtensionSet(ArrayBackedMap<T, Object> smartArrayMap) {
        this.fields = smartArrayMap;
        makeImmutable();
    }

    public void makeImmutable() {
        if(this.hasLazyValues) {
            return;
        }

        ArrayBackedMap<T, Object> field = (FieldArrayMap) this.fields;
        if(!field.immutable) {
            for(int i = 0; i < field.entryList.size(); ++i) {
                Map.Entry<T, Object> entry = field.entryAt(i);
                if(entry.getKey().isReady()) {
                    entry.setValue(Collections.unmodifiableList((List<?>)entry.getValue()));
                }
            }


            for(Map.Entry<T, Object> entry : field.overflowEntrySet()) {
                if(entry.getKey().isReady()) {
                    entry.setValue(Collections.unmodifiableList((List<?>)entry.getValue()));
                }
            }
        }

        if(!field.immutable) {
            field.overflowEntries = field.overflowEntries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(field.overflowEntries);
            field.overflowEntriesDescending = field.overflowEntriesDescending.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(field.overflowEntriesDescending);
            field.immutable = true;
        }

        this.hasLazyValues = true;
    }

    @Override
    public Object clone() {
        ExtensionSet result = new ExtensionSet();
        for(int i = 0; i < this.fields.entryList.size(); ++i) {
            Map.Entry<T, Object> entry = this.fields.entryAt(i);
            result.setField(entry.getKey(), entry.getValue());
        }

        for(Object entry1 : this.fields.overflowEntrySet()) {
            Map.Entry<T, Object> entry2 = (Map.Entry<T, Object>)entry1;
            result.setField(entry2.getKey(), entry2.getValue());
        }

        result.isImmutable = this.isImmutable;
        return result;
    }

    public final void verifyType(pz type, Object value) {
        Charset charset = ProtoInternal.CHARSET;
        Objects.requireNonNull(value);

        boolean isValidType = false;
        switch(type.a().ordinal()) {
        case 0:
            isValidType = value instanceof Integer;
            break;
        case 1:
            isValidType = value instanceof Long;
            break;
        case 2:
            isValidType = value instanceof Float;
            break;
        case 3:
            isValidType = value instanceof Double;
            break;
        case 4:
            isValidType = value instanceof Boolean;
            break;
        case 5:
            isValidType = value instanceof String;
            break;
        case 6:
            isValidType = value instanceof jv || value instanceof byte[];
            break;
        case 7:
            isValidType = value instanceof Integer || value instanceof NumberedEnum;
            break;
        case 8:
            isValidType = value instanceof EventMarker;
            break;
        default:
        }

        if(!isValidType) {
            throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
        }
    }

    public void setField(T descriptor, Object value) {
        if(descriptor.isReady()) {
            if(!(value instanceof List)) {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }

            ArrayList newList = new ArrayList();
            newList.addAll((List)value);
            for(Object element: newList) {
                this.verifyType(descriptor.getPriority(), element);
            }

            value = newList;
        }
        else {
            this.verifyType(descriptor.getPriority(), value);
        }

        this.fields.put(descriptor, value);
    }

    public static int computeFieldSize(pz fieldType, Object value) {
        int tagSize;
        byte[] byteStringValue;
        switch(fieldType.ordinal()) {
        case 0:
            ((Double)value).doubleValue();
            Logger logger = CodedOutput.LOGGER;
            return 8;
        case 1:
            ((Float)value).floatValue();
            Logger logger1 = CodedOutput.LOGGER;
            return 4;
        case 2:
            Long integerValue = (Long)value;
            return CodedOutput.uInt64Size(integerValue);
        case 3:
            Long tempLongValue = (Long)value;
            return CodedOutput.uInt64Size(tempLongValue);
        case 4:
            Integer tempIntValue = (Integer)value;
            return CodedOutput.int32Size(tempIntValue);
        case 5:
            ((Long)value).longValue();
            Logger logger2 = CodedOutput.LOGGER;
            return 8;
        case 6:
            ((Integer)value).intValue();
            Logger logger3 = CodedOutput.LOGGER;
            return 4;
        case 7:
            ((Boolean)value).booleanValue();
            Logger logger4 = CodedOutput.LOGGER;
            return 1;
        case 8:
            if(value instanceof jv) {
                return CodedOutput.bytesSize((jv)value);
            }
            else {
                String stringValue = (String)value;
                return CodedOutput.stringSize(stringValue);
            }
        case 9:
            EventMarker msg = (EventMarker)value;
            Logger logger5 = CodedOutput.LOGGER;
            return ((GeneratedMessageLite)msg).s();
        case 10:
            EventMarker embeddedMessageValue = (EventMarker)value;
            Logger logger6 = CodedOutput.LOGGER;
            tagSize = ((GeneratedMessageLite)embeddedMessageValue).s();
            return CodedOutput.uInt32Size(tagSize) + tagSize;
        case 11:
            if(value instanceof jv) {
                return CodedOutput.bytesSize((jv)value);
            }
            byteStringValue = (byte[])value;
            Logger logger7 = CodedOutput.LOGGER;
            tagSize = byteStringValue.length;
            return CodedOutput.uInt32Size(tagSize) + tagSize;
        case 12:
            Integer tempIntValue6 = (Integer)value;
            return CodedOutput.uInt32Size(tempIntValue6);
        case 13:
            Integer enumValue = value instanceof NumberedEnum ? Integer.valueOf(((NumberedEnum)value).number()) : ((Integer)value);
            return CodedOutput.int32Size(enumValue);
        case 14:
            ((Integer)value).intValue();
            Logger logger8 = CodedOutput.LOGGER;
            return 4;
        case 15:
            ((Long)value).longValue();
            Logger logger9 = CodedOutput.LOGGER;
            return 8;
        case 16:
            Integer presetIntValue = (Integer)value;
            int afterIntValue = CodedOutput.encodeZigZag32(presetIntValue);
            return CodedOutput.uInt32Size(afterIntValue);
        case 17:
            Long presetLongValue = (Long)value;
            long afterLongValue = CodedOutput.encodeZigZag64(presetLongValue);
            return CodedOutput.uInt64Size(afterLongValue);
        }
        throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
    }

    public static int computeTagSize(pz fieldType, int number, Object value) {
        int tagSize = CodedOutput.tagSize(number);
        if(fieldType == pz.GROUP) {
            tagSize = tagSize * 2;
        }

        int fieldSize = computeFieldSize(fieldType, value);
        return tagSize + fieldSize;
    }

    static {
        new ExtensionSet<>(ArrayBackedMap.create(0)).makeImmutable();
    }

    public static void writeField(CodedOutput output, pz fieldType, int number, Object value) throws IOException {
        if(fieldType == pz.GROUP) {
            EventMarker msg = (EventMarker)value;
            output.writeTag(number, 3);
            ((GeneratedMessageLite)msg).l(output);
            output.writeTag(number, 4);
        }
        else {
            output.writeTag(number, fieldType.c());
            switch(fieldType.ordinal()) {
            case 0:
                long rawDouble = Double.doubleToRawLongBits((Double)value);
                output.writeFixed64(rawDouble);
                return;
            case 1:
                int rawFloat = Float.floatToRawIntBits((Float)value);
                output.writeFixed32(rawFloat);
                return;
            case 2:
                Long int64Value = (Long)value;
                output.writeUInt64(int64Value);
                return;
            case 3:
                Long uint64Value = (Long)value;
                output.writeUInt64(uint64Value);
                return;
            case 4:
                Integer int32Value = (Integer)value;
                output.writeInt32(int32Value);
                return;
            case 5:
                Long fixed64Value = (Long)value;
                output.writeFixed64(fixed64Value);
                return;
            case 6:
                Integer fixed32Value = (Integer)value;
                output.writeFixed32(fixed32Value);
                return;
            case 7:
                Boolean boolValue = (Boolean)value;
                output.writeByte((byte) (boolValue.booleanValue() ? 1 : 0));
                return;
            case 8:
                if(value instanceof jv) {
                    output.writeBytes((jv)value);
                    return;
                }

                output.writeString((String)value);
                return;
            case 9:
                EventMarker groupValue = (EventMarker)value;
                ((GeneratedMessageLite)groupValue).l(output);
                return;

            case 10:
                EventMarker msgValue = (EventMarker)value;
                output.writeMessage(msgValue);
                return;

            case 11:
                if(value instanceof jv) {
                    output.writeBytes((jv)value);
                    return;
                }

                byte[] byteArray = (byte[])value;
                output.writeRaw(byteArray, 0, byteArray.length);
                return;

            case 12:
                Integer uint32Value = (Integer)value;
                output.writeUInt32(uint32Value);
                return;

            case 13:
                Integer realEnumId = value instanceof NumberedEnum ? ((NumberedEnum)value).number() : ((Integer)value);
                output.writeInt32(realEnumId);
                return;

            case 14:
                Integer sFixed32IntValue = (Integer)value;
                output.writeFixed32(sFixed32IntValue);
                return;

            case 15:
                Long sFixed64LongValue = (Long)value;
                output.writeFixed64(sFixed64LongValue);
                return;

            case 16:
                Integer sint32IntValue = (Integer)value;
                int finalInt32 = CodedOutput.encodeZigZag32(sint32IntValue);
                output.writeUInt32(finalInt32);
                return;

            case 17:
                Long sint64LongValue = (Long)value;
                long finalInt64 = CodedOutput.encodeZigZag64(sint64LongValue);
                output.writeUInt64(finalInt64);
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof ExtensionSet)) {
            return false;
        }
        ExtensionSet another = (ExtensionSet<?>)object;
        return this.fields.equals(another.fields);
    }

    @Override
    public int hashCode() {
        return this.fields.hashCode();
    }
}
