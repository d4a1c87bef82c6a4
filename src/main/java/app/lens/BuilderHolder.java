/*
 * AbstractMessageBuilder2 subclass seeded with HolderMessage's default instance.
 */
package app.lens;

public final class BuilderHolder extends AbstractMessageBuilder2<HolderMessage, BuilderHolder> {
    public BuilderHolder() {
        super(HolderMessage.getDefaultInstance());
    }
}
