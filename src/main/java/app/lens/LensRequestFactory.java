/*
 * Message builder for RemoteConfigEntry that starts from its default instance.
 */
package app.lens;

public final class LensRequestFactory extends AbstractMessageBuilder2<RemoteConfigEntry, LensRequestFactory> {

    public LensRequestFactory() {
        super(RemoteConfigEntry.getDefaultInstance());
    }
}
