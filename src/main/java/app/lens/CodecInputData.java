/*
 * Immutable key pairing a non-null Codec with an int index, compared by value in both fields.
 */
package app.lens;

public final class CodecInputData {
  public final Codec codec;
  public final int index;

  public CodecInputData(Codec codec, int index) {
    Preconditions6.checkNotNullParameter(codec, "codec");
    this.codec = codec;
    this.index = index;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof CodecInputData) {
        CodecInputData that = (CodecInputData)other;
        // Equal only when the codecs match by areEqual and the indices match; an identical
        // reference already returned true.
        if (Preconditions6.areEqual(this.codec, that.codec) && this.index == that.index) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    Codec codec = this.codec;
    // The codec hash is multiplied by 31 and the index added; a codec hashing to 7 with index 2
    // gives 7 * 31 + 2 = 219.
    int result = (codec != null ? codec.hashCode() : 0) * 31;
    return result + this.index;
  }

  @Override
  public String toString() {
    return "CodecInputData(codec=" + this.codec + ", index=" + this.index + ")";
  }
}
