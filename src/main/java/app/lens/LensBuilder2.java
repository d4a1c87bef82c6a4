/*
 * Message builder for LensStudioEvent18 that starts from that type's default instance.
 */
package app.lens;

public final class LensBuilder2 extends AbstractMessageBuilder2<LensStudioEvent18, LensBuilder2> {
    public LensBuilder2() {
        super(LensStudioEvent18.getDefaultInstance());
    }
}
