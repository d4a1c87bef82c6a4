/*
 * Passes -9223372036854775807 to its base, converts every value to 0, and reports -1 as current.
 */
package app.lens;

public class UnseekableSeekMap extends FixedSeekMap implements LongConverter {

  public UnseekableSeekMap() {
    super(-9223372036854775807L);
  }

  @Override
  public long convert(long value) {
    return 0L;
  }

  @Override
  public long current() {
    return -1L;
  }
}
