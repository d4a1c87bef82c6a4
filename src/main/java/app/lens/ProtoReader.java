package app.lens;

import com.belrorix.camerakit.internal.jv;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ProtoReader {
    void readBool(List<Boolean> list) throws IOException;

    boolean readBool() throws IOException;

    jv readBytes() throws IOException;

    void readBytes(List<jv> list) throws IOException;

    void readDouble(List<Double> list) throws IOException;

    double readDouble() throws IOException;

    void readEnum(List<Integer> list) throws IOException;

    int readEnum() throws IOException;

    void readFixed32(List<Integer> list) throws IOException;

    int readFixed32() throws IOException;

    void readFixed64(List<Long> list) throws IOException;

    long readFixed64() throws IOException;

    void readFloat(List<Float> list) throws IOException;

    float readFloat() throws IOException;

    <K, V> void readMap(Map<K, V> map, MapEntryMetadata<K, V> mapEntryMetadata, ExtensionLookup extensionRegistry) throws IOException;

    @Deprecated
    <T> void readGroupList(List<T> list, MessageReadSchema<T> mergeTarget, ExtensionLookup extensionRegistry) throws IOException;

    @Deprecated
    <T> T readGroup(MessageReadSchema<T> mergeTarget, ExtensionLookup extensionRegistry) throws IOException;

    void readInt32(List<Integer> list) throws IOException;

    int readInt32() throws IOException;

    void readInt64(List<Long> list) throws IOException;

    long readInt64() throws IOException;

    <T> void readMessageList(List<T> list, MessageReadSchema<T> mergeTarget, ExtensionLookup extensionRegistry) throws IOException;

    <T> T readMessage(MessageReadSchema<T> mergeTarget, ExtensionLookup extensionRegistry) throws IOException;

    void readSFixed32(List<Integer> list) throws IOException;

    int readSFixed32() throws IOException;

    void readSFixed64(List<Long> list) throws IOException;

    long readSFixed64() throws IOException;

    void readSInt32(List<Integer> list) throws IOException;

    int readSInt32() throws IOException;

    void readSInt64(List<Long> list) throws IOException;

    long readSInt64() throws IOException;

    void readStringListRequireUtf8(List<String> list) throws IOException;

    void readStringList(List<String> list) throws IOException;

    String readString() throws IOException;

    String readStringRequireUtf8() throws IOException;

    int readTag() throws IOException;

    void readUInt32(List<Integer> list) throws IOException;

    int readUInt32() throws IOException;

    void readUInt64(List<Long> list) throws IOException;

    long readUInt64() throws IOException;

    int getTag();
}
