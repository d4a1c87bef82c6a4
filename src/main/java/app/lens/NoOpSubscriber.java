/*
 * Final Subscriber implementation that declares no members of its own.
 */
package app.lens;

public final class NoOpSubscriber implements Subscriber {

}
