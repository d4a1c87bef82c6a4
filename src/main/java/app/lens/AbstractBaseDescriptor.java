/*
 * Builder descriptor that starts from the default AbstractBase instance and is typed to itself.
 */
package app.lens;

public final class AbstractBaseDescriptor extends AbstractMessageBuilder2<AbstractBase, AbstractBaseDescriptor> {
    public AbstractBaseDescriptor() {
        super(AbstractBase.getDefaultInstance());
    }
}
