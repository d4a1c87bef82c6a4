/*
 * Builder for LensStudioEventBaseMessage, seeded with its default instance.
 */
package app.lens;

public final class MapValueBuilder extends AbstractMessageBuilder2<LensStudioEventBaseMessage, MapValueBuilder> {
  public MapValueBuilder() {
    super(LensStudioEventBaseMessage.getDefaultInstance());
  }


}
