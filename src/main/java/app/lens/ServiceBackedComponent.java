package app.lens;

public abstract class ServiceBackedComponent {
    public final DefaultsHolder service;

    public ServiceBackedComponent(DefaultsHolder defaultsHolder, p84 $constructor_marker) {
        this(defaultsHolder);
    }

    public ServiceBackedComponent(DefaultsHolder service) {
        this.service = service;
    }

    public DefaultsHolder getService() {
        return this.service;
    }
}
