/*
 * When run, submits a new ForwardedTask wrapping this runnable to the executor held by the owner
 * task's enclosing object.
 */
package app.lens;

public class ForwardingRunnable implements Runnable {
    public final ExecutorOwner.Task owner;

    @Override
    public void run() {
        owner.this$0.executor.execute(new ForwardedTask(this));
    }

    public ForwardingRunnable(ExecutorOwner.Task owner) {
        this.owner = owner;
    }
}
