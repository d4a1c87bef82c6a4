package app.lens;

/**
 * Packs a field number and a wire type into a tag.
 */
public abstract class WireTags {
  public static final int START_GROUP_TAG = makeTag(1, 3);

  static {
    makeTag(1, 4);
    makeTag(2, 0);
    makeTag(3, 2);
  }

  public static int makeTag(final int fieldNumber, final int wireType) {
    return (fieldNumber << 3) | wireType;
  }
}
