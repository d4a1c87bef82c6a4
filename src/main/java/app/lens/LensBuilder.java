package app.lens;

/**
 * Creates {@link ScreenshotEvent} instances in a step-by-step fashion.
 */
public final class LensBuilder extends AbstractMessageBuilder2<ScreenshotEvent, LensBuilder> {
  public LensBuilder() {
    super(ScreenshotEvent.getDefaultInstance());
  }
}
