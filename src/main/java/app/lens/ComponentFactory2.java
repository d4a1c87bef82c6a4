package app.lens;

/**
 * Interface that exposes one shared DefaultComponentFactory instance as DEFAULT.
 */
public interface ComponentFactory2 {
    public final static ComponentFactory2 DEFAULT = new DefaultComponentFactory();
}
