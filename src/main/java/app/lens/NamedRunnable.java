/*
 * Runnable whose only declared member is a public mutable name.
 */
package app.lens;

public final class NamedRunnable implements Runnable {

    public String name;
}
