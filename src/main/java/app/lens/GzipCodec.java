package app.lens;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipCodec implements CompressionCodec {
    @Override
    public String getName() {
        return "gzip";
    }

    @Override
    public OutputStream wrap(OutputStream outputStream) throws IOException {
        return new GZIPOutputStream(outputStream);
    }

    @Override
    public InputStream wrapStream(InputStream inputStream) throws IOException {
        return new GZIPInputStream(inputStream);
    }
}
