package app.lens;

public final class DefaultProfileState extends AbstractMessageBuilder2<ProfileState, DefaultProfileState> {
    public DefaultProfileState() {
        super(ProfileState.getDefaultInstance());
    }
}
