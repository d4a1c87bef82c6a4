/*
 * Any IOException is swallowed after the owning cache editor is marked as having errors, so
 * callers learn of failures from the editor rather than from exceptions.
 */
package app.lens;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Forwards to the wrapped stream and flags the editor on an IOException instead of throwing.
 */
public class SafeOutputStream extends FilterOutputStream {

  public final CacheEditor owner;

  public SafeOutputStream(CacheEditor owner, OutputStream out) {
    super(out);
    this.owner = owner;
  }

  @Override
  public void close() {
    try {
      out.close();
    } catch (IOException e) {
      CacheEditor.setHasErrors(owner, true);
    }
  }

  @Override
  public void flush() {
    try {
      out.flush();
    } catch (IOException e) {
      CacheEditor.setHasErrors(owner, true);
    }
  }

  @Override
  public void write(int oneByte) {
    try {
      out.write(oneByte);
    } catch (IOException e) {
      CacheEditor.setHasErrors(owner, true);
    }
  }

  /**
   * FilterOutputStream's own array write loops byte by byte; this override hands the whole range
   * to the wrapped stream in one call.
   */
  @Override
  public void write(byte[] buffer, int offset, int length) {
    try {
      out.write(buffer, offset, length);
    } catch (IOException e) {
      CacheEditor.setHasErrors(owner, true);
    }
  }
}
