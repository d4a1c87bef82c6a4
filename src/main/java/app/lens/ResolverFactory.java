package app.lens;

public abstract class ResolverFactory {

    public static TypedPreferenceProvider createFrom(
            ConfigurationRepository repository,
            ConfigSource source,
            int mask,
            Object marker) {
        return repository.create((mask & 1) != 0 ? DefaultConfigSource.INSTANCE : null);
    }
}
