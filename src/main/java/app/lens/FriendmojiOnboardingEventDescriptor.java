/*
 * Descriptor bound to the default FriendmojiOnboardingEvent instance, with itself as the builder
 * type parameter.
 */
package app.lens;

public final class FriendmojiOnboardingEventDescriptor extends AbstractMessageBuilder2<FriendmojiOnboardingEvent, FriendmojiOnboardingEventDescriptor> {
    public FriendmojiOnboardingEventDescriptor() {
        super(FriendmojiOnboardingEvent.getDefaultInstance());
    }
}
