package app.lens;

public final class PlatformDbWriterFactory<T> implements Provider {

    public static final PlatformDbWriterFactory INSTANCE = new PlatformDbWriterFactory<>();

    @Override
    public Object get() {
        return DatabaseWriters.create(DatabaseWriters.DEFAULT_SCHEDULER, "platform-db-writer", 4);
    }
}
