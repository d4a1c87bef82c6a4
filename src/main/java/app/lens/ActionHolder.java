/*
 * Task that runs the held Action when run, and does nothing while the field is null.
 */
package app.lens;

public final class ActionHolder implements Task {
    public Action action;

    public final void run() {
        Action action = this.action;
        if (action != null) {
            action.run();
        }
    }
}
