package app.lens;

public class NamedRunnable2 implements Runnable {
    public final TaskHost host;
    public final String name;

    public NamedRunnable2(TaskHost host, String name) {
        this.host = host;
        this.name = name;
    }

    @Override
    public void run() {
        this.host.target.handle(this.name);
    }
}
