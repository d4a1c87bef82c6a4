/*
 * Immutable description of a data request: URI, numeric HTTP method, byte positions, length, key,
 * flags and headers. The constructor checks the numeric ranges and copies the headers into an
 * unmodifiable map. toString renders the method through httpMethodName.
 */
package app.lens;

import android.net.Uri;

import com.belrorix.camerakit.internal.Checks;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec2 {
  public final long absolutePosition;
  public final byte[] body;
  public final int flags;
  public final int httpMethod;
  public final Map<String, String> httpRequestHeaders;
  public final String key;
  public final long length;
  public final long position;
  public final Uri uri;

  /**
   * Codes 1, 2 and 3 map to GET, POST and HEAD. Any other code throws AssertionError, so a spec
   * built with such a code also fails in toString.
   */
  public static String httpMethodName(int i) {
    if ((i != 1)) {
      if ((i != 2)) {
        if ((i == 3)) {
          return "HEAD";
        } else {
          throw new AssertionError(Integer.valueOf(i));
        }
      } else {
        return "POST";
      }
    } else {
      return "GET";
    }
  }

  public DataSpec2(
      Uri uri,
      int httpMethod,
      byte[] body,
      long position,
      long absolutePosition,
      long length,
      String key,
      int flags,
      Map<String, String> httpRequestHeaders) {
    Checks.checkArgument((position >= 0));
    Checks.checkArgument((absolutePosition >= 0));
    // Zero and other negative lengths are rejected; -1 is the only non-positive length accepted.
    Checks.checkArgument(((length > 0) || (length == (long) -1)));
    this.uri = uri;
    this.httpMethod = httpMethod;
    // The given body is not retained.
    this.body = null;
    this.position = position;
    this.absolutePosition = absolutePosition;
    this.length = length;
    this.key = key;
    this.flags = flags;
    // Copying first means later changes to the caller's map do not reach this spec; a null map
    // throws NullPointerException here.
    this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap<>(httpRequestHeaders));
  }

  /**
   * The body is ignored, so the result is always 1.
   */
  public static int getFlags(byte[] body) {
    return 1;
  }

  @Override
  public String toString() {
    // body is always null, so this part always prints "null".
    return "DataSpec[" + httpMethodName(this.httpMethod) + " " + this.uri + ", " + Arrays.toString(this.body) + ", "
        + this.position + ", " + this.absolutePosition + ", " + this.length + ", " + this.key + ", " + this.flags
        + "]";
  }
}
