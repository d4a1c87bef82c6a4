/*
 * Message builder for LensStudioEventBase that starts from the type's default instance.
 */
package app.lens;

public final class LensStudioEventBaseBuilder extends AbstractMessageBuilder2<LensStudioEventBase, LensStudioEventBaseBuilder> {
    public LensStudioEventBaseBuilder() {
        super(LensStudioEventBase.getDefaultInstance());
    }
}
