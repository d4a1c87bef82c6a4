package app.lens;

public abstract class NamedRunnable3 implements Runnable {
    public final String name;

    public abstract void execute();

    public NamedRunnable3(String format, Object... args) {
        this.name = StringFormatter.format(format, args);
    }

    @Override // java.lang.Runnable
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.name);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }
}
