package app.lens;

public final class LensStudioEventBuilder2 extends AbstractMessageBuilder2<InstallationInfo, LensStudioEventBuilder2> {
    public LensStudioEventBuilder2() {
        super(InstallationInfo.getDefaultInstance());
    }
}
