/*
 * Shared stateless transformer that rejects a null IntPair and returns it unchanged.
 */
package app.lens;

public final class PassThroughMapper implements FrameTransformer {
  public static final PassThroughMapper INSTANCE = new PassThroughMapper();

  @Override
  public Object apply(Object o) {
    IntPair input = (IntPair) o;
    Preconditions6.checkParameterNotNull(input, "input");
    return input;
  }
}
