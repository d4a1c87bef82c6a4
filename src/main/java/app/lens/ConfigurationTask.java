package app.lens;

public final class ConfigurationTask implements Task {

    public final CompositeConfigProvider configurationProvider;

    public final Provider2 configurations;

    @Override
    public final void run() {
        this.configurationProvider.getClass();
        TraceCompat2.beginSection("CompositeConfigurationProvider.getConfigurationProvider");
        try {
            ConfigurationProvider configuration = (ConfigurationProvider) this.configurations.get();
        } finally {
            TraceCompat2.endSection();
        }
    }

    public ConfigurationTask(CompositeConfigProvider configurationProvider, Provider2 configurations) {
        this.configurationProvider = configurationProvider;
        this.configurations = configurations;
    }
}
