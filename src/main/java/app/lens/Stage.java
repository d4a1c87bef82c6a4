package app.lens;

public abstract class Stage {
    public MediaTransactionLogger taskRunner;
    public VoidCallback pending;
    public boolean started;
    public boolean stopped;

    public abstract String name();

    public String toString() {
        return "Stage@" + name();
    }
}
