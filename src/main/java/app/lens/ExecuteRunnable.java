package app.lens;

public final class ExecuteRunnable implements Runnable {
    public final Scope.Holder owner;

    public ExecuteRunnable(Scope.Holder holder) {
        this.owner = holder;
    }

    @Override
    public void run() {
        this.owner.e.d(Scope.e0);
    }
}
