package app.lens;

import com.belrorix.camerakit.internal.jv;
import com.belrorix.camerakit.internal.sz;
import com.belrorix.camerakit.internal.xw;

import java.io.IOException;
import java.util.Arrays;

/**
 * Stores fields in parallel tags and values arrays; only the first count entries are live. Each
 * tag packs field number and wire type, so tag 26 is field 3, type 2.
 */
public final class TaggedMessage {

  /**
   * Shared empty instance; it is immutable, so addField on it throws.
   */
  public static final TaggedMessage DEFAULT_INSTANCE = new TaggedMessage(0, new int[0], new Object[0], false);

  public int count;

  public int[] tags;

  public Object[] values;

  /**
   * -1 means not computed yet; the first countBytes call stores its total here.
   */
  public int memoizedSize = -1;

  /** Is this instance mutable? */
  public boolean mutable;

  /**
   * Returns the byte total that writeTo emits for the live fields.
   */
  public int countBytes() {
    int bytes = memoizedSize;
    if (bytes != -1) {
      return bytes;
    }
    bytes = 0;
    for (int i = 0; i < count; i++) {
      int fieldNumber = tags[i];
      int tagTypeBits = WireTags.tagTypeBits;
      int tagFieldNumber = fieldNumber >>> 3;
      int tagType = fieldNumber & 7;
      int size;
      // Wire types 4, 6 and 7 fall to default and throw.
      switch (tagType) {
        case 0:
          size = CodedOutput.computeUInt64Size(tagFieldNumber, (Long) values[i]);
          break;
        case 1:
          size = CodedOutput.computeFixed64Size(tagFieldNumber, (Long) values[i]);
          break;
        case 2:
          size = CodedOutput.computeBytesSize(tagFieldNumber, (jv) values[i]);
          break;
        case 3:
          // A group is framed by a start tag and an end tag.
          size = CodedOutput.computeTagSize(tagFieldNumber) * 2
              + ((TaggedMessage) values[i]).countBytes();
          break;
        case 5:
          size = CodedOutput.computeFixed32Size(tagFieldNumber, (Integer) values[i]);
          break;
        default:
          throw new IllegalStateException(xw.d());
      }
      bytes += size;
    }
    memoizedSize = bytes;
    return bytes;
  }


  /**
   * fieldNumber is the packed tag, not the bare field number; the writer must be a StreamWriter.
   */
  public static void putField(int fieldNumber, Object object, Marker4 writer) throws IOException {
    int tagTypeBits = WireTags.tagTypeBits;
    int tagFieldNumber = fieldNumber >>> 3;
    int tagType = fieldNumber & 7;
    switch (tagType) {
      case 0:
        ((StreamWriter) writer).output.writeUInt64(tagFieldNumber, (Long) object);
        break;
      case 1:
        ((StreamWriter) writer).output.writeFixed64(tagFieldNumber, (Long) object);
        break;
      case 2:
        ((StreamWriter) writer).output.writeBytes(tagFieldNumber, (jv) object);
        break;
      case 3: {
        StreamWriter streamWriter = (StreamWriter) writer;
        sz order = sz.ASCENDING;
        // The start tag uses wire type 3 and the end tag uses 4, with the nested fields written in
        // between.
        streamWriter.output.writeTag(tagFieldNumber, 3);
        ((TaggedMessage) object).writeTo(writer);
        streamWriter.output.writeTag(tagFieldNumber, 4);
        break;
      }
      case 5:
        ((StreamWriter) writer).output.writeFixed32(tagFieldNumber, (Integer) object);
        break;
      default:
        throw new RuntimeException(xw.d());
    }
  }
  
  public void writeTo(final Marker4 writer) throws IOException {
    // An empty message writes nothing.
    if (count == 0) {
      return;
    }

    ((StreamWriter) writer).getClass();
    sz order = sz.ASCENDING;
    for (int i = 0; i < count; i++) {
      putField(tags[i], values[i], writer);
    }
  }

  /**
   * Records a field with the given tag and value.
   *
   * @param fieldNumber The tag of the field.
   * @param value The value of the field.
   */
  public void addField(int fieldNumber, Object value) {
    // Immutable instances, including DEFAULT_INSTANCE, reject additions.
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
    if (count == tags.length) {
      // Grows by 8 while small, otherwise by half: count 4 grows to 6 slots, and count 16 grows to
      // 24.
      int increment = count < 4 ? 8 : count >> 1;
      tags = Arrays.copyOf(tags, count + increment);
      values = Arrays.copyOf(values, count + increment);
    }
    tags[count] = fieldNumber;
    values[count] = value;
    count++;
  }

  /**
   * Compares only live entries, in order, so the same fields added in another order are unequal;
   * spare capacity is ignored.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj == null || !(obj instanceof TaggedMessage)) {
      return false;
    }

    TaggedMessage other = (TaggedMessage) obj;
    if (count != other.count) {
      return false;
    }
    boolean tagsMatches = true;
    filter:
    for (int i = 0; i < count; i++) {
      if (tags[i] != other.tags[i]) {
        tagsMatches = false;
        break filter;
      }
    }
    if (!tagsMatches) {
      return false;
    }
    boolean valuesMatches = true;
    filter:
    for (int i = 0; i < count; i++) {
      // A null stored value throws NullPointerException here.
      if (!values[i].equals(other.values[i])) {
        valuesMatches = false;
        break filter;
      }
    }
    return valuesMatches;
  }

  /**
   * Matches equals: it hashes count, then the live tags, then the live values.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + count;
    {
      int hashCode = 17;
      for (int i = 0; i < count; i++) {
        hashCode = 31 * hashCode + tags[i];
      }
      result = 31 * result + hashCode;
    }
    {
      int hashCode = 17;
      for (int i = 0; i < count; i++) {
        hashCode = 31 * hashCode + values[i].hashCode();
      }
      result = 31 * result + hashCode;
    }
    return result;
  }
  
  public TaggedMessage(int count, int[] tags, Object[] values, boolean isMutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable =  isMutable;
  }
  
  public static TaggedMessage newMutableInstance() {
    return new TaggedMessage(0, new int[8], new Object[8], true);
  }

}
