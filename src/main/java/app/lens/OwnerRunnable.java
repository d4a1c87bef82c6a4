package app.lens;

public class OwnerRunnable implements Runnable {

    public final TaskHost owner;

    public OwnerRunnable(TaskHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.runner.flush();
    }
}
