/*
 * Abstract subclass of SceneState that declares no members of its own.
 */
package app.lens;

public abstract class AbstractLens extends SceneState {
}
