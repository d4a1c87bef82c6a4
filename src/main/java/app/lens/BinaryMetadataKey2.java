package app.lens;

public class BinaryMetadataKey2<T> extends HeaderKey<T> {
   public final Codec<T> marshaller;

   public BinaryMetadataKey2(String name, boolean strict, Codec<T> marshaller) {
      super(name, strict, marshaller, null);
      Preconditions3.checkArgument(name.endsWith("-bin") ^ true, "ASCII header is named %s.  Only binary headers may end with %s", name, "-bin");
      this.marshaller = Preconditions3.checkNotNull(marshaller, "marshaller");
   }

   @Override
   public byte[] getBytes(T value) {
      return this.marshaller.encode(value).getBytes(HeaderCharsets.US_ASCII);
   }

   @Override
   public T parseBytes(byte[] bytes) {
      return this.marshaller.decode(new String(bytes, HeaderCharsets.US_ASCII));
   }
}
