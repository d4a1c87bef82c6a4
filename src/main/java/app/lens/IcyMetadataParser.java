/*
 * Decodes a metadata buffer into text, trying UTF-8 first and Latin-1 second, then scans the text
 * for key='value'; pairs and keeps the stream title and stream URL. The raw bytes go into the
 * result on both return paths, so the caller still gets them when neither charset decodes the
 * buffer or no known key appears.
 */
package app.lens;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parses stream title and URL metadata from a buffer. */
public final class IcyMetadataParser implements SessionFactory {

  public static final Pattern METADATA_PATTERN =
      Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

  public final CharsetDecoder utf8Decoder;
  public final CharsetDecoder latin1Decoder;

  public IcyMetadataParser() {
    utf8Decoder = Charset.forName("UTF-8").newDecoder();
    latin1Decoder = Charset.forName("ISO-8859-1").newDecoder();
  }

  @Override
  public com.belrorix.camerakit.internal.ca_2 createSession(TimedCounter data) {
    ByteBuffer buffer = data.buffer;
    buffer.getClass(); // Check for null.
    String rawMetadata;
    try {
      rawMetadata = utf8Decoder.decode(buffer).toString();
    } catch (CharacterCodingException e) {
      rawMetadata = null;
    } finally {
      utf8Decoder.reset();
      // The rewind sits in finally so the position returns to zero after both success and failure,
      // letting the next decode and the byte copy start from the beginning.
      buffer.rewind();
    }
    if (rawMetadata == null) {
      try {
        rawMetadata = latin1Decoder.decode(buffer).toString();
      } catch (CharacterCodingException e) {
        rawMetadata = null;
      } finally {
        latin1Decoder.reset();
        buffer.rewind();
      }
    }

    // The earlier rewinds leave the position at zero, so this copies the whole buffer up to its
    // limit.
    byte[] rawMetadataBuffer = new byte[buffer.limit()];
    buffer.get(rawMetadataBuffer);

    if (rawMetadata == null) {
      return new com.belrorix.camerakit.internal.ca_2(new com.belrorix.camerakit.internal.qa_2(rawMetadataBuffer, /* title= */ null, /* url= */ null));
    }

    String title = null;
    String url = null;
    Matcher matcher = METADATA_PATTERN.matcher(rawMetadata);
    // Each search resumes where the last match ended; for example, streamtitle='A';streamurl='B';
    // yields the two pairs in order, and a later repeated key overwrites the earlier value.
    for (int positionIndex = 0; matcher.find(positionIndex); positionIndex = matcher.end()) {
      String key = com.belrorix.camerakit.internal.b_2.D(matcher.group(1));
      String value = matcher.group(2);
      switch (key) {
        case "streamtitle":
          title = value;
          break;
        case "streamurl":
          url = value;
          break;
        default:
          break;
      }
    }
    return new com.belrorix.camerakit.internal.ca_2(new com.belrorix.camerakit.internal.qa_2(rawMetadataBuffer, title, url));
  }
}
