package app.lens;

public final class ProfileAdapter
    extends AbstractMessageBuilder2<LensStudioOnboardingEvent, ProfileAdapter> {

  public ProfileAdapter() {
    super(LensStudioOnboardingEvent.getDefaultInstance());
  }
}
