package app.lens;

public class RunnableDelegate implements Runnable {
    public final ActionOwner owner;

    @Override // java.lang.Runnable
    public void run() {
        this.owner.action.execute();
    }

    public RunnableDelegate(ActionOwner actionOwner) {
        this.owner = actionOwner;
    }
}
