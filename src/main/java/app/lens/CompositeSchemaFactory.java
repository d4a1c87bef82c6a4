package app.lens;

public class CompositeSchemaFactory implements ClassResolver {
    public ClassResolver[] factories;

    public CompositeSchemaFactory(ClassResolver... factories) {
        this.factories = factories;
    }

    @Override
    public boolean supports(Class<?> messageType) {
        ClassResolver[] all = this.factories;
        int count = all.length;

        for(int i = 0; i < count; ++i) {
            ClassResolver factory = all[i];
            if (factory.supports(messageType)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public SessionMarker2 resolve(Class<?> messageType) {
        ClassResolver[] all = this.factories;
        int count = all.length;

        for(int i = 0; i < count; ++i) {
            ClassResolver factory = all[i];
            if (factory.supports(messageType)) {
                return factory.resolve(messageType);
            }
        }

        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
