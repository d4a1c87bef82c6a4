/*
 * ActionTask whose run has no effect and whose toString gives EmptyAction.
 */
package app.lens;

public final class EmptyAction3 implements ActionTask {

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return "EmptyAction";
    }
}
