package app.lens;

import com.belrorix.camerakit.internal.InvalidEncodingException;

public abstract class AbstractCodec {
   public abstract int encodeInt(int state, byte[] bytes, int index, int limit);

   public abstract int encodeChars(CharSequence chars, byte[] bytes, int offset, int length);

   public abstract String decodeString(byte[] bytes, int index, int size) throws InvalidEncodingException;
}
