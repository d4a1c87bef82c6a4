package app.lens;

import java.io.InputStream;

public interface StreamSupplier {

  InputStream next();

}
