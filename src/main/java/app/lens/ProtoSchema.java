package app.lens;

import java.io.IOException;

public interface ProtoSchema<T> {
   T newInstance();

   void mergeFrom(T target, T source);

   boolean isInitialized(T message);

   int getSerializedSize(T message);

   void makeImmutable(T message);

   int getHashCode(T message);

   void writeTo(T message, Marker4 writer) throws IOException;

   boolean isEqual(T first, T second);

   void mergeFromBytes(T target, byte[] data, int offset, int limit, k96 registers) throws com.belrorix.camerakit.internal.xw;

   void mergeFromReader(T target, bl0 reader, i97 extensionRegistry) throws IOException;
}
