/*
 * Message builder for LensCatalogStateMessage, seeded with its default instance.
 */
package app.lens;

public final class LensCatalogState
    extends AbstractMessageBuilder2<LensCatalogStateMessage, LensCatalogState> {

  public LensCatalogState() {
    super(LensCatalogStateMessage.getDefaultInstance());
  }
}
