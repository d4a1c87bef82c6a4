/*
 * Receives input events and exposes an observable stream of component states.
 */
package app.lens;

public interface StateStream extends Receiver<InputEvent> {
    Observable2<AbstractBaseComponent> states();
}
