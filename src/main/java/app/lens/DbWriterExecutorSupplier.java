package app.lens;

public final class DbWriterExecutorSupplier<T> implements ValueSupplier {
  public static final DbWriterExecutorSupplier INSTANCE = new DbWriterExecutorSupplier<>();

  @Override public Object get() {
    return ExecutorFactory.create(ExecutorFactory.DEFAULT, "db writer", 4);
  }
}
