/*
 * Plain holder for an enabled flag and a timestamp; calling execute throws NullPointerException.
 */
package app.lens;

public class StubHolder {
    public boolean enabled;
    public long timestamp;

    public void execute() {
        throw null;
    }
}
