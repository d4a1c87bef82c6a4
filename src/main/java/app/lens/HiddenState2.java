/*
 * Shared request state with no payload whose string form is Hidden.
 */
package app.lens;

public final class HiddenState2 extends AbstractRequest {

  public static final HiddenState2 INSTANCE = new HiddenState2();

  public HiddenState2() {
    super(null);
  }

  @Override
  public String toString() {
    return "Hidden";
  }
}
