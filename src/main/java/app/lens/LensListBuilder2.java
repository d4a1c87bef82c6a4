/*
 * Message builder for LatLng, started from its default instance.
 */
package app.lens;

public final class LensListBuilder2 extends AbstractMessageBuilder2<LatLng, LensListBuilder2> {

  public LensListBuilder2() {
    super(LatLng.getDefaultInstance());
  }
}
