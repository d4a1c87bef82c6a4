/*
 * Holds one shared monitor object in a volatile static field.
 */
package app.lens;

public abstract class SharedLock2 {
    public static volatile Object lock = new Object();
}
