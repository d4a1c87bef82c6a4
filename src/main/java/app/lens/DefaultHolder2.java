package app.lens;

public interface DefaultHolder2 {
    public static final DefaultHolder2 DEFAULT = new HandlerSchedulerFactory();
}
