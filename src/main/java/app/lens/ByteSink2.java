package app.lens;

import java.nio.charset.Charset;

public interface ByteSink2 {
    ByteArrayKey finish();

    ByteSink2 writeByte(byte value);

    ByteSink2 writeBytes(byte[] bytes, int offset, int length);

    ByteSink2 writeString(CharSequence text, Charset charset);
}
