package app.lens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParsedUrl {

  public final String host;
  public final int port;
  public final List<String> pathSegments;
  public final String url;

  public static String decode(String encoded, boolean plusIsSpace) {
    return percentDecode(encoded, 0, encoded.length(), plusIsSpace);
  }

  public static String percentDecode(String encoded, int pos, int limit, boolean plusIsSpace) {
    for (int i = pos; i < limit; i++) {
      char c = encoded.charAt(i);
      if (c == '%' || (c == '+' && plusIsSpace)) {
        // Slow path: the character at i requires decoding!
        DecodeBuffer out = new DecodeBuffer();
        out.writeUtf8(encoded, pos, i);
        percentDecode(out, encoded, i, limit, plusIsSpace);
        return out.readUtf8();
      }
    }

    // Fast path: no characters in [pos..limit) required decoding.
    return encoded.substring(pos, limit);
  }

  private static void percentDecode(DecodeBuffer out, String encoded, int pos, int limit,
      boolean plusIsSpace) {
    int codePoint;
    for (int i = pos; i < limit; i += Character.charCount(codePoint)) {
      codePoint = encoded.codePointAt(i);
      if (codePoint == '%' && i + 2 < limit) {
        int d1 = hexDigit(encoded.charAt(i + 1));
        int d2 = hexDigit(encoded.charAt(i + 2));
        if (d1 != -1 && d2 != -1) {
          out.writeByte((d1 << 4) + d2);
          i += 2;
          continue;
        }
      } else if (codePoint == '+' && plusIsSpace) {
        out.writeByte(' ');
        continue;
      }
      out.writeUtf8CodePoint(codePoint);
    }
  }

  public final List<String> percentDecodeAll(List<String> list, boolean plusIsSpace) {
    List<String> result = new ArrayList<>(list.size());
    for (String part : list) {
      result.add(part != null ? percentDecode(part, 0, part.length(), plusIsSpace) : null);
    }
    return Collections.unmodifiableList(result);
  }

  public ParsedUrl(UrlBuilder builder) {
    final String scheme = builder.scheme;
    final String username = decode("", false);
    final String password = decode("", false);
    final String host = builder.host;
    final int port = builder.getPort();
    final List<String> pathSegments = percentDecodeAll(builder.pathSegments, false);

    this.host = host;
    this.port = port;
    this.pathSegments = pathSegments;

    this.url = builder.toString();
  }

  public static int hexDigit(char c) {
    if (c >= '0' && c <= '9') return c - '0';
    if (c >= 'a' && c <= 'f') return c - 'a' + 10;
    if (c >= 'A' && c <= 'F') return c - 'A' + 10;
    return -1;
  }

  /** Returns 80 if {@code scheme.equals("http")}, 443 if {@code scheme.equals("https")} and -1 otherwise. */
  public static int defaultPort(String scheme) {
    if (scheme.equals("http")) {
      return 80;
    } else if (scheme.equals("https")) {
      return 443;
    } else {
      return -1;
    }
  }

  @Override public boolean equals(Object o) {
    return o instanceof ParsedUrl && ((ParsedUrl) o).url.equals(url);
  }

  @Override public int hashCode() {
    return url.hashCode();
  }

  @Override public String toString() {
    return url;
  }
}
