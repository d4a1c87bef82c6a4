/*
 * Message builder for ContentProviderEvent that starts from that type's default instance.
 */
package app.lens;

public final class DefaultLensRequest2 extends AbstractMessageBuilder2<ContentProviderEvent, DefaultLensRequest2> {

    public DefaultLensRequest2() {
        super(ContentProviderEvent.getDefaultInstance());
    }
}
