package app.lens;

public class NeverMatchingFactory implements ClassResolver {

    @Override
    public boolean matches(Class<?> clazz) {
        return false;
    }

    @Override
    public SessionMarker2 resolve(Class<?> clazz) {
        throw new IllegalStateException("This should never be called.");
    }
}
