/*
 * Message builder that starts from PushNotificationMessage7's default instance.
 */
package app.lens;

public final class ViewConfig extends AbstractMessageBuilder2<PushNotificationMessage7, ViewConfig> {
    public ViewConfig() {
        super(PushNotificationMessage7.getDefaultInstance());
    }
}
