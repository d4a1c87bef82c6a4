package app.lens;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamEncoder {

    String getName();

    OutputStream wrap(OutputStream out) throws IOException;
}
