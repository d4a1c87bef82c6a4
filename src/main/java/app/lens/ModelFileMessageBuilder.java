package app.lens;

public final class ModelFileMessageBuilder extends AbstractMessageBuilder2<ModelFileMessage, ModelFileMessageBuilder> {
    public ModelFileMessageBuilder() {
        super(ModelFileMessage.getDefaultInstance());
    }
}
