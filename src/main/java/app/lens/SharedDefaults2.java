/*
 * Singleton that carries a shared NoOpSubscriber as the fallback event handler.
 */
package app.lens;

public final class SharedDefaults2 {

    public static final SharedDefaults2 INSTANCE = new SharedDefaults2();

    public static final EventHandler fallback = new NoOpSubscriber();
}
