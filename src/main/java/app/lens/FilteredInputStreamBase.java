/*
 * FilterInputStream base built with no underlying stream; subclasses must assign the inherited in
 * field before reading.
 */
package app.lens;

import java.io.FilterInputStream;

public abstract class FilteredInputStreamBase extends FilterInputStream {

  protected FilteredInputStreamBase() {
    super(null);
  }
}
