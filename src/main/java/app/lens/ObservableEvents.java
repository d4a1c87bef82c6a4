/*
 * ValueCallback specialised to Base values, with no members of its own.
 */
package app.lens;

public interface ObservableEvents extends ValueCallback<Base> {

}
